/*
 * Data-binding adapters that bind a list of items to a GridRecyclerView in both directions.
 * setItems applies an animator, adds the spacing decoration once, and on the first bind creates a
 * GridItemAdapter. That adapter is wired to the inverse-binding listener and gets an optional drag
 * helper. Every bind then updates the event handler and the items on whichever adapter is present.
 * getItems reads the adapter's list back when itemsAttrChanged fires, which closes the two-way
 * loop.
 */
package app.binding4;

import androidx.databinding.InverseBindingListener;

import android.content.Context;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.items.GridItemAdapter;
import adapter.Item;
import adapter.ItemAdapter;
import app.items.ItemTouchCallback;

import com.melrerix.videosuite.ui.customview.GridRecyclerView;

import java.util.List;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GridBindingAdapters {
    /**
     * Shared singleton built through the int constructor, which behaves the same as the
     * no-argument one.
     */
    @NotNull
    public static final GridBindingAdapters INSTANCE = new GridBindingAdapters(0);

    public GridBindingAdapters() {
    }

    public GridBindingAdapters(int i) {
    }

    /**
     * requireAll = false, so any attribute may be absent. Null items are replaced with EmptyList.INSTANCE,
     * and a null direction adds no touch helper.
     */
    @JvmStatic
    @BindingAdapter(requireAll = false, value = {"bind:items", "bind:eventHandler", "bind:moveItemsDirection", "bind:itemsAttrChanged"})
    public static final void setItems(@NotNull GridRecyclerView view, @Nullable List<Item> items, @Nullable ItemAdapter eventHandler, @Nullable Integer moveItemsDirection, @Nullable InverseBindingListener itemsAttrChanged) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A new DefaultItemAnimator is set on every bind, replacing any animator set earlier.
        view.setItemAnimator(new DefaultItemAnimator());

        // Adding the decoration only when none exists keeps repeated binds from stacking extra
        // spacing.
        if (view.getItemDecorationCount() == 0) {
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            view.addItemDecoration(new GridRecyclerView.SpacingDecoration(context, 2131165778), -1);
        }

        RecyclerView.Adapter adapter = view.getAdapter();
        GridItemAdapter gridItemAdapter = null;

        GridItemAdapter existingAdapter = adapter instanceof GridItemAdapter ? (GridItemAdapter) adapter : null;
        // The adapter is created only on the first bind. Later binds reuse it, so changes to
        // itemsAttrChanged or moveItemsDirection after that first bind have no effect.
        if (existingAdapter == null) {

            GridItemAdapter newAdapter = new GridItemAdapter();
            newAdapter.setCallback(itemsAttrChanged);

            view.setAdapter(newAdapter);

            if (moveItemsDirection != null) {
                int direction = moveItemsDirection.intValue();
                // Only direction 3 attaches an ItemTouchHelper; null or any other value leaves
                // dragging off.
                if (direction == 3) {
                    new ItemTouchHelper(new ItemTouchCallback(newAdapter, 3)).attachToRecyclerView(view);
                }
            }

            gridItemAdapter = newAdapter;
        } else {
            gridItemAdapter = existingAdapter;
        }

        // The handler and items are applied on every bind, whether the adapter is new or reused.
        gridItemAdapter.setEventHandler(eventHandler);

        gridItemAdapter.setItems(items == null ? kotlin.collections.EmptyList.INSTANCE : items);
    }

    /**
     * Inverse of the "items" binding, fired by itemsAttrChanged. Returns EmptyList.INSTANCE when the view
     * has no GridItemAdapter.
     */
    @InverseBindingAdapter(attribute = "items", event = "itemsAttrChanged")
    @JvmStatic
    @NotNull
    public static final List<Item> getItems(@NotNull RecyclerView view) {
        GridItemAdapter gridItemAdapter;
        Intrinsics.checkNotNullParameter(view, "<this>");
        RecyclerView.Adapter adapter = view.getAdapter();

        if (adapter instanceof GridItemAdapter) {
            gridItemAdapter = (GridItemAdapter) adapter;
        } else {
            gridItemAdapter = null;
        }

        if (gridItemAdapter == null) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        // Returns the adapter's current list, which reflects any reordering that happened in the
        // adapter.
        return gridItemAdapter.getItems();
    }
}
