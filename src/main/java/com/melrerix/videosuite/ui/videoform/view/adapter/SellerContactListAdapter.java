/*
 * Backs a RecyclerView list of ContactModel rows, each showing a name and a details button, with a
 * multi-selection held as positions in a SparseBooleanArray. Clicks, long clicks and detail clicks
 * are reported to the listener by position, and selected rows carry the activated state. setItems
 * swaps in new data and resets the selection. removeItems deletes matching entries, shifts later
 * selected positions down, and renotifies the remaining rows so their click handlers pick up
 * current positions.
 */
package com.melrerix.videosuite.ui.videoform.view.adapter;

import contact.ContactModel;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

public class SellerContactListAdapter extends RecyclerView.Adapter<SellerContactListAdapter.ViewHolder> {

    public interface SellerContactActionListener {
        void onDetailsClick(int position);

        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    public ArrayList<ContactModel> items;
    public SellerContactActionListener listener;
    /**
     * Keys are selected positions, always stored as true; deselection deletes the key, so size()
     * equals the number of selected rows.
     */
    public SparseBooleanArray selectedPositions;

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    public ContactModel getItem(int position) {
        ArrayList<ContactModel> items = this.items;
        return items != null ? items.get(position) : null;
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Keys come back from keyAt in ascending order, so selected models are returned in list order;
     * every key must still index into items.
     */
    public ArrayList<ContactModel> getSelectedItems() {
        ArrayList<ContactModel> selectedItems = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            int position = selectedPositions.keyAt(i);
            selectedItems.add(items.get(position));
        }
        return selectedItems;
    }


    public SellerContactListAdapter(SellerContactActionListener listener) {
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
        // The model is read at the holder's adapter position, while the click callbacks and
        // activated state use the bound position p.
        final int position = viewHolder.getAdapterPosition();

        ContactModel item = items.get(position);
        if (item == null) return;

        viewHolder.tvContactName.setText(item.getName());

        // Each bind installs fresh listeners that capture p, so a row reports the position it held
        // at its last bind.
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
                // Returning true also stops the plain click listener from firing after the long
                // press.
                return true;// consume the long click
            }
        });
        // toggleSelection notifies this row, which reruns the bind and reapplies the activated
        // state.
        viewHolder.itemView.setActivated(selectedPositions.get(p, false));

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // Passing the parent with attachToRoot false supplies its layout params while RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_contact_information, viewGroup, false);
        return new ViewHolder(v);
    }

    public void setItems(@NonNull ArrayList<ContactModel> items) {
        // Positions in the old selection would point into the replaced list, so they are dropped;
        // the elements are copied into the adapter's own list.
        this.items.clear();
        this.selectedPositions.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItems(ArrayList<ContactModel> items) {
        for (ContactModel item : items) {
            // indexOf compares with equals and returns the first match, so each argument element
            // removes at most one entry and absent ones are skipped.
            int position = this.items.indexOf(item);
            if (position > -1) {
                this.items.remove(position);
                removeSelectionAt(position);
                // The index reported is the one held at removal time, so consecutive removals stay
                // consistent with what RecyclerView already knows.
                notifyItemRemoved(position);
            }
        }

        // Every remaining row is rebound so its listeners capture its shifted position.
        for (ContactModel item : this.items) {
            int position = this.items.indexOf(item);
            notifyItemChanged(position);
        }
    }

    /**
     * With 0, 2 and 4 selected, removing position 2 keeps 0, drops 2 and moves 4 to 3, giving 0
     * and 3.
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
     * Adds the position when unselected and deletes it when selected; toggling 1 twice leaves the
     * selection unchanged, and only that row is rebound.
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
     * ButterKnife.bind assigns these package-private fields through the matching _ViewBinding
     * class and throws if the layout lacks either id.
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
