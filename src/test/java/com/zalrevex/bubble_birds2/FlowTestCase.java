package com.zalrevex.bubble_birds2;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.GridView;

import com.zalrevex.bubble_birds2.screen.TypeDialog;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the menu, level and popup flows: seeded prefs, the Play intro, popup buttons. */
public abstract class FlowTestCase extends GameTestCase {

	/** A saved one-row level as Level.pack writes it; birds are "x:y:type:frozen;" cells. */
	protected static String level(float highness, int number, String birds) {
		return "0;9;1;" + highness + ";0;false;false;false;false;false;false;" + number + ";" + birds;
	}

	/** Prefs written before start(), as an earlier run would have left them. */
	protected static SharedPreferences.Editor seed() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(ConstsBirds.NAME_PROPERTIES, Context.MODE_PRIVATE).edit();
	}

	/** A level in progress as onPause saves it, with BIRD_01 in the nest. */
	protected static SharedPreferences.Editor seedLevel(String level) {
		return seed().putBoolean("level_new_version_stored", true).putString("level", level).putString("userBird", "BIRD_01")
				.putString("nextBird", "BIRD_02").putInt("level_score", 0);
	}

	/** Play, the intro, then the given difficulty button. */
	protected void play(int difficulty) {
		click(R.id.btn_play);
		intro();
		assertEquals(TypeDialog.DIFFICULTY, dialog().getType());
		click(difficulty);
		idle(200);
	}

	protected View cell(int position) {
		return ((GridView) view(R.id.select_grid)).getChildAt(position);
	}

	/** Play at normal speed, then level 1 from the grid. */
	protected void playLevelOne() {
		play(R.id.button_normal);
		cell(0).performClick();
		idle(200);
	}

	/** Fires the nest bird straight up. */
	protected void shootUp() {
		touchScene(240, 100);
		idle(1500);
	}

	/** Presses a popup's OK, Yes or No button (btnOk, btnYes, btnNo), which have no ids. */
	protected void press(String button) {
		((View) field(dialog(), button)).performClick();
		idle(200);
	}

	protected float highness() {
		return Float.parseFloat(game().getStringLivel().split(";")[3]);
	}
}
