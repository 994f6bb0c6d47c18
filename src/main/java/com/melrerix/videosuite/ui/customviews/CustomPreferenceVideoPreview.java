/*
 * Preference row that shows a preview image fetched from a URL with Glide, with a progress bar
 * while it loads. The constructor captures the display metrics once, and setImageUrl stores the
 * URL and calls notifyChanged. Each bind stores the progress bar and a second ImageView in fields,
 * then calls loadImage on the preview view. loadImage clears any earlier request, hides the
 * imageView field, shows the progress bar when there is a URL, and starts the load. The request
 * listener swaps the progress bar for the imageView field on success and hides both on failure.
 */
package com.melrerix.videosuite.ui.customviews;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.melrerix.videosuite.R;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

public class CustomPreferenceVideoPreview extends Preference {
    public String imageUrl;
    public DisplayMetrics displayMetrics;

    public ImageView imageView;
    public ProgressBar progressBar;

    public CustomPreferenceVideoPreview(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);

        setLayoutResource(R.layout.layout_custom_pref_video_preview);

        displayMetrics = computeDisplayMetrics(context);
    }

    /**
     * Fills a fresh DisplayMetrics from the window manager's default display. The constructor
     * stores the result, and getPreviewSize reuses it.
     */
    public final DisplayMetrics computeDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        return displayMetrics;
    }

    public final Size getPreviewSize() {
        int w = displayMetrics.widthPixels;
        // Height is the width divided by 1.7777778, truncated. A 1080-pixel-wide display gives
        // about 607.5, so 607.
        int h = (int) (w / 1.7777778f);

        return new Size(w, h);
    }


    private void loadImage(View view) {
        if (view instanceof ImageView) {
            final ImageView item = (ImageView) view;
            // Clearing first cancels any load still running for this view, so a result for an
            // earlier URL cannot arrive after a rebind.
            Glide.with(getContext()).clear(item);

            if (imageView != null)
                imageView.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(imageUrl)) {
                if (progressBar != null)
                    progressBar.setVisibility(View.VISIBLE);

                Size previewSize = getPreviewSize();

                // The bitmap is decoded as ARGB_8888, cached on disk only as the fetched source
                // data, and not kept in the memory cache, so each bind decodes it again.
                Glide.with(getContext())
                        .asBitmap()
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .format(DecodeFormat.PREFER_ARGB_8888)
                        )
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .listener(new RequestListener<Bitmap>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                //hide ImageView
                                if (imageView != null)
                                    imageView.setVisibility(View.GONE);

                                //hide progress bar
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);

                                // Returning false lets Glide carry on with its normal failure
                                // handling on the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // hide progress bar
                                if (progressBar != null)
                                    progressBar.setVisibility(View.GONE);

                                //show ImageView
                                if (imageView != null)
                                    imageView.setVisibility(View.VISIBLE);

                                // Returning false lets Glide still place the bitmap into the view
                                // passed to into.
                                return false;
                            }
                        })
                        .into(item);
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        final ImageView imagePreview = (ImageView) holder.findViewById(R.id.img_preview);
        imageView = (ImageView) holder.findViewById(2131296673);

        final ProgressBar progressBar = (ProgressBar) holder.findViewById(R.id.progress_bar);

        // Stored before loadImage runs, because the request listener reads this field rather than
        // the local variable.
        this.progressBar = progressBar;

        loadImage(imagePreview);
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
        notifyChanged();
    }

}
