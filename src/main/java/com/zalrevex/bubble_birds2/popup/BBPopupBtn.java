/*
 * Adds image buttons pinned to the bottom of the popup content and aligned center, left or right.
 * By default a click plays the click sound and hides the popup. Subclasses create buttons in
 * onCreate with addButtonClick so that this class's onClick receives the taps, and they call
 * super.onClick before checking which button was hit.
 */
package com.zalrevex.bubble_birds2.popup;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.BBScreenView;

public abstract class BBPopupBtn extends BBPopup implements View.OnClickListener {

	// ===========================================================
	// Constructors
	// ===========================================================

	public BBPopupBtn(BBScreenView parent) {
		super(parent);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected RelativeLayout.LayoutParams createLayoutParamsBtn(Paint.Align align) {
		RelativeLayout.LayoutParams lpBtn = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Every button is anchored to the content's bottom edge, and align only adds the
		// horizontal rule.
		lpBtn.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.popup_content);

		switch (align) {
		case CENTER:
			lpBtn.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.popup_content);
			break;
		case LEFT:
			lpBtn.addRule(RelativeLayout.ALIGN_LEFT, R.id.popup_content);
			break;
		case RIGHT:
			lpBtn.addRule(RelativeLayout.ALIGN_RIGHT, R.id.popup_content);
			break;
		}

		lpBtn.setMargins(getDimension(-48), getDimension(50), getDimension(-49), getDimension(47));
		return lpBtn;

	}

	protected ImageView addButton(Paint.Align align, View.OnClickListener onClick) {
		ImageView btn = new ImageView(getParent().getContext());
		RelativeLayout.LayoutParams lp = createLayoutParamsBtn(align);
		btn.setOnClickListener(onClick);

		btn.setPadding(getDimension(-51), getDimension(52), getDimension(-51), getDimension(52));

		// Added to the popup root, so the RelativeLayout rules can anchor to its child
		// popup_content.
		getView().addView(btn, lp);

		return btn;
	}

	protected ImageView addButtonClick(Paint.Align align) {
		return addButton(align, this);
	}

	@Override
	public void onClick(View v) {
		// Any button wired through addButtonClick closes the popup here after the click sound, and
		// subclass actions run after this returns.
		getParent().playSoundClick();
		hide();
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	protected class OnClickListenerHide extends OnClickListenerScreen {

		/**
		 * For views whose listener is not the popup itself: runs the base screen click handling,
		 * then hides the enclosing popup.
		 */
		@Override
		public void onClick(View v) {
			super.onClick(v);

			BBPopupBtn.this.hide();
		}

	}
}
