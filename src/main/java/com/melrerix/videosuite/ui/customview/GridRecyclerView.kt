/*
 * RecyclerView that chooses its grid column count from its measured width and a columnWidth
 * attribute read from XML. Each constructor reads the attribute and installs a GridLayoutManager
 * that starts with one span. Every measure pass then divides the width by columnWidth to set the
 * span count. SpacingDecoration adds the same pixel padding on all four sides of each item.
 */
package com.melrerix.videosuite.ui.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * RecyclerView an item's number in a row depends on column width
 */
class GridRecyclerView : RecyclerView {

    private lateinit var manager: GridLayoutManager
    private var columnWidth = -1

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context) : super(context, null) {
        applyAttributes(context, null)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {

        attrs?.also { itAttrs ->
            val attrArray = context.obtainStyledAttributes(
                itAttrs,
                intArrayOf(android.R.attr.columnWidth)
            )

            // Stays -1 when the attribute is missing or no attributes are given, which turns off
            // the span recalculation in onMeasure.
            columnWidth = attrArray.getDimensionPixelSize(0, -1)

            attrArray.recycle()
        }

        manager = GridLayoutManager(this.context, 1)
        layoutManager = manager

    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        if (columnWidth > 0) {
            val spanCount = max(1, measuredWidth / columnWidth)
            // A width that fits only one column is still shown as two; for example, width 1000
            // with columnWidth 300 gives 3 spans, while width 500 gives 1, which becomes 2.
            manager.spanCount = if (spanCount == 1) 2 else spanCount
        }
    }

    class SpacingDecoration(context: Context, @DimenRes dimenRes: Int) : ItemDecoration() {

        private val spacing = context.resources.getDimensionPixelSize(dimenRes)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            outRect.set(spacing, spacing, spacing, spacing)
        }
    }

}
