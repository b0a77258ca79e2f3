/*
 * Information popup whose content is the shared simple_pupup layout, with any background from
 * getBgContent painted on its simple_content view; subclasses still supply getBgContent and may
 * override onClickOK.
 */
package com.zalrevex.bubble_birds2.popup;

import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.BBScreenView;

public abstract class BBPopupSimpleInformation extends BBPopupInformation {

	// ===========================================================
	// Constructors
	// ===========================================================

	public BBPopupSimpleInformation(BBScreenView parent) {
		super(parent);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected int getLayoutContentId() {
		return R.layout.simple_pupup;
	}

	@Override
	protected int getContentId() {
		return R.id.simple_content;
	}
}
