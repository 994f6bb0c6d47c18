package app.musicsettings;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.melrerix.videosuite.App;

import track.MusicTrack;

import app.settings3.MappedSettingsClient;
import app.settings3.SettingsClient;

import java.io.File;
import java.io.IOException;

/**
 * Holds one MusicTrack loaded in initialize and at most one MediaPlayer. Every option change saves
 * the settings and then plays or stops.
 */
public class MusicSettingsPresenterImpl implements MusicSettingsContract.Presenter {

    public SettingsClient fileManager;
    public MediaPlayer mediaPlayer;

    public MusicSettingsContract.View2 view;
    public MusicTrack settings;

    public MusicSettingsPresenterImpl(MusicSettingsContract.View2 view) {
        this.view = view;

        fileManager = new MappedSettingsClient(App.getContext());
    }

    /**
     * Initialize music data
     * - Initialize current state
     * - Load current music settings
     * - Update UI
     */
    @Override
    public void initialize() {
        // settings is null until this runs, and every set method dereferences it, so this must be
        // called first.
        settings = fileManager.getSettings();

        updateViewState();
    }

    /**
     * Set "Mode 2" option
     *
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setModeTwo(boolean isChecked) {
        // Type -1 means no track: updateViewState selects Default for it, and playOrStop only
        // stops.
        settings.setAudioType(isChecked ? 2 : -1);
        // Selecting a mode clears muted and looping; unchecking leaves them as they are.
        if (isChecked) {
            settings.setMuted(false);
            settings.setLooping(false);
        }
        // Saving comes first, but playOrStop reads the type just set in memory, not the saved
        // copy.
        prepareMusicFile();
        playOrStop(isChecked);
        return true;
    }

    /**
     * Set "Mode 3" option
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setModeThree(boolean isChecked) {
        settings.setAudioType(isChecked ? 3 : -1);
        if (isChecked) {
            settings.setMuted(false);
            settings.setLooping(false);
        }
        prepareMusicFile();
        playOrStop(isChecked);
        return true;
    }

    /**
     * Set "Mode 4" option
     *
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setModeFour(boolean isChecked) {
        settings.setAudioType(isChecked ? 4 : -1);
        if (isChecked) {
            settings.setMuted(false);
            settings.setLooping(false);
        }
        prepareMusicFile();
        playOrStop(isChecked);
        return true;
    }

    /**
     * Set Music option
     *
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setMuted(boolean isChecked) {
        settings.setMuted(isChecked);
        // Muting sets type -1 and stops. Unmuting falls back to type 1, clears looping and plays.
        settings.setAudioType(isChecked ? -1 : 1);
        if (!isChecked) settings.setLooping(false);
        prepareMusicFile();
        playOrStop(!isChecked);
        return true;
    }

    /**
     * Set Repeat option
     *
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setRepeat(boolean isChecked) {
        // Repeat changes only the saved flag; the current player is not touched.
        settings.setLooping(isChecked);
        prepareMusicFile();
        return true;
    }

    /**
     * Set "Mode 1" option
     *
     * @param isChecked TRUE - option is selected, FALSE - not selected
     * @return updating result
     */
    @Override
    public boolean setModeOne(boolean isChecked) {
        settings.setAudioType(isChecked ? 1 : -1);
        if (isChecked) {
            settings.setMuted(false);
            settings.setLooping(false);
        }
        prepareMusicFile();
        playOrStop(isChecked);
        return true;
    }

    @Override
    public boolean setVolume(int value) {
        settings.setVolume(value);
        prepareMusicFile();

        // Starts playback when nothing is playing so the new level can be heard; with type -1 this
        // stops instead.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            playOrStop(true);
        }

