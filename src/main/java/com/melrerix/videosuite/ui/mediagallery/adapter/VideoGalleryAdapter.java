/*
 * Lists video files as 16:9 thumbnails, keeps them ordered newest first by lastModified, and
 * tracks which files are selected. Files arrive one at a time through addFileIfAbsent, which skips
 * duplicates and hands new files to insertSorted, which places each file and sends fine-grained
 * change notifications. Taps report only a position to OnItemClickListener; toggleSelection,
 * clearSelection and the selected-paths getters manage the separate selectedFiles list, which
 * binding reads to draw the frame and mask. Lookups in both lists use File equality, so a file is
 * matched by its path.
 */
package com.melrerix.videosuite.ui.mediagallery.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.permission2.DimensionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.GridRecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Recyclerview adapter for video gallery
 */
public class VideoGalleryAdapter extends RecyclerView.Adapter<VideoGalleryAdapter.ViewHolder> {

    public Context context;
    public ArrayList<File> items = new ArrayList<>();
    public boolean singleSelection;
    public OnItemClickListener listener;
    public int[] thumbSize = new int[2];//[width,height]

    public ArrayList<File> selectedFiles = new ArrayList<>();

    public VideoGalleryAdapter(Context context, boolean singleSelection, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.singleSelection = singleSelection;
    }

    public static Context getContext(VideoGalleryAdapter adapter) {
        return adapter.context;
    }

    private void onItemClicked(int position, final View itemView) {
        listener.onItemClick(position);
    }

    /**
     * Keeps items in descending lastModified order. Example: with times [50, 30, 10], inserting 20
     * puts it before 10 at index 2, giving [50, 30, 20, 10], followed by insert and move
     * notifications from index 2 onward.
     */
    public final void insertSorted(File item) {
        if (items.size() == 0) {
            items.add(item);
            notifyItemInserted(items.indexOf(item));
            return;
        }

        if (items.size() == 1) {
            // With one existing file, a file of equal time goes after it. In the general loop
            // below, an equal time goes before the first match.
            if (items.get(0).lastModified() >= item.lastModified()) {
                items.add(item);
                notifyItemInserted(items.indexOf(item));
            } else {
                items.add(0, item);
                notifyItemInserted(0);
                notifyItemMoved(0, 1);
                notifyItemChanged(0);
                notifyItemChanged(1);
            }
            return;
        }

        int pos = 0;
        long itemModifiedTime = item.lastModified();

        // Inserts before the first file that is not newer than the new one. The break right after
        // add stops iteration on the changed list, which would otherwise throw a
        // ConcurrentModificationException.
        for (File file : items) {
            if (itemModifiedTime >= file.lastModified()) {
                pos = items.indexOf(file);
                items.add(pos, item);
                notifyItemInserted(pos);
                break;
            }
        }

        // Still absent means every existing file is newer, so the new file is appended at the end.
        if (items.indexOf(item) == -1) {
            items.add(item);
            pos = items.indexOf(item);
            notifyItemInserted(pos);
        }

        // For i from pos to size minus 2, sends a move from i to i + 1 and change events for both
        // cells. Nothing is sent when the file landed last.
        for (int i = pos, n = items.size() - 1; i < n; i++) {
            notifyItemMoved(i, i + 1);
            notifyItemChanged(i);
            notifyItemChanged(i + 1);
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Takes entries from the front and redraws the cell of each one still present in items.
        // Selected files that are no longer listed are simply dropped.
        while (selectedFiles.size() > 0) {
            File item = selectedFiles.get(0);
            int pos = items.indexOf(item);
            selectedFiles.remove(0);
            if (pos > -1) {
                notifyItemChanged(pos);
            }
        }
    }

    public int getSelectedCount() {
        return selectedFiles.size();
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> result = new ArrayList<>();

        // Paths keep the order of selection, and null entries are skipped.
        for (File file : selectedFiles) {
            if (file != null) result.add(file.getAbsolutePath());
        }

        return result;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int currentPosition = holder.getAdapterPosition();
        final File item = items.get(currentPosition);
        String itemPath = item != null ? item.getAbsolutePath() : null;

        if (!TextUtils.isEmpty(itemPath)) {
            //hide icon
            if (holder.imgIconVideo != null) {
                holder.imgIconVideo.setVisibility(View.GONE);
                // The play icon is set back before loading because a recycled holder may still
                // carry the error icon from an earlier failed bind.
                holder.imgIconVideo.setImageDrawable(DimensionUtils.getDrawable(context, R.drawable.ic_round_play_circle_outline_px36));
            }

            holder.imageView.setMinimumWidth(thumbSize[0]);
            holder.imageView.setMinimumHeight(thumbSize[1]);

            com.bumptech.glide.Glide
                    .with(context)
                    .asBitmap()
                    .load(itemPath)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            //show icon on error
                            if (holder.imgIconVideo != null) {
                                holder.imgIconVideo.setVisibility(View.VISIBLE);
                                holder.imgIconVideo.setImageDrawable(DimensionUtils.getDrawable(context, R.drawable.ic_round_error_outline_px24));
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // On success the play icon becomes visible over the thumbnail. On
                            // failure the error icon replaces it, so the icon is hidden only while
                            // a load is pending.
                            if (holder.imgIconVideo != null) {
                                holder.imgIconVideo.setVisibility(View.VISIBLE);
                            }
                            return false;
                        }
                    })
                    .into(holder.imageView);
        }


        // Captures the position at bind time, and the listener receives only that index. The
        // caller maps it back to a file through items.
        holder.itemView.setOnClickListener(view -> onItemClicked(currentPosition, view));

        // Selection is drawn through the frame background and the mask overlay, so toggleSelection
        // and clearSelection only need notifyItemChanged to refresh a cell.
        boolean isSelected = selectedFiles.indexOf(item) != -1;
        holder.itemView.setBackgroundResource(isSelected ? R.drawable.bg_frame_selected : R.drawable.bg_frame_default);
        holder.layoutMask.setVisibility(isSelected ? View.VISIBLE : View.GONE);
    }

    @Override
    public VideoGalleryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        int itemWidth;
        if (parent instanceof GridRecyclerView) {
            itemWidth = ((GridRecyclerView) parent).getItemWidthInPx();
        } else {
            itemWidth = (int) DimensionUtils.dpToPx(context, context.getResources().getDimension(R.dimen.item_video_gallery_default_width));
        }

        // The height keeps a 16:9 ratio, for example a 320 px width gives 320 * 9 / 16 = 180 px.
        int itemHeight = itemWidth * 9 / 16;

        thumbSize[0] = itemWidth;
        thumbSize[1] = itemHeight;

        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false);

        return new ViewHolder(v);
    }

    /**
     * Synchronized on the adapter, so two concurrent calls cannot both pass the absence check for
     * the same path.
     */
    public synchronized void addFileIfAbsent(File newFile) {
        if (items.indexOf(newFile) > -1) return; //already have this file
        insertSorted(newFile);
    }

    public void toggleSelection(int pos) {
        File item = items.get(pos);
        if (item == null) return;

        // In single-selection mode the selection is cleared first, so the lookup below always
        // misses and the tapped file ends up selected, even if it was already the selected one.
        if (singleSelection) clearSelection();

        int selectedIndex = selectedFiles.indexOf(item);
        if (selectedIndex != -1) {
            selectedFiles.remove(selectedIndex);
        } else {
            selectedFiles.add(item);
        }

        notifyItemChanged(pos);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgThumb)
        ImageView imageView;
        @BindView(R.id.imgIconVideo)
        ImageView imgIconVideo;
        @BindView(R.id.layout_mask)
        View layoutMask;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
