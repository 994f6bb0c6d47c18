package binding2;

import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.customview.VoiceOverRecorderPlayer;

import java.io.File;

/**
 * Binds the slide show's voice-over (app.slideshow.ui.SlideShowEditorBinding) to its recorder
 * player: the audio file, and whether it records or plays.
 */
public final class VoiceOverBinding {

    private VoiceOverBinding() {
    }

    public static void bind(VoiceOverRecorderPlayer view, @Nullable File voiceOverFile, boolean recording, boolean playing) {
        if (view == null) return;

        // A new file is loaded into the player, unless a recording into the old one runs.
        File current = view.getAudioFile();
        boolean changed = voiceOverFile == null ? current != null : !voiceOverFile.equals(current);
        if (changed && !view.getRecording()) {
            view.setAudioFile(voiceOverFile);
            view.preparePlayer();
        }

        if (recording) {
            view.startRecording();
        } else {
            // Stopping a recording reloads the player from the file just written.
            view.stopRecording();
        }

        if (playing && !recording) {
            view.startPlayback();
        } else {
            view.stopPlayback();
        }
    }
}
