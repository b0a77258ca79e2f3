/*
 * Popup with one OK button centered under the content. The button is created in onCreate and gets
 * its image in onLoadResources, so onCreate must run first. An OK tap plays the click sound and
 * hides the popup through the inherited onClick, and only then runs onClickOK, which does nothing
 * unless a subclass overrides it.
 */
package com.zalrevex.bubble_birds2.popup;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.zalrevex.bubble_birds2.screen.BBScreenView;

public abstract class BBPopupInformation extends BBPopupBtn {

	// ===========================================================
	// Fields
	// ===========================================================

	protected ImageView btnOk;

	// ===========================================================
	// Constructors
	// ===========================================================

	public BBPopupInformation(BBScreenView parent) {
		super(parent);
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		btnOk = addButtonClick(Paint.Align.CENTER);

	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void onClickOK() {

	}

	@Override
	protected void onLoadResources() {
		super.onLoadResources();

		btnOk.setImageDrawable(getResources().getDrawable("popup/button_ok.png"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == btnOk) {
			onClickOK();
		}
	}
}
