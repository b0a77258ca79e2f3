/*
 * Asks the player for a name to store with a new score record. onCreate builds a single-line
 * EditText capped at MAX_COUNT_CHAR characters and registers the popup as its key, editor-action
 * and text listener. onShow pre-fills the field with the stored player name and focuses it, and
 * every listener callback calls update, which enables OK only for a non-empty name. Confirming, by
 * OK or by Enter, passes the text to the parent's addRecord and returns to level selection.
 * Backing out returns to level selection and resets the parent's points instead.
 */
package com.zalrevex.bubble_birds2.popup.birds;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.Settings;
import com.zalrevex.bubble_birds2.popup.BBPopupSimpleInformation;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;

public class AddScorePopup extends BBPopupSimpleInformation implements
        View.OnKeyListener, TextView.OnEditorActionListener, TextWatcher {

    /**
     * The LengthFilter in onCreate enforces this limit, so typed or pasted input longer than 8
     * characters is cut to 8.
     */
    public static final int MAX_COUNT_CHAR = 8;

    /**
     * Created in onCreate, so onShow and the listener callbacks depend on onCreate having run
     * first.
     */
    private EditText editName;

    public AddScorePopup(BBScreenView parent) {
        super(parent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        editName = new EditText(getParent().getContext());
        editName.setPadding(0, 0, 0, 0);
        editName.setSingleLine();
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(MAX_COUNT_CHAR);
        editName.setFilters(filters);
        // Drops the EditText's default background so only the text shows inside the popup.
        editName.setBackgroundDrawable(null);
        addTextView(editName, getDimension(-60), getDimension(61),
                getDimension(-59), getDimension(58), Gravity.CENTER);
        editName.setOnKeyListener(this);
        editName.setOnEditorActionListener(this);
        editName.addTextChangedListener(this);
    }

    private void update() {
        // Runs on show, on every key or editor event and on every text change (a soft keyboard
        // sends no key events), so the OK state follows the current text.
        btnOk.setEnabled(allowName(editName.getText().toString()));
    }

    /**
     * Only emptiness is checked, so a name made only of spaces is accepted; a length above 8
     * cannot reach here because of the filter.
     */
    private boolean allowName(String name) {
        return name != null && name.length() > 0;
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Pre-fills the last used name so the player can confirm it at once; if that name is
        // empty, update leaves OK disabled.
        editName.setText(Settings.getPlayerName());
        editName.requestFocus();
        update();
    }

    @Override
    public TypeDialog getType() {
        return TypeDialog.ADD_SCORE;
    }

    @Override
    protected String getBgContent() {
        return "popup/content/9.png";
    }

    @Override
    protected void onBack() {
        super.onBack();
        getParent().showScreen(TypeScreen.SELECT_LEVEL);
        // Back adds no record, and the parent's points are reset after the switch to level
        // selection.
        parent.resetPoints();
    }

    @Override
    protected void onClickOK() {
        super.onClickOK();
        // The record is stored under the field's current text, and update keeps btnOk disabled
        // while that text is empty.
        getParent().addRecord(editName.getText().toString());
        getParent().showScreen(TypeScreen.SELECT_LEVEL);
        InputMethodManager imm = parent.getInputMethodManager();
        // The field's window token is used so that the keyboard opened for this field is closed.
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
    }

    @Override
    public void onUpdateCoins() {

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Stays false unless Enter is handled, so other keys continue to the field's normal
        // handling.
        boolean result = false;
        update();
        // Enter key (on key down) confirms the entered name, as OK would, only while OK is enabled
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && btnOk.isEnabled()) {
            InputMethodManager imm = parent.getInputMethodManager();
            imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
            // onClickOK stores the record and switches screen, hide closes the popup, and
            // returning true consumes the key so the field does not also process Enter.
            onClickOK();
            hide();
            result = true;
        }
        return result;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        update();
        // Returning false keeps the default handling of the editor action; this callback only
        // refreshes the OK state.
        return false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
