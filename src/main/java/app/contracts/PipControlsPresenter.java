/*
 * Drives a picture-in-picture player screen by reacting to PlayerContracts player callbacks. It
 * reads the saved clip list from a VideoStore and pushes control, mute, seek, subtitle and overlay
 * state to the PlayerHost. Several callbacks only update the flags interacting, countdownRunning
 * or seekable and then call refreshControls, which reloads the list and derives the host state
 * from those flags. Play, exit, dismiss and retry actions show AlertDialogConfig dialogs. Their
 * listeners either post EventBus events or call the store and report the outcome with the loading
 * indicator, a Toast or further events. onCompletion toggles a Handler countdown that ticks every
 * 100 ms and posts PipPositionEvent when it finishes or is stopped.
 */
package app.contracts;

import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import java.util.ArrayList;

import util.ListUtils;
import app.dialog.AlertDialogConfig;
import app.media.VideoTextureView;
import app.navigation.FragmentNavigator;
import app.promo.VideoStore;
import app.promo.VideoStoreImpl;
import org.greenrobot.eventbus.EventBus;
import media.MediaClip;
import events.ClearRecordingsEvent;
import events.DiscardRecordingEvent;
import events.DismissRecordingEvent;
import events.PipDismissEvent;
import events.PipPlaybackEvent;
import events.PipPositionEvent;
import events.PlaybackMarkersEvent;
import events.PlayerStopEvent;
import events.ResetTimerEvent;

public class PipControlsPresenter implements PlayerContracts.PlayerListener {

    static final String TAG = "PipControls";

    private static final float ASPECT_RATIO = 0.5625f;//9:16
    private static final float WIDTH_RATIO = 0.25f;
    private static final int DEFAULT_COUNTDOWN_MS = 3_000;


    /**
     * Video count read once in the constructor and handed to setAspectRatio in onPrepared; nothing
     * in the class assigns it again, so later list changes do not update it.
     */
    int initialValue;
    /**
     * Set by onBuffering and cleared by onSeekStart; while true, refreshControls leaves the player
     * unmuted and seek disabled.
     */
    boolean interacting = false;
    /**
     * True when refreshControls last found clips, false when it found none or onDismiss deleted
     * them; refreshControls uses it to decide muting.
     */
    boolean playing = false;
    /**
     * Written by onLayoutChanged: false once speed reaches maxSpeed, true below it.
     */
    boolean seekable = false;
    /**
     * Only ever set to true in this class; once set, isPlaying returns true at once without a
     * dialog.
     */
    boolean exitConfirmed = false;
    /**
     * Flipped by onCompletion, cleared by onSeekEnd and set by onError; while true,
     * refreshControls takes its countdown branch and onLayoutChanged skips moving the playhead.
     */
    boolean countdownRunning = false;
    MediaClip currentVideo;
    /**
     * List from the most recent store read; onRetry and the exit save use this cached copy without
     * reloading it.
     */
    ArrayList<MediaClip> videoList;
    PlayerContracts.PlayerHost view;
    VideoStore playlistManager;

    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds the presenter, and the countdown ticks run there.
     */
    Handler handler = new Handler();
    /**
     * Milliseconds left in the countdown; each tick subtracts 100, and the value returns to 3000
     * when the countdown finishes or is stopped.
     */
    int countdownMs = DEFAULT_COUNTDOWN_MS;

    public PipControlsPresenter(PlayerContracts.PlayerHost view) {
        this.view = view;
        playlistManager = new VideoStoreImpl(App.getContext());
        initialValue = playlistManager.getVideoCount();
    }


