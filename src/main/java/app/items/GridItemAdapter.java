package app.items;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.Item;
import adapter.ItemAdapter;

import app.agent.Property;
import app.agent.PropertyAddress;
import app.agent.PropertyPhoto;
import app.databinding.CheckItemBinding;
import app.databinding.FrameItemBinding;
import app.databinding.TextItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter of a GridRecyclerView bound to a list of items (GridBindingAdapters): each cell is bound by the
 * type of its model (photos as check cells, addresses as text cells, properties as property cells) and
 * reports clicks to the event handler. Cells can be dragged to a new place; the callback (the binding's
 * itemsAttrChanged) then reports the new order.
 */
public final class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.ViewHolder>
        implements app.ui.thumbnail.ItemTouchCallback.SwipeListener {
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_PROPERTY = 1;
    private static final int TYPE_PHOTO = 2;

    @NonNull
    private final List<Item> items = new ArrayList<>();
    @Nullable
    private ItemAdapter eventHandler;
    @Nullable
    private InverseBindingListener callback;

    public GridItemAdapter() {
    }

    public void setCallback(@Nullable InverseBindingListener callback) {
        this.callback = callback;
    }

    public void setEventHandler(@Nullable ItemAdapter eventHandler) {
        this.eventHandler = eventHandler;
        notifyDataSetChanged();
    }

    public void setItems(@NonNull List<Item> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    public List<Item> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object model = items.get(position).getPhoto();
        if (model instanceof PropertyPhoto) {
            return TYPE_PHOTO;
        }
        if (model instanceof PropertyAddress) {
            return TYPE_ADDRESS;
        }
        return TYPE_PROPERTY;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // The item layouts of the app's one resource table, as ItemsRecyclerAdapter inflates them (the bindings' own
        // inflate uses the feature module's ids, which it lacks); the core module's mapper binds them by these ids.
        if (viewType == TYPE_PHOTO) {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property_photo, parent, false);
        } else if (viewType == TYPE_ADDRESS) {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property_address, parent, false);
        } else {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property, parent, false);
        }
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object model = items.get(position).getPhoto();
        ViewDataBinding binding = holder.binding;
        if (binding instanceof CheckItemBinding) {
            ((CheckItemBinding) binding).setItem((PropertyPhoto) model);
            ((CheckItemBinding) binding).setPosition(position);
            ((CheckItemBinding) binding).setListener(eventHandler);
        } else if (binding instanceof TextItemBinding) {
            ((TextItemBinding) binding).setItem((PropertyAddress) model);
            ((TextItemBinding) binding).setListener(eventHandler);
        } else {
            ((FrameItemBinding) binding).setItem((Property) model);
            ((FrameItemBinding) binding).setListener(eventHandler);
        }
        binding.executePendingBindings();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return false;
        }
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        if (callback != null) {
            callback.onChange();
        }
        return true;
    }

    @Override
    public void onItemSwipe(int position) {
    }

    /** Holds the cell's binding. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        final ViewDataBinding binding;

        ViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
