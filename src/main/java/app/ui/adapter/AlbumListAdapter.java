/*
 * Shows album headers as one-title rows in a list and reports a tap on a row to a listener. Rows
 * are recycled with a view holder stored as the view's tag, so a reused view skips inflation and
 * the lookup of its title view.
 */
package app.ui.adapter;

import headers.ItemHeader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class AlbumListAdapter extends ArrayAdapter<ItemHeader> {

	public AlbumClickListener callback;

	public static interface AlbumClickListener {
		public void onItemClick(ItemHeader item);
	}

	public AlbumListAdapter(@NonNull Context context, ArrayList<ItemHeader> agents
		, @NonNull AlbumClickListener callback) {
		super(context, 0, agents);
		this.callback = callback;
	}

	@NonNull
	@Override
	public View getView(int position, @Nullable final View convertView, @NonNull ViewGroup parent) {
		final ItemHeader album = getItem(position);
		AlbumViewHolder viewHolder;
		View result;

		if (convertView == null) {
			viewHolder = new AlbumViewHolder();
			// Creates a new row from a layout resource without attaching it; the parent is passed
			// so its layout params apply.
			result = LayoutInflater.from(getContext()).inflate(2131493026, parent, false);
			viewHolder.titleView = (TextView) result.findViewById(android.R.id.text1);

			result.setTag(viewHolder);
		} else {
			viewHolder = (AlbumViewHolder) convertView.getTag();
			result = convertView;
		}

		if (album != null) {
			viewHolder.titleView.setText(album.getTitle());

			// The listener is replaced on every bind so a recycled row reports the album now at
			// its position.
			result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onItemClick(album);
				}
			});
		}

		return result;
	}

	public static class AlbumViewHolder {
		public TextView titleView;
	}
}
