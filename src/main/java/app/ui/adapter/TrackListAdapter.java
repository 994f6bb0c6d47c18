/*
 * Lists track items by title and forwards a tap on a row to the listener given at construction. A
 * recycled row keeps its TrackViewHolder in its tag, so only new rows are inflated and searched
 * for the title view.
 */
package app.ui.adapter;

import items.ItemModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class TrackListAdapter extends ArrayAdapter<ItemModel> {

	public TrackClickListener callback;

	public static interface TrackClickListener {
		public void onItemClick(ItemModel item);
	}

	public TrackListAdapter(@NonNull Context context, ArrayList<ItemModel> agents
		, @NonNull TrackClickListener callback) {
		super(context, 0, agents);
		this.callback = callback;
	}

	@NonNull
	@Override
	public View getView(int position, @Nullable final View convertView, @NonNull ViewGroup parent) {
		final ItemModel track = getItem(position);
		TrackViewHolder viewHolder;
		View result;

		if (convertView == null) {
			viewHolder = new TrackViewHolder();
			// Inflates a fresh row with the parent's layout params but leaves attaching it to the
			// list.
			result = LayoutInflater.from(getContext()).inflate(2131493026, parent, false);
			viewHolder.titleView = (TextView) result.findViewById(android.R.id.text1);

			result.setTag(viewHolder);
		} else {
			viewHolder = (TrackViewHolder) convertView.getTag();
			result = convertView;
		}

		if (track != null) {
			viewHolder.titleView.setText(track.getTitle());

			// Replaces the click listener on each bind, since a recycled row would otherwise still
			// report the track it showed before.
			result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.onItemClick(track);
				}
			});
		}

		return result;
	}

	public static class TrackViewHolder {
		public TextView titleView;
	}
}
