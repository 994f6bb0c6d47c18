/*
 * Turns a list of Item rows into RecyclerView rows. getItemViewType picks one of three view types
 * from the class of each row's model, and onCreateViewHolder inflates the matching layout into a
 * data binding. onBindViewHolder then sets the model, the shared event handler and, for photos,
 * the row position on that binding. The list and the handler are replaced wholesale through their
 * setters, and each setter redraws every row.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.agent.Property;
import app.agent.PropertyAddress;
import app.agent.PropertyPhoto;
import app.databinding.CheckItemBinding;
import app.databinding.FrameItemBinding;
import app.databinding.TextItemBinding;

/**
 * Linear list adapter behind the "items" binding of a RecyclerView (binding.RecyclerViewBindings).
 * Each row is bound by the type of its model: addresses as text rows, properties as property
 * rows, photos as check rows. Row clicks go to the event handler.
 */
public final class ItemsRecyclerAdapter extends RecyclerView.Adapter<ItemsRecyclerAdapter.ItemViewHolder> {
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; only their
     * being distinct matters.
     */
    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_PROPERTY = 1;
    private static final int TYPE_PHOTO = 2;

    /**
     * Starts empty, so getItemCount gives 0 before setItems. setItems keeps the caller's list
     * reference, so later changes to that list show only after another notify.
     */
    private List<Item> items = new ArrayList<>();
    private ItemAdapter eventHandler;
    private InverseBindingListener itemsChangedCallback;

    public ItemsRecyclerAdapter() {
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setEventHandler(ItemAdapter eventHandler) {
        // Rows read the handler only when they are bound, so every row is rebound to pick up the
        // new one.
        this.eventHandler = eventHandler;
        notifyDataSetChanged();
    }

    /**
     * Listener of the two-way "items" binding (itemsAttrChanged).
     */
    public void setItemsChangedCallback(InverseBindingListener itemsChangedCallback) {
        this.itemsChangedCallback = itemsChangedCallback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A PropertyAddress gives the address row and a PropertyPhoto the photo row. Any other
        // model, null included, falls through to the property row.
        Object model = items.get(position).getPhoto();
        if (model instanceof PropertyAddress) {
            return TYPE_ADDRESS;
        }
        if (model instanceof PropertyPhoto) {
            return TYPE_PHOTO;
        }
        return TYPE_PROPERTY;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding;
        // The item layouts of the app's one resource table (the bindings' own inflate uses the feature module's
        // ids, which it lacks); the core module's mapper binds them by these ids.
        if (viewType == TYPE_ADDRESS) {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property_address, parent, false);
        } else if (viewType == TYPE_PHOTO) {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property_photo, parent, false);
        } else {
            binding = DataBindingUtil.inflate(inflater, com.melrerix.videosuite.R.layout.item_property, parent, false);
        }
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Object model = items.get(position).getPhoto();
        ViewDataBinding binding = holder.binding;
        // The model is cast by the binding's type, which follows from the view type chosen for
        // this position. Photo rows also get the position, e.g. 3 for the fourth row.
        if (binding instanceof TextItemBinding) {
            ((TextItemBinding) binding).setItem((PropertyAddress) model);
            ((TextItemBinding) binding).setListener(eventHandler);
        } else if (binding instanceof CheckItemBinding) {
            ((CheckItemBinding) binding).setItem((PropertyPhoto) model);
            ((CheckItemBinding) binding).setPosition(position);
            ((CheckItemBinding) binding).setListener(eventHandler);
        } else {
            ((FrameItemBinding) binding).setItem((Property) model);
            ((FrameItemBinding) binding).setListener(eventHandler);
        }
        // Applies the new values now instead of on the next frame, so a recycled row does not show
        // its previous model while it is measured.
        binding.executePendingBindings();
    }

    /**
     * Keeps the row's binding, so rebinding only sets variables and never inflates again.
     */
    static final class ItemViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
