package binding2;

import android.animation.AnimatorSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * One slide of the photo slide show: its image view, the animation that moves it (none for a
 * single, unscaled slide) and its slide direction.
 */
public class ImageItem {

    public final ImageView imageView;
    @Nullable
    public final AnimatorSet animatorSet;
    public final int direction;

    public ImageItem(ImageView imageView, @Nullable AnimatorSet animatorSet, int direction) {
        this.imageView = imageView;
        this.animatorSet = animatorSet;
        this.direction = direction;
    }

    /**
     * Starts the slide's animation from its beginning; a slide without one stays as it is.
     */
    public void playAnimation() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
}
