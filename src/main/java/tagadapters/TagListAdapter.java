/*
 * Adapts a list of ContactModel items into simple one-line rows, each showing the item's display
 * name, and forwards a tap on a row to the TagClickListener given at construction, with that row's
 * item.
 */
package tagadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import contact.ContactModel;

/**
 * One row per tag, showing its display name (the tag); a tap reports the row's contact to the listener.
 */
public class TagListAdapter extends ArrayAdapter<ContactModel> {

    /**
     * Read when a row is tapped, not when it is bound, so replacing it changes the target of rows
     * already on screen.
     */
    public TagClickListener callback;

    public interface TagClickListener {
        void onTagClick(ContactModel item);
    }

    public TagListAdapter(@NonNull Context context, ArrayList<ContactModel> tags, @NonNull TagClickListener callback) {
        // The layout resource 0 is never used, since getView inflates each row itself.
        super(context, 0, tags);
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final ContactModel tag = getItem(position);
        View result = convertView != null
                ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView titleView = result.findViewById(android.R.id.text1);
        if (tag != null) {
            titleView.setText(tag.getDisplayName());
            result.setOnClickListener(v -> callback.onTagClick(tag));
        }
        return result;
    }
}
