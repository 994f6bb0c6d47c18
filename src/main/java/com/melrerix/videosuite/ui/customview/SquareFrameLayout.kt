/*
 * Measures a FrameLayout so its height follows its width.
 */
package com.melrerix.videosuite.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * SquareFrameLayout
 *
 * FrameLayout what will have equals width and height
 */
class SquareFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // The width spec is passed for both axes, so the height gets the same constraint, e.g. an
        // exact 300 px width yields a 300 px height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
