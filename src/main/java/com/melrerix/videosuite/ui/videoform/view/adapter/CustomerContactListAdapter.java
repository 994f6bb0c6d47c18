/*
 * Backs a RecyclerView list of ContactItem rows, each showing a name and a details button, with a
 * multi-selection kept as positions in a SparseBooleanArray. Row clicks, long clicks and detail
 * clicks reach the listener as positions, and selected rows are shown through the activated state.
 * setItems replaces the data and clears the selection. removeItems deletes matching items, shifts
 * the remaining selected positions, and renotifies the other rows so each one's click handlers
 * capture its new position.
 */
package com.melrerix.videosuite.ui.videoform.view.adapter;

import app.contact.ContactItem;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

public class CustomerContactListAdapter extends RecyclerView.Adapter<CustomerContactListAdapter.ViewHolder> {

    public interface CustomerContactActionListener {
        void onDetailsClick(int position);

        void onItemClick(int position);

        void onItemLongClick(int position);
    }


    public ArrayList<ContactItem> items;
    public CustomerContactActionListener listener;
    /**
     * Keys are selected positions, always stored as true; deselecting deletes the key instead of
     * storing false, so size() is the selection count.
     */
    public SparseBooleanArray selectedPositions;

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public ContactItem getItem(int position) {
        ArrayList<ContactItem> items = this.items;
        return items != null ? items.get(position) : null;
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * keyAt walks keys in ascending order, so the result follows list order; each key must still
     * be a valid index into items.
     */
    public ArrayList<ContactItem> getSelectedItems() {
        ArrayList<ContactItem> selectedItems = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            int position = selectedPositions.keyAt(i);
            selectedItems.add(items.get(position));
        }
        return selectedItems;
    }


    public CustomerContactListAdapter(CustomerContactActionListener listener) {
        this.items = new ArrayList<>();
        this.listener = listener;
        this.selectedPositions = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int p) {
        // The item comes from the holder's adapter position, while the callbacks and activated
        // state below use the bound position p.
        final int position = viewHolder.getAdapterPosition();

        ContactItem item = items.get(position);
        if (item == null) return;

        viewHolder.tvContactName.setText(item.getName());

        // Listeners are set again on every bind and capture p, so a row reports the position it
        // had when it was last bound.
        viewHolder.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onDetailsClick(p);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(p);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null)
                    listener.onItemLongClick(p);
                // Returning true also keeps the plain click listener from firing after a long
                // press.
                return true;// consume the long click
            }
        });

        // toggleSelection renotifies the row, so this activated state is applied again on the next
        // bind.
        viewHolder.itemView.setActivated(selectedPositions.get(p, false));

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_contact_information, viewGroup, false);
        return new ViewHolder(v);
    }

    public void setItems(ArrayList<ContactItem> items) {
        // The old selection is cleared because its positions refer to the previous list; the
        // elements are copied into the adapter's own list, and a null argument throws.
        this.items.clear();
        this.selectedPositions.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItems(ArrayList<ContactItem> items) {
        for (ContactItem item : items) {
            // indexOf uses equals and finds the first match, so each argument element removes at
            // most one entry; elements not present are skipped.
            int position = this.items.indexOf(item);
            if (position > -1) {
                this.items.remove(position);
                removeSelectionAt(position);
                // Each removal is reported at the index it had at that moment, which matches the
                // list as RecyclerView sees it after the earlier removals.
                notifyItemRemoved(position);
            }
        }

        // Remaining rows are rebound so their click listeners capture the shifted positions.
        for (ContactItem item : this.items) {
            int position = this.items.indexOf(item);
            notifyItemChanged(position);
        }
    }

    /**
     * For a selection of 1, 3 and 5, removing position 3 keeps 1, drops 3 and moves 5 to 4, giving
     * 1 and 4.
     */
    private void removeSelectionAt(int position) {
        // Drop the removed position and move later selected positions down by one.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < selectedPositions.size(); i++) {
            int key = selectedPositions.keyAt(i);
            if (key < position) {
                shifted.put(key, true);
            } else if (key > position) {
                shifted.put(key - 1, true);
            }
        }
        selectedPositions.clear();
        for (int i = 0; i < shifted.size(); i++) {
            selectedPositions.put(shifted.keyAt(i), true);
        }
    }

    /**
     * A selected position is deleted and an unselected one added, so toggling 2 twice restores the
     * selection; each call rebinds only that row.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }


    /**
     * ButterKnife.bind fills these package-private fields through the matching _ViewBinding class,
     * throwing if the row layout lacks either id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvContactName;
        @BindView(R.id.btnMore)
        View btnDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
