package binding2;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melrerix.videosuite.ui.customview.PipRecorderPlayer;

import java.io.File;

/**
 * Binds the slide show's picture-in-picture recorder (app.slideshow.ui.SlideShowEditorBinding) to
 * its player: the video file, recording and playing, the corner the overlay sits in, and the PiP
 * video's length in ms, which the player reports back through the listener once it knows it.
 */
public final class PipRecorderBinding {

    private PipRecorderBinding() {
    }

    public static void bind(PipRecorderPlayer player, @Nullable File pipVideoFile, boolean recording, boolean playing,
                            int overlayPosition, int pipPosition, @Nullable InverseBindingListener pipPositionListener) {
        if (player == null) return;

        player.setInverseListener(pipPositionListener);
        // 1 pins the overlay to the top (the recorder controls then sit at the bottom).
        player.setPosition(overlayPosition);
        player.setVideoFile(pipVideoFile);

        // Set only when it differs, so a value the player reported does not come back to it.
        if (player.getDurationMs() != pipPosition) {
            player.setDurationMs(pipPosition);
        }

        if (recording) {
            player.startRecording();
        } else {
            player.stopRecording();
        }

        if (playing && !recording) {
            player.startPlayback();
        } else {
            player.stopPlayback();
        }
    }

    /** The PiP video's length in ms, as the player last read it. */
    public static int getPosition(PipRecorderPlayer player) {
        return player == null ? 0 : player.getDurationMs();
    }
}
