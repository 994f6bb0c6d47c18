package binding2;

import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.customview.BackMusicPlayerView;

import java.io.File;

/**
 * Binds the slide show's background music (app.slideshow.ui.SlideShowEditorBinding) to its
 * player view: the track file and volume, played while the music is enabled.
 */
public final class BackMusicBinding {

    private BackMusicBinding() {
    }

    /**
     * A null file keeps the track the view already has (see BackMusicPlayerView.setMusic).
     */
    public static void bind(BackMusicPlayerView view, @Nullable File musicFile, int musicVolume, boolean musicEnabled) {
        if (view == null) return;
        view.setMusic(musicFile, musicVolume);
        if (musicEnabled) {
            view.start();
        } else {
            view.stop();
        }
    }
}
