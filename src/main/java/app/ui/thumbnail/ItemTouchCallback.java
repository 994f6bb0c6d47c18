package app.ui.thumbnail;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

/**
 * Item touch helper user callbacks
 */
public class ItemTouchCallback extends k_2.f_2 {
    /**
     * Alpha restored when a gesture ends, and the value the swipe fade is subtracted from.
     */
    public final static float FULL_ALPHA = 1.0f;

    public SwipeListener listener;

    public ItemTouchCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean t() {
        return true;
    }

    @Override
    public boolean s() {
        return true;
    }

    @Override
    public int l(RecyclerView recyclerView, RecyclerView.C_2 viewHolder) {
        final int dragFlags = k_2.f_2.v(12, 48);

        return dragFlags;
    }

    @Override
    public boolean A(RecyclerView recyclerView, RecyclerView.C_2 viewHolder, RecyclerView.C_2 target) {
        // Positions are read from both holders at the moment of the move. The listener's result is
        // ignored, and true is always returned.
        listener.onItemMove(viewHolder.l(), target.l());
        return true;
    }

    /**
     * Only holders that implement SelectionListener react. The base call runs for every state,
     * including 0.
     */
    @Override
    public void C(RecyclerView.C_2 viewHolder, int actionState) {
        //---0 is the idle action state
        if (actionState != 0) {
            if (viewHolder instanceof SelectionListener) {
                SelectionListener selectionListener = (SelectionListener) viewHolder;
                selectionListener.onItemSelected();
            }
        }

        super.C(viewHolder, actionState);
    }

    /**
     * Resets alpha after the base call, which undoes the fade set while swiping. Then onItemClear
     * runs for SelectionListener holders.
     */
    @Override
    public void c(RecyclerView recyclerView, RecyclerView.C_2 viewHolder) {
        super.c(recyclerView, viewHolder);
        viewHolder.a.setAlpha(FULL_ALPHA);
        if (viewHolder instanceof SelectionListener) {
            SelectionListener selectionListener = (SelectionListener) viewHolder;
            selectionListener.onItemClear();
        }
    }

    @Override
    public void w(Canvas c, RecyclerView recyclerView, RecyclerView.C_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //---1 is the swipe action state
        if (actionState == 1) {
            // Fade is proportional to horizontal offset. On a 400 px item, dX = -100 gives 1 -
            // 100/400 = 0.75, and a full-width dX gives 0. A zero-width item makes the quotient
            // infinite or NaN.
            float alpha = FULL_ALPHA - Math.abs(dX) / (float) viewHolder.a.getWidth();
            viewHolder.a.setAlpha(alpha);
            viewHolder.a.setTranslationX(dX);
        } else {
            super.w(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void D(RecyclerView.C_2 viewHolder, int direction) {
        // The direction is ignored, so every swipe reports only the position.
        listener.onItemSwipe(viewHolder.l());
    }

    public interface SwipeListener {
        public boolean onItemMove(int fromPosition, int toPosition);

        public void onItemSwipe(int position);
    }

    public interface SelectionListener {
        public void onItemClear();

        public void onItemSelected();
    }

}
