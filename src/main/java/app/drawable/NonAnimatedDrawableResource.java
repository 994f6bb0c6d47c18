/*
 * Glide resource for static drawables. create() returns null for a null drawable and otherwise
 * wraps it.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

public final class NonAnimatedDrawableResource extends DrawableResource<Drawable> {

    @Nullable
    public static Resource<Drawable> create(@Nullable Drawable drawable) {
        if (drawable != null) {
            return new NonAnimatedDrawableResource(drawable);
        }
        return null;
    }

    public NonAnimatedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        // Reports the drawable's runtime class rather than Drawable.
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates 4 bytes per intrinsic pixel, so a 10×10 drawable gives 400. The floor of 1
        // covers a zero or negative product: an unknown width of −1 with a height of 10 gives −40,
        // which becomes 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    /**
     * Recycling leaves the drawable untouched.
     */
    @Override
    public void recycle() {
    }
}