    /**
     * Reloads the list and sets the host state from it, with a running countdown taking priority
     * over the list check. In that branch currentVideo and playing keep their old values. The last
     * two calls run after every branch: for example, playing true with no countdown and no
     * interaction mutes the player, and seek stays off unless onLayoutChanged left seekable true.
     */
    private void refreshControls() {

        videoList = playlistManager.getVideos();

        if (countdownRunning) {
            view.setControlsEnabled(true, true);

        } else if (videoList == null || videoList.isEmpty()) {
            // Null or empty list: clear the current clip, stop the player from starting on its own
            // and record that nothing plays.
            currentVideo = null;
            view.setAutoPlay(true);
            view.setPlayWhenReady(false);
            view.setControlsEnabled(true, false);
            playing = false;
        } else {
            view.setAutoPlay(false);
            view.setControlsEnabled(false, false);
            playing = true;
        }

        view.setMuted(playing && !countdownRunning && !interacting);
        view.setSeekEnabled(seekable && !countdownRunning && !interacting);
    }


    @Override
    public void onPrepared() {
        DisplayMetrics metrics = new DisplayMetrics();
        view.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the player to a quarter of the screen width at the fixed ratio; widthPixels 1080
        // gives w = 270 and h = round(151.875) = 152.
        int w = Math.round(metrics.widthPixels * WIDTH_RATIO);
        int h = Math.round(w * ASPECT_RATIO);

        view.setAspectRatio(w, h, initialValue);

        videoList = playlistManager.getVideos();

        // With clips, the item ListUtils returns for index 1 becomes current and its title is
        // shown through onMediaChanged; without clips the player is reset instead.
        if (videoList != null && !videoList.isEmpty()) {
            currentVideo = ListUtils.getItem(videoList, 1);
            onMediaChanged(currentVideo);

        } else {
            view.resetPlayer();
        }

        refreshControls();
    }

