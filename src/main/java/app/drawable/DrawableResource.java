/*
 * Base Glide resource that holds one drawable, which must not be null. get() hands out a new copy
 * from the drawable's constant state when there is one, so callers that change bounds or alpha
 * leave the held drawable alone. initialize() prepares the backing bitmap of bitmap and GIF
 * drawables for drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable, "Argument must not be null");
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        // Without a constant state, the shared instance itself is returned instead.
        return (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        T t = this.drawable;
        // A GIF uses its first frame. Other drawable types have no bitmap to prepare and return
        // early.
        if (t instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) t).getBitmap();
        } else if (t instanceof GifDrawable) {
            bitmap = ((GifDrawable) t).getFirstFrame();
        } else {
            return;
        }
        bitmap.prepareToDraw();
    }
}
