/*
 * Shows the high-score table as rows of rank, name and score. onCreate finds the table and sets
 * the outer container's margins from dimension resources. Each time the screen is shown, onShow
 * empties the table and updateRecords adds one row per entry from BBScores through newRecord. Rows
 * are numbered from 1 in the order the scores are returned.
 */
package com.zalrevex.bubble_birds2.screen.menu;

import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.AR;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.highscores.BBScores;
import com.zalrevex.bubble_birds2.screen.IBBParentScreen;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.highscore.Score;
import com.zalrevex.utils.highscore.Scores;

/**
 * используется для отображении таблицы рекордов
 *
 */
public class Scoreboard extends ElementMenu {
    /*Таблица для өтображенія рекордів*/
	private TableLayout scoresTable;

	public Scoreboard(IBBParentScreen parent) {
		super(parent);
	}

	@Override
	protected void onCreate() {
		super.onCreate();
		// onCreate must run before clearTable or newRecord, because both use scoresTable.
		scoresTable = (TableLayout)findViewById(R.id.table_scoreboard);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)findViewById(R.id.scoreboard_all).getLayoutParams();
		// The container's existing layout params are changed in place, and each margin is read
		// from a dimension id.
		lp.setMargins(getResources().getDimension(-97),
						getResources().getDimension(101),
						getResources().getDimension(-98),
						getResources().getDimension(96));

	}

	@Override
	public int getLayoutId() {
		return R.layout.scoreboard;
	}

	@Override
	public TypeScreen getType() {
		return TypeScreen.MENU_SCOREBOARD;
	}

	/* (non-Javadoc)
	 * @see com.zalrevex.bubble_birds2.screen.menu.ElementMenu#getBackground()
	 */
	@Override
	protected String getBackground() {
		return AR.BG_SCOREBOARD;
	}

	/**
	 * @return возвращает таблицу рекордов
	 */
	protected TableLayout getScoresTable() {
		return scoresTable;
	}

	/**
	 * Очистить таблицу
	 */
	protected void clearTable() {
		scoresTable.removeAllViews();
	}
	
	/**
	 * Создать новое поле
	 * @param num
	 * @param name
	 * @param score
	 */
    protected TableRow newRecord(int num, String name, int score) {
		/*Групировать в строчку по столбцам*/
		TextView textNum = new TextView(getParent().getContext());
		// The rank is shown with a dot, so rank 3 becomes "3. ".
		textNum.setText(num+". ");
		TextView textName = new TextView(getParent().getContext());
		textName.setText(name);
		TextView textScore = new TextView(getParent().getContext());
		textScore.setText(String.valueOf(score));
		// All three cells get the same bottom padding, which sets the space between rows.
		int pix = getResources().getDimension(100);
		textName.setPadding(0, 0, 0, pix);
		textNum.setPadding(0, 0, 0, pix);
		textScore.setPadding(0, 0, 0, pix);
		textScore.setGravity(Gravity.RIGHT);
		TableRow row = new TableRow(getParent().getContext());
		/*Установить стиле для этих полей*/
		setDefaultTypeface(textNum);
		setDefaultTypeface(textName);
		setDefaultTypeface(textScore);
		// Each cell's style is given the rank, so the look of a row can depend on its position.
		getResources().setStyleScore(textNum, num);
		getResources().setStyleScore(textName, num);
		getResources().setStyleScore(textScore, num);
		/*Групировать наши поля*/
		row.addView(textNum, TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		row.addView(textName, TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		row.addView(textScore, TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		/*добавляем новое поле*/
		scoresTable.addView(row, TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT); 
		// The row is already in the table at this point; it is returned so a caller can adjust it.
		return row;
	}
	
	/**
	 * Устанавливает шрифт для этого текста
	 * @param text
	 */
	private void setDefaultTypeface( TextView text ) {
	    text.setTypeface(getResources().getDefaultTypeFace());
	}

	@Override
	public void onShow() {
		super.onShow();
		// Clearing first stops a second show from appending the same scores again below the old
		// ones.
		clearTable();
		updateRecords();
	}	
	
	/**
	 * Обновить данные на таблице
	 */
	protected void updateRecords() {
		// Ranks start at 1 and rise by one per score, in the iteration order of getScores().
		int i = 1;
		for(Score score : getHignScores().getScores()){
			newRecord(i, score.getName(), score.getScore());
			i++;
		}
	}	
	
	/**
	 * @return {@link BBScores#getHignScores()}
	 */
	protected Scores getHignScores(){
		return BBScores.getHignScores();
	}
}