        // The level is divided by 200: 100 gives 0.5f and 200 gives 1.0f. A player that is still
        // preparing gets the same value in onPrepared.
        float volume = settings.getVolume() / 200f;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
        return true;
    }

    /**
     * Release all resources. Need to be calling when its view is releasing.
     */
    @Override
    public void release() {
        // mediaPlayer is set to null here, so a later playOrStop(true) creates a new player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Update view state - setup all options values according to {@link #settings}
     */
    public final void updateViewState() {
        // Audio
        switch (settings.getAudioType()) {
            // Exactly one of the five options is selected. Any type other than 1 to 4, including
            // -1, selects Default.
            case 1:
                view.setModeOneSelected(true);
                view.setModeTwoSelected(false);
                view.setModeThreeSelected(false);
                view.setModeFourSelected(false);
                view.setDefaultSelected(false);
                break;
            case 2:
                view.setModeOneSelected(false);
                view.setModeTwoSelected(true);
                view.setModeThreeSelected(false);
                view.setModeFourSelected(false);
                view.setDefaultSelected(false);
                break;
            case 3:
                view.setModeOneSelected(false);
                view.setModeTwoSelected(false);
                view.setModeThreeSelected(true);
                view.setModeFourSelected(false);
                view.setDefaultSelected(false);
                break;
            case 4:
                view.setModeOneSelected(false);
                view.setModeTwoSelected(false);
                view.setModeThreeSelected(false);
                view.setModeFourSelected(true);
                view.setDefaultSelected(false);
                break;
            default:
                view.setModeOneSelected(false);
                view.setModeTwoSelected(false);
                view.setModeThreeSelected(false);
                view.setModeFourSelected(false);
                view.setDefaultSelected(true);
                break;
        }

        view.setLooping(settings.isLooping());
        view.setVolumeLevel(settings.getVolume());
    }

    /**
     * Just play or stop audio file
     *
     * @param play   play audio when TRUE, or stop playing when FALSE.
     */
    public final void playOrStop(boolean play) {
        // Null settings is treated as type -1, which only stops.
        int audioType = (settings != null)
                ? settings.getAudioType()
                : -1;

        if (play && (audioType != -1)) {
            File musicFile = fileManager.getTrackFile(audioType);

            // When the file is null or missing, nothing is started or stopped, and any current
            // playback keeps running.
            if (musicFile != null && musicFile.exists()) {
                startPlaying(musicFile.getAbsolutePath());
            }
        }else {
            stopPlayback();
        }
    }

    /**
     * Start music playing
     * @param filePath full path to the music file
     */
    public final void startPlaying(final String filePath) {
        final float volume = settings.getVolume() / 200f;
        try {
            // setDataSource needs an idle player. A new one already is; an existing one is stopped
            // and reset first.
            if (mediaPlayer == null) {
                // Not created prepared, as it is prepared asynchronously below
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(view.getActivity(), Uri.parse(filePath));
            } else {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                // Set audio resource from uri
                mediaPlayer.setDataSource(view.getActivity(), Uri.parse(filePath));
            }

            // Listeners are set again on every call because the player may be reused.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    mediaPlayer.setVolume(volume, volume);
                }
            });

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    Log.e("dvs_debug", "MediaPlayer.onError(): mediaPlayer error");
                    // Returning false makes MediaPlayer also call its completion listener.
                    return false;
                }
            });

            // Begin buffering and prepare the MediaPlayer for playback
            mediaPlayer.prepareAsync();

        }catch (IllegalStateException ex){
            Log.e("dvs_error", "BackgroundMusicSettingsPresenter.startPlayMusic: IllegalStateException - " + ex.getLocalizedMessage(), ex);
        } catch (IOException ex) {
            com.melrerix.data.network.ErrorLogger.appendAndLog(ex, new StringBuilder("BackgroundMusicSettingsPresenter.startPlayMusic: IOException - "), "dvs_error", ex);
        }
    }

    /**
     * This resets but keeps the player; only release frees it.
     */
    public final void stopPlayback() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
    }

    /**
     * This only saves settings. On success the whole view is refreshed from settings; on failure a
     * short toast is shown unless the view or its Activity is gone.
     */
    public final void prepareMusicFile() {
        // Save settings
        fileManager.saveSettings(settings, new SettingsClient.SettingsCallback() {
            @Override
            public void onSuccess() {
                updateViewState();
            }

            @Override
            public void onFail(String errorMessage) {
                if (view == null || view.getActivity() == null) return;

                Toast.makeText(
                        view.getActivity(),
                        "Error: " + errorMessage,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
