/*
 * ItemTouchHelper callback that turns drag and swipe gestures into SwipeListener calls keyed by
 * adapter position. It also tells view holders that implement SelectionListener when a gesture
 * starts and ends. Long-press drag and swipe are both enabled for every row, and during a swipe it
 * draws the row itself, fading it by distance. clearView restores full alpha before calling
 * onItemClear, so a row that is dropped, or returns after a partial swipe, shows fully opaque.
 */
package app.ui.thumbnail;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Item touch helper user callbacks
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final static float FULL_ALPHA = 1.0f;

    public SwipeListener listener;

    public ItemTouchCallback(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument is the drag flags and the second the swipe flags, and the same pair
        // applies to every view holder.
        return ItemTouchHelper.Callback.makeMovementFlags(12, 48);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The move is reported and true is returned unconditionally, so the helper treats every
        // move as done and the listener's own boolean is discarded.
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //---0 is the idle action state
        if (actionState != 0) {
            if (viewHolder instanceof SelectionListener) {
                SelectionListener selectionListener = (SelectionListener) viewHolder;
                selectionListener.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(FULL_ALPHA);
        if (viewHolder instanceof SelectionListener) {
            SelectionListener selectionListener = (SelectionListener) viewHolder;
            selectionListener.onItemClear();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        //---1 is the swipe action state
        if (actionState == 1) {
            // Alpha drops linearly with the horizontal offset. On a 400-pixel-wide row, a dX of
            // -100 gives 1 - 100/400 = 0.75, and a full-width swipe reaches 0.
            float alpha = FULL_ALPHA - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwipe(viewHolder.getAdapterPosition());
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
