package image;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters for images of item layouts.
 */
public final class ImageAdapters {

    private ImageAdapters() {
    }

    /** Loads the image at the url (or local path) into the view; a null url clears it. */
    @BindingAdapter("imageUrl")
    public static void loadImage(@NonNull ImageView view, @Nullable String url) {
        Glide.with(view).load(url).into(view);
    }
}
