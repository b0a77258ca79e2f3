/*
 * Base for in-game popups: the popup layout frames a content layout chosen by the subclass between
 * two animated bird views and is shown as a dialog of the BBScreenView it was built from. onCreate
 * sets margins and padding and adds the content view. getViewContent inflates that view once,
 * caches it and calls onCreateContent on first use. onLoadResources then sets the frame
 * background, starts both bird animations and, when getBgContent names an image, paints it on the
 * view found by getContentId. Hiding, including by the back key, also passes the popup to the
 * parent's hideDialog.
 */
package com.zalrevex.bubble_birds2.popup;

import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevex.bubble_birds2.BBAssetsResources;
import com.zalrevex.bubble_birds2.R;
import com.zalrevex.bubble_birds2.screen.BBScreenView;
import com.zalrevex.bubble_birds2.screen.IParentScreenGame;
import com.zalrevex.bubble_birds2.screen.TypeDialog;
import com.zalrevex.bubble_birds2.screen.TypeScreen;
import com.zalrevex.utils.screens.IDialog;
import com.zalrevex.utils.screens.IElementScreen;
import com.zalrevex.utils.screens.IScreen;
import com.zalrevex.utils.screens.LayoutScreen;

public abstract class  BBPopup extends LayoutScreen<TypeScreen> implements IDialog<TypeDialog> {

	// ===========================================================
	// Fields
	// ===========================================================

	private BBScreenView mParent;
	private IScreen<TypeScreen> mParentScreen;
	private View contentView;
	// ===========================================================
	// Constructors
	// ===========================================================

	public BBPopup(BBScreenView parent) {
		super(parent.getScreenParent());
		mParent = parent;
		// Captured at construction, so getParentScreen keeps returning the screen that was current
		// when the popup was built.
		mParentScreen = parent.getCurrentScreen();
	}

	@Override
	protected void onCreate() {
		super.onCreate();

		ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) findViewById(R.id.popup_bird_left).getLayoutParams();
		lp.setMargins(getDimension(-44), getDimension(45), getDimension(-44), getDimension(45));

		lp = (ViewGroup.MarginLayoutParams) findViewById(R.id.popup_bird_right).getLayoutParams();
		lp.setMargins(getDimension(-44), getDimension(45), getDimension(-44), getDimension(45));

		// A clickable root consumes touches on the popup, so they do not fall through to the
		// screen beneath.
		getView().setClickable(true);

		ViewGroup content = (ViewGroup) this.getView().findViewById(R.id.popup_content);

		content.setPadding(getDimension(-53), getDimension(56), getDimension(-54), getDimension(46));

		// The first call to getViewContent inflates the content and runs onCreateContent.
		content.addView(getViewContent());
	}

	@Override
	protected void onLoadResources() {
		super.onLoadResources();

		View content;
		content = findViewById(R.id.popup_content);
		content.setBackgroundDrawable(getResources().getDrawable("popup/popup.png"));

		AnimationDrawable d;
		d = getResources().getAnimetedPupupBird("popup/birds/1/");
		content = findViewById(R.id.popup_bird_left);
		content.setBackgroundDrawable(d);
		// Each animation is started right after it is set as a background, so both birds animate
		// as soon as resources load.
		d.start();

		d = getResources().getAnimetedPupupBird("popup/birds/2/");
		content = findViewById(R.id.popup_bird_right);
		content.setBackgroundDrawable(d);
		d.start();

		// The content background is optional: a null getBgContent leaves the inflated layout as it
		// is, and otherwise the image goes on the view getContentId finds inside the content.
		if (getBgContent() != null)
			getViewContent().findViewById(getContentId()).setBackgroundDrawable(getResources().getDrawable(getBgContent()));
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public int getLayoutId() {
		return R.layout.popup;
	}

	@Override
	protected void onBack() {
		super.onBack();
		hide();
	}

	@Override
	public void hide() {
		super.hide();
		// Tells the owning BBScreenView to drop this popup once the base hide has run.
		mParent.hideDialog(this);
	}

	@Override
	public BBAssetsResources getResources() {
		return (BBAssetsResources) super.getResources();
	}

	public View getViewContent() {
		if (contentView == null) {
			// Inflated without a root, so the view gets its layout params when onCreate adds it to
			// popup_content.
			contentView = parent.getLayoutInflater().inflate(getLayoutContentId(), null);
			onCreateContent();
		}
		return contentView;
	}

	protected abstract int getLayoutContentId();

	protected void onCreateContent() {

	}

	@Override
	public IElementScreen getParentScreen() {
		return mParentScreen;
	}

	@Override
	public TypeDialog getType() {
		// Popups report no dialog type.
		return null;
	}

	@Override
	public IParentScreenGame getParent() {
		return (IParentScreenGame) super.getParent();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected abstract int getContentId();

	protected abstract String getBgContent();

	public TextView addTextView(int x, int y, int w, int h, int gravity) {
		TextView txt = new TextView(getParent().getContext());
		return addTextView(txt, x, y, w, h, gravity);
	}

	public TextView addTextView(TextView txt, int x, int y, int w, int h, int gravity) {

		// Every popup label gets the default typeface, a shadow offset only vertically, a text
		// size in pixels and the popup text colour.
		txt.setTypeface(getResources().getDefaultTypeFace());
		txt.setShadowLayer(1, 0, getResources().getDimension(57), getResources().getColor(R.color.text_shadow));
		txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(55));
		txt.setTextColor(getResources().getColor(R.color.text_popup));

		ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(w, h);

		txt.setGravity(gravity);

		((ViewGroup) getViewContent()).addView(txt, lp);

		ViewGroup.MarginLayoutParams lpText = (ViewGroup.MarginLayoutParams) txt.getLayoutParams();
		// Margins are set after addView, through the params the view now holds, to place the text
		// x, y from the content's top-left; addTextView(20, 40) puts centered wrap-content text 20
		// px right and 40 px down.
		lpText.setMargins(x, y, 0, 0);

		return txt;

	}

	public TextView addTextView(int x, int y, int w, int h) {
		return addTextView(x, y, w, h, Gravity.CENTER);
	}

	public TextView addTextView(int x, int y) {
		return addTextView(x, y, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
	}

	/**
	 * Popups take no parameters unless a subclass overrides this.
	 */
	@Override
	public void onSetParameters(Object... params) {

	}

}
