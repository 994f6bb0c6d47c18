/*
 * Adapts a RecyclerView's items attribute for two-way data binding. setItems makes sure the view
 * holds an ItemsRecyclerAdapter, creating and attaching one on first use, then passes the event
 * handler and the list to it. getItems reads the list back from that same adapter when the
 * itemsAttrChanged event fires. Both sides treat a missing adapter or a missing list as an empty
 * list.
 */
package binding;

import kotlin.collections.EmptyList;

import adapter.Item;
import adapter.ItemAdapter;
import adapter.ItemsRecyclerAdapter;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.JvmStatic;

import androidx.databinding.InverseBindingListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerViewBindings {
    public static final @NotNull
    RecyclerViewBindings INSTANCE = new RecyclerViewBindings(0);

    public RecyclerViewBindings() {
    }

    public RecyclerViewBindings(int marker) {
    }

    @InverseBindingAdapter(attribute = "items", event = "itemsAttrChanged")
    @JvmStatic
    public static final @NotNull List<Item> getItems(@NotNull RecyclerView $this$getItems) {
        Intrinsics.checkNotNullParameter($this$getItems, "<this>");
        RecyclerView.Adapter adapter = $this$getItems.getAdapter();
        ItemsRecyclerAdapter itemsAdapter = null;
        if (adapter instanceof ItemsRecyclerAdapter) {
            itemsAdapter = (ItemsRecyclerAdapter) adapter;
        }
        // Without an ItemsRecyclerAdapter, EmptyList.INSTANCE is returned instead of null.
        if (itemsAdapter == null) {
            return (List) EmptyList.INSTANCE;
        }
        return itemsAdapter.getItems();
    }

    /**
     * With requireAll set to false, binding calls this when any one of the three attributes is
     * set, so each of the other two may arrive as null.
     */
    @BindingAdapter(requireAll = false, value = {"bind:items", "bind:eventHandler", "bind:itemsAttrChanged"})
    @JvmStatic
    public static final void setItems(@NotNull RecyclerView $this$setItems, @Nullable List<Item> newItems, @Nullable ItemAdapter adapter, @Nullable InverseBindingListener callback) {
        Intrinsics.checkNotNullParameter($this$setItems, "<this>");

        // A new DefaultItemAnimator replaces any existing animator on every call.
        $this$setItems.setItemAnimator(new DefaultItemAnimator());

        ItemsRecyclerAdapter itemsAdapter = null;
        RecyclerView.Adapter existingAdapter = $this$setItems.getAdapter();
        if (existingAdapter instanceof ItemsRecyclerAdapter) {
            itemsAdapter = (ItemsRecyclerAdapter) existingAdapter;
        }
        if (itemsAdapter == null) {
            itemsAdapter = new ItemsRecyclerAdapter();
            // The change callback is attached only when the adapter is created, so a different
            // callback passed on later calls is not applied.
            itemsAdapter.setItemsChangedCallback(callback);
            $this$setItems.setAdapter(itemsAdapter);
        }
        // This runs on every call, so the latest handler, even null, is passed along.
        itemsAdapter.setEventHandler(adapter);
        // A null list is replaced by EmptyList.INSTANCE, so the adapter never receives null.
        itemsAdapter.setItems(newItems == null ? (List) EmptyList.INSTANCE : newItems);
    }
}
