/*
 * A TextureView that keeps the width:height ratio given to setAspectRatio. onMeasure shrinks one
 * side of the offered space to match that ratio, and if either part is zero it keeps the offered
 * size.
 */
package com.melrerix.videosuite.ui.selfiephotocamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

	public AutoFitTextureView(Context context) {
		this(context, null);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Both start at 0, which means no ratio is set and the view fills whatever space it is
	 * offered.
	 */
	public int ratioWidth = 0;
	public int ratioHeight = 0;

	/**
	 * Negative sizes are rejected, but zero is allowed and turns fitting off. requestLayout makes
	 * the new ratio take effect on the next measure pass.
	 */
	public void setAspectRatio(int width, int height) {
		if (width < 0 || height < 0)
			throw new IllegalArgumentException("Size cannot be negative.");

		ratioWidth = width;
		ratioHeight = height;
		requestLayout();
	}

	public double getAspectRatio() {
		// Returns 0 instead of dividing by zero when no height has been set.
		return ratioHeight > 0 ?
				(double) ratioWidth / (double) ratioHeight :
				0;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (0 == ratioWidth || 0 == ratioHeight) {
			setMeasuredDimension(width, height);
		} else {
			// Example: offered 1080x1920 with a 3:4 ratio, 1920*3/4=1440 exceeds 1080, so the view
			// measures 1080 by 1080*4/3=1440. Integer division truncates any fraction.
			if (width < height * ratioWidth / ratioHeight) {
				setMeasuredDimension(width, width * ratioHeight / ratioWidth);
			} else {
				setMeasuredDimension(height * ratioWidth / ratioHeight, height);
			}
		}
	}

	@Override
	public boolean performClick() {
		// Returns true without calling super, so any click listener set on this view is not run.
		return true;
	}
}