    @Override
    public void onPlay() {

        EventBus.getDefault().post(new PlayerStopEvent());

        Resources res = view.getActivity().getResources();
        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.title_dialog_discard),
                res.getString(R.string.message_dialog_discard_play),
                res.getString(R.string.text_action_discard),
                res.getString(R.string.text_action_view),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        // Sticky posts stay with EventBus until replaced, so a subscriber that
                        // registers after the dialog closes still receives the choice.
                        EventBus.getDefault().postSticky(new DiscardRecordingEvent());
                    }

                    @Override
                    public void onCancel() {
                        EventBus.getDefault().postSticky(new DismissRecordingEvent());
                    }
                });

        FragmentNavigator.showAlertDialog(
                ((AppCompatActivity) view.getActivity()).getSupportFragmentManager(),
                config);

    }

    @Override
    public void onPauseRequested() {
        EventBus.getDefault().post(new ResetTimerEvent());
    }

    /**
     * Serves as the exit check and returns true when leaving may go ahead. With clips present it
     * shows a save dialog and returns false. After a successful save, onComplete sets
     * exitConfirmed and calls onBackPressed, so any later call to this method returns true at the
     * early check. An empty list sets the flag without a dialog.
     */
    @Override
    public boolean isPlaying() {

        EventBus.getDefault().post(new PlayerStopEvent());

        if (exitConfirmed) return true;

        videoList = playlistManager.getVideos();

        if (videoList == null || videoList.isEmpty()) {
            // The dialog block below is skipped and this call returns true.
            exitConfirmed = true;
        }

        if (!exitConfirmed) {

            Resources res = view.getActivity().getResources();

            AlertDialogConfig config = new AlertDialogConfig(
                    res.getString(R.string.title_dialog_confirmation),
                    res.getString(R.string.message_dialog_confirm_exit),
                    res.getString(R.string.text_action_save),
                    res.getString(R.string.text_action_cancel),
                    new AlertDialogConfig.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            view.showLoading();
                            // Saves the videoList field as it stands when the user confirms; a
                            // failure leaves exitConfirmed false, so the next call shows the
                            // dialog again.
                            playlistManager.saveVideos(videoList, new VideoStore.VideoStoreCallback() {
                                @Override
                                public void onComplete() {
                                    view.hideLoading();
                                    exitConfirmed = true;
                                    view.getActivity().onBackPressed();
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    view.hideLoading();
                                    Toast.makeText(view.getActivity(), errMsg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

            FragmentNavigator.showAlertDialog(
                    ((AppCompatActivity) view.getActivity()).getSupportFragmentManager(),
                    config);
        }

        return exitConfirmed;
    }

    @Override
    public void onMediaChanged(MediaClip item) {

        // currentVideo is updated even for null, which makes onLayoutChanged skip seeking; a null
        // or blank title leaves the previous subtitle on screen.
        currentVideo = item;

        if (item == null) return;

        String title = item.getTitle();

        if (TextUtils.isEmpty(title)) return;

        view.setSubtitle(title);
    }

    @Override
    public void onBuffering() {
        interacting = true;
        refreshControls();
    }

    @Override
    public void onCompletion() {
        // Each call reverses the previous one: the first starts the countdown, and the next stops
        // it and posts PipPositionEvent(false).
        if (countdownRunning) {
            stopCountdown();
            countdownRunning = false;
        } else {
            startCountdown();
            countdownRunning = true;
        }
    }

    @Override
    public void onSeekStart() {
        interacting = false;
        refreshControls();
    }

    @Override
    public void onSeekEnd() {
        countdownRunning = false;
        refreshControls();
    }

    @Override
    public void onError() {
        countdownRunning = true;
        refreshControls();
    }

    @Override
    public void onReady() {
        // The local variable shadows the host field, hence this.view; the video is paused only
        // when it is currently playing.
        VideoTextureView view = this.view.getVideoView();
        if (view != null) {
            if (view.isPlaying()) {
                view.pause();
            }
        }
    }

    @Override
    public void onMessage(String message, int value) {
        // Only value is used: a stopped video seeks to it and starts, while a playing video is
        // left alone.
        VideoTextureView view = this.view.getVideoView();
        if (view != null) {
            if (!view.isPlaying()) {
                view.seekTo(value);
                view.play();
            }
        }
    }

    @Override
    public void onLayoutChanged(int speed, int volume, int maxSpeed, int progress) {
        view.setSpeed(speed);
        view.setVolume(volume);

        // Reaching maxSpeed disables seek at once. Below it, seek is re-enabled only when no
        // countdown or interaction is active, the same rule refreshControls applies.
        if (speed >= maxSpeed) {
            seekable = false;
            view.setSeekEnabled(false);
        } else {
            seekable = true;
            if (!countdownRunning && !interacting) {
                view.setSeekEnabled(true);
            }
        }

        // During a countdown, speed, volume and seek state are still applied, but the playhead is
        // not moved.
        if (countdownRunning) return;

        VideoTextureView videoView = view.getVideoView();

        if (videoView != null && !videoView.isPlaying() && currentVideo != null) {
            int offset = currentVideo.getStartPosition();
            int end = currentVideo.getEndPosition();
            // progress is compared with the clip's window, both bounds inclusive, and turned into
            // a clip-relative position. For example, start 2000, end 8000 and progress 5000 seek
            // to 3000, while progress 9000 only turns play-when-ready off.
            if (progress > end || progress < offset) {
                view.setPlayWhenReady(false);
            } else {
                view.setPlayWhenReady(true);
                videoView.seekTo(progress - offset);
            }
        }
    }

    @Override
    public void onDismiss() {

        EventBus.getDefault().post(new PlayerStopEvent());

        Resources res = view.getActivity().getResources();
        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.title_dialog_discard_all),
                res.getString(R.string.message_delete_system_playlist),
                res.getString(R.string.text_action_save),
                res.getString(R.string.text_action_cancel),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {

                        // showLoading here pairs with hideLoading in both callbacks, so each
                        // outcome restores the indicator.
                        view.showLoading();

                        playlistManager.deleteVideos(new VideoStore.VideoStoreCallback() {
                            @Override
                            public void onComplete() {
                                view.hideLoading();
                                // After a successful delete, playback state is reset and listeners
                                // are told to clear recordings and markers, before refreshControls
                                // reloads the list.
                                playing = false;
                                view.setMuted(false);
                                EventBus.getDefault().post(new ClearRecordingsEvent());
                                EventBus.getDefault().post(new PlaybackMarkersEvent(null));
                                EventBus.getDefault().post(new PipPlaybackEvent());
                                refreshControls();
                            }

                            @Override
                            public void onFail(String errMsg) {
                                // A failed delete resets nothing; it only hides the loader and
                                // shows the message.
                                view.hideLoading();
                                Toast.makeText(view.getActivity(),
                                        errMsg,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });

        FragmentNavigator.showAlertDialog(
                ((AppCompatActivity) view.getActivity()).getSupportFragmentManager(),
                config);
    }

    @Override
    public void onRetry() {

        EventBus.getDefault().post(new PlayerStopEvent());

        // Controls are locked before the decision, so this applies in both branches.
        view.setAutoPlay(false);
        view.setControlsEnabled(false, false);

        // Checks the cached videoList from the last load instead of a fresh read; with no clips
        // the PiP is dismissed straight away without a dialog.
        if (videoList != null && !videoList.isEmpty()) {

            Resources res = view.getActivity().getResources();
            AlertDialogConfig config = new AlertDialogConfig(
                    res.getString(R.string.title_dialog_discard_confirmation),
                    res.getString(R.string.message_dialog_discard),
                    res.getString(R.string.text_action_save),
                    res.getString(R.string.text_action_cancel),
                    new AlertDialogConfig.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            view.showLoading();
                            playlistManager.deleteVideos(new VideoStore.VideoStoreCallback() {
                                @Override
                                public void onComplete() {
                                    view.hideLoading();
                                    // PipDismissEvent is posted only after the store reports the
                                    // deletion complete; a failure keeps the PiP.
                                    EventBus.getDefault().post(new PipDismissEvent());
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    view.hideLoading();
                                    Toast.makeText(view.getActivity(),
                                            errMsg,
                                            Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });

            FragmentNavigator.showAlertDialog(
                    ((AppCompatActivity) view.getActivity()).getSupportFragmentManager(),
                    config);

        } else {
            EventBus.getDefault().post(new PipDismissEvent());
        }
    }


    //******************************************************************************************************************
    //*********  COUNTDOWN
    //******************************************************************************************************************

    private void startCountdown() {

        // Locks the controls, disables seek and unmutes, then starts a tick that posts itself
        // again.
        EventBus.getDefault().post(new PlayerStopEvent());

        view.setControlsEnabled(false, true);
        view.setSeekEnabled(false);
        view.setMuted(false);

        // Guards against a null handler; in this class the field is set at construction and never
        // cleared.
        if (handler == null)
            handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Each tick shows the remaining ms and the whole seconds, then subtracts 100. The
                // ticks show 3000 (3), 2900 (2) down to 100 (0). The thirtieth tick brings
                // countdownMs to 0, which resets it to 3000, hides the overlay and posts
                // PipPositionEvent(true).
                int value = countdownMs;
                view.setOverlay(true, value, value / 1000);
                countdownMs -= 100;

                if (countdownMs > 0) {
                    handler.postDelayed(this, 100);
                } else {
                    countdownMs = DEFAULT_COUNTDOWN_MS;
                    view.setOverlay(false, 0, 0);
                    EventBus.getDefault().post(new PipPositionEvent(true, view.getPlayerModel()));
                }
            }
        });
    }

    private void stopCountdown() {

        // removeCallbacksAndMessages(null) drops every pending tick on this handler, so the loop
        // ends without reaching its own finish branch; the counter reset makes the next start
        // count from 3000 again.
        handler.removeCallbacksAndMessages(null);
        countdownMs = DEFAULT_COUNTDOWN_MS;
        view.setOverlay(false, 0, 0);
        view.setControlsEnabled(false, false);
        EventBus.getDefault().post(new PipPositionEvent(false, view.getPlayerModel()));
    }
}
