/*
 * Popup with a yes button pinned left and a no button pinned right under the content; both are
 * built in onCreate and get their images in onLoadResources. A tap on either first plays the click
 * sound and hides the popup through the inherited onClick. It is then routed by view identity to
 * onClickYes or onClickNo, both empty hooks for subclasses.
 */
package com.zalrevex.bubble_birds2.popup;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.zalrevex.bubble_birds2.screen.BBScreenView;

public abstract class BBPopupQuestion extends BBPopupBtn {

	// ===========================================================
	// Fields
	// ===========================================================

	private ImageView btnYes;
	private ImageView btnNo;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BBPopupQuestion(BBScreenView parent) {
		super(parent);
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		btnYes = addButtonClick(Paint.Align.LEFT);
		btnNo = addButtonClick(Paint.Align.RIGHT);

	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void onClickNo() {

	}

	protected void onClickYes() {

	}

	@Override
	protected void onLoadResources() {
		super.onLoadResources();

		btnNo.setImageDrawable(getResources().getDrawable("popup/button_no.png"));
		btnYes.setImageDrawable(getResources().getDrawable("popup/button_yes.png"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Identity comparison works because these are the exact views addButtonClick created.
		if (v == btnYes) {
			onClickYes();
		} else if (v == btnNo) {
			onClickNo();
		}
	}

}
