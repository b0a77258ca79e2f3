package com.zalrevex.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that draws its own track along the right edge and a thumb on it, in place of the
 * default scrollbar. The thumb moves in proportion to the scroll position.
 */
public class ThumbScrollView extends ScrollView {

	private Drawable thumb;
	private Drawable track;

	public ThumbScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setThumb(Drawable thumb, Drawable track) {
		this.thumb = thumb;
		this.track = track;
		setVerticalScrollBarEnabled(false);
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		if (thumb == null || track == null) return;
		// The canvas is in content coordinates, so the visible area starts at scrollY.
		int top = getScrollY();
		int height = getHeight();
		int right = getScrollX() + getWidth();
		int trackWidth = track.getIntrinsicWidth();
		int thumbWidth = thumb.getIntrinsicWidth();
		int centerX = right - Math.max(trackWidth, thumbWidth) / 2;
		track.setBounds(centerX - trackWidth / 2, top, centerX - trackWidth / 2 + trackWidth, top + height);
		track.draw(canvas);
		int thumbHeight = thumb.getIntrinsicHeight();
		int range = computeVerticalScrollRange() - height;
		int y = top + (range > 0 ? (height - thumbHeight) * getScrollY() / range : 0);
		thumb.setBounds(centerX - thumbWidth / 2, y, centerX - thumbWidth / 2 + thumbWidth, y + thumbHeight);
		thumb.draw(canvas);
	}
}
