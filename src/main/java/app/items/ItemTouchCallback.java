package app.items;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a grid of items: long-press drag sideways and in the given extra directions
 * (ItemTouchHelper direction flags); no swipe.
 */
public class ItemTouchCallback extends app.ui.thumbnail.ItemTouchCallback {
    private final int dragDirections;

    public ItemTouchCallback(SwipeListener listener, int dragDirections) {
        super(listener);
        this.dragDirections = dragDirections;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | dragDirections, 0);
    }
}
