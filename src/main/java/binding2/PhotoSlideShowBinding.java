package binding2;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melrerix.slideshow.maker.view.custom.PhotoSlideShowPlayer;

import java.util.ArrayList;

import app.agent.PropertyPhoto;

/**
 * Binds the photo slide show (app.slideshow.ui.SlideShowEditorBinding) to its player: the photos
 * and the time each shows, playing, and the running time. The player reports playing, its position
 * and its length back through the three listeners; position and length are its own and are only
 * read here.
 */
public final class PhotoSlideShowBinding {

    private PhotoSlideShowBinding() {
    }

    /**
     * @param pipPosition the picture-in-picture video's length in ms (0 when none), which the slide
     *                    show lasts at least; while recording it runs for the recording's maximum
     */
    public static void bind(PhotoSlideShowPlayer player, @Nullable ArrayList<PropertyPhoto> slides, long slideDuration,
                            boolean playing, int position, int duration, int pipPosition, boolean recording,
                            @Nullable InverseBindingListener playingListener,
                            @Nullable InverseBindingListener positionListener,
                            @Nullable InverseBindingListener durationListener) {
        if (player == null) return;

        player.setListeners(playingListener, positionListener, durationListener);

        if (slides != null) {
            player.setPhotos(slides, slideDuration);
        }
        player.updatePlayingTimeDuration(pipPosition, recording);

        if (playing) {
            player.start();
        } else {
            player.stop();
        }
    }

    public static boolean isPlaying(PhotoSlideShowPlayer player) {
        return player != null && player.isPlaying();
    }

    public static int getDuration(PhotoSlideShowPlayer player) {
        return player == null ? 0 : (int) player.getPlayingTimeDurationInMs();
    }

    public static int getPosition(PhotoSlideShowPlayer player) {
        return player == null ? 0 : (int) player.getPlayingTimeProgressInMs();
    }
}
