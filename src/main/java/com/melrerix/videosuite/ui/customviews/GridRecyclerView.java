/*
 * RecyclerView that lays items out in a grid whose column count follows the measured width and an
 * optional columnWidth XML attribute. Every constructor reads that attribute and installs a
 * one-column GridLayoutManager. onMeasure then resets the span count from the width, and
 * getItemWidthInPx divides the width by the current span count. The nested decoration adds the
 * same padding around every item.
 */
package com.melrerix.videosuite.ui.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    /**
     * Column width in pixels from android:columnWidth. The value -1 means it was not given, and
     * then onMeasure leaves the span count at one.
     */
    public int columnWidthPx = -1;
    public GridLayoutManager layoutManager;

    public GridRecyclerView(Context context) {
        super(context, null);
        readColumnWidth(context, null);
    }

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readColumnWidth(context, attrs);
    }

    public GridRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readColumnWidth(context, attrs);
    }

    private void readColumnWidth(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = new int[]{
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            columnWidthPx = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    public int getItemWidthInPx() {
        int viewWidth = getMeasuredWidth();
        // Before the first measure the width is 0, so the column width stands in for it; with no
        // column width that value is -1.
        if (viewWidth == 0) {
            viewWidth = columnWidthPx;
        }

        // The integer division runs before Math.round, so a 1000-pixel width over 3 spans gives
        // 333.
        return Math.round(viewWidth / layoutManager.getSpanCount());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (columnWidthPx > 0) {
            // At least two columns are kept. A 1080-pixel width with 300-pixel columns gives 3,
            // while a 500-pixel width gives 1, which is raised to 2.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidthPx);
            if (spanCount == 1) {
                spanCount = 2;
            }
            layoutManager.setSpanCount(spanCount);
        }
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacingItemDecoration(Context context, @DimenRes int spacingResId) {
            spacing = context.getResources().getDimensionPixelSize(spacingResId);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Each item gets the spacing on all four sides, so neighbouring items sit twice the
            // spacing apart and the outer edge gets it once.
            outRect.set(spacing, spacing, spacing, spacing);
        }
    }
}
