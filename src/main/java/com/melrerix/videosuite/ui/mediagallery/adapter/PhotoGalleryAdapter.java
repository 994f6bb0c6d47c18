/*
 * Shows image paths as square thumbnails in a RecyclerView and reports taps by path to an
 * OnPhotoClickListener. onCreateViewHolder works out the cell size and stores it in thumbSize,
 * which every later bind reads to size the view and the Glide request. replaceAll is the only way
 * shown to load data; it swaps the whole list and redraws. Each cell hides its fallback icon
 * before loading and shows it again if Glide fails.
 */
package com.melrerix.videosuite.ui.mediagallery.adapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.permission2.DimensionUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.melrerix.videosuite.R;
import com.melrerix.videosuite.ui.customviews.GridRecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter for showing photo gallery
 */

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoViewHolder> {

    public Context mContext;
    public ArrayList<String> mPaths = new ArrayList<>();
    public OnPhotoClickListener mListener;
    public int[] thumbSize = new int[2];

    public PhotoGalleryAdapter(Context mContext, OnPhotoClickListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
    }

    public static OnPhotoClickListener getListener(PhotoGalleryAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public PhotoGalleryAdapter.PhotoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        int itemWidth;
        // Inside a GridRecyclerView the grid supplies the column width in pixels. Otherwise the
        // item_photo_gallery_default_width dimension is passed through DimensionUtils.dpToPx.
        if (parent instanceof GridRecyclerView) {
            itemWidth = ((GridRecyclerView) parent).getItemWidthInPx();
        } else {
            itemWidth = (int) DimensionUtils.dpToPx(mContext, mContext.getResources().getDimension(R.dimen.item_photo_gallery_default_width));
        }

        // Thumbnails are square, so a 300 px column gives a 300 x 300 request.
        int itemHeight = itemWidth;

        // thumbSize is shared by all holders, and each new holder overwrites it. Binds use
        // whatever size was computed last.
        thumbSize[0] = itemWidth;
        thumbSize[1] = itemHeight;


        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo, parent, false);

        return new PhotoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PhotoGalleryAdapter.PhotoViewHolder holder, int position) {
        // The position is read from the holder and captured with the path, so the click listener
        // below reports the path bound at this moment.
        final int currentPosition = holder.getAdapterPosition();
        final String path = mPaths.get(currentPosition);

        // An empty or null path starts no image load and leaves the icon as it is; only the click
        // listener is set.
        if (!TextUtils.isEmpty(path)) {
            //hide icon
            if (holder.imgIconPhoto != null) holder.imgIconPhoto.setVisibility(View.GONE);

            holder.imageView.setMinimumWidth(thumbSize[0]);
            holder.imageView.setMinimumHeight(thumbSize[1]);


            // override decodes at the cell size, and skipMemoryCache(true) keeps these thumbnails
            // out of Glide's memory cache, so scrolling back reloads them from the disk cache.
            com.bumptech.glide.Glide
                    .with(mContext)
                    .load(path)
                    .centerCrop()
                    .override(thumbSize[0], thumbSize[1])
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            //show icon on error
                            if (holder.imgIconPhoto != null) holder.imgIconPhoto.setVisibility(View.VISIBLE);
                            // Returning false lets Glide still run its normal failure handling on
                            // the target after the icon is shown.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                                       Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(holder.imageView);

        }

        // The click is set whether or not a path was loaded, so an empty entry still reports its
        // path to the listener.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPhotoClick(path);
            }
        });
    }

    /**
     * Replace all data
     */
    public void replaceAll(@NonNull ArrayList<String> paths) {
        // The incoming list's elements are copied into the adapter's own list, so later changes to
        // the caller's list do not reach the adapter without another replaceAll.
        mPaths.clear();
        mPaths.addAll(paths);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mPaths == null ? 0 : mPaths.size();
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(String photoPath);
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView, imgIconPhoto;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.imgThumb);
            this.imgIconPhoto = (ImageView) itemView.findViewById(R.id.imgIconPhoto);
        }
    }

}
