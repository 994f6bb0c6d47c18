/*
 * Runs the video-maker screen, which has a player frame, a seek bar with a timer and a play/pause
 * button, a playlist panel, and a controls container whose fragment is switched between video,
 * voice-recorder and picture-in-picture controls. initViews creates the main and playback
 * presenters, and initContent binds the views and shows the playlist and the video controls.
 * onStart and onStop load or release playback, register or unregister on the default EventBus, and
 * start or pause the recorder presenter that matches the current controls fragment. The playback
 * presenter updates the screen through bindPlayer, setDuration, updateTime, updateProgress and
 * setControlsState. Fragments steer playback and recording by posting events that the onEvent
 * methods handle. The two recorder presenters are created lazily and shared by several methods,
 * and where both are checked the audio one comes first.
 */
package com.melrerix.videosuite.ui.videomaker.view;

import app.base2.BaseActivity;
import app.contracts.OverlayContracts;
import app.contracts.PermissionContracts;
import app.contracts.PipVideoRecorderPresenter;
import app.contracts.VideoContracts;
import app.contracts.VideoMakerMainPresenter;
import app.contracts.VoiceRecorderPresenter;
import app.media.TextDialogBuilder;
import app.navigation.FragmentNavigator;
import app.videoplayer.PlaybackPresenterImpl;
import app.videoplayer.PlayerContract;

import util.TimeFormatter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.melrerix.videosuite.ui.videoplayer.view.VideoPlayerView;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPipControlsFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerPlaylistFragment;
import com.melrerix.videosuite.ui.videomaker.view.fragment.VideoMakerVoiceRecorderControlsFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.AudioPlaybackEvent;
import events.ClearRecordingsEvent;
import events.ClipTitleEvent;
import events.PlaybackMarkersEvent;
import events.PlaylistChangedEvent;
import events.PlaylistVisibilityEvent;
import events.AudioReleaseEvent;
import events.PlayerStopEvent;
import events.ShowAudioControlsEvent;
import events.ShowPipControlsEvent;
import events.OpenMenuEvent;
import events.PipRecordEvent;
import events.PipAutoStopEvent;
import events.PipPositionEvent;
import events.ResetTimerEvent;
import events.DiscardRecordingEvent;
import events.PipPlaybackEvent;
import events.PipDismissEvent;

public class VideoMakerActivity extends BaseActivity implements PermissionContracts.ActivityHost, PlayerContract.PlaybackView, OverlayContracts.OverlayHost, VideoContracts.PlaybackControls {
    static {
        // Lets vector drawables be inflated from resources on older platform versions. It runs
        // once, when the class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Created lazily in onStart or on ShowPipControlsEvent. It is set back to null only when back
     * is pressed on the picture-in-picture controls, so null means no such presenter is active.
     */
    public VideoContracts.LifecycleCallbacks pipControlsPresenter;
    @BindView(2131296735)
    View mLayoutSeekBar;
    @BindView(2131296955)
    SeekBar mSeekBar;
    @BindView(2131297100)
    TextView mSeekBarTimer;
    @BindView(2131296431)
    ImageButton mBtnSeekBarPlayPause;
    @BindView(2131296625)
    View mLayoutControls;
    @BindView(2131296626)
    View mLayoutPlaylist;
    /**
     * Built by the first showLoading and cleared by hideLoading, so it is null between a hide and
     * the next show.
     */
    public TextDialogBuilder progressDialog;
    /**
     * Created lazily when the voice-recorder controls are shown. notifyProgress and
     * setControlsState check it before pipControlsPresenter, so when both are set this one wins.
     */
    public OverlayContracts.OverlayCallbacks audioControlsPresenter;
    public PlayerContract.PlaybackPresenter videoPresenter;
    @BindView(2131296745)
    FrameLayout mVideoView;
    /**
     * Set in initViews to a VideoMakerMainPresenter. It gets activity results and permission
     * results before the base class does, and it also gets the bottom-sheet choices from
     * requestPermissions.
     */
    public PermissionContracts.ResultCallbacks voiceRecorderPresenter;

    public VideoMakerActivity() {
        super(0);
    }

    /**
     * Static accessor used by the anonymous bottom-sheet listener in requestPermissions.
     */
    public static PermissionContracts.ResultCallbacks getVoiceRecorderPresenter(VideoMakerActivity activity) {
        return activity.voiceRecorderPresenter;
    }

    /**
     * Puts the picture-in-picture controls fragment into the container bound to mLayoutControls.
     * ShowPipControlsEvent relies on this swap.
     */
    public final void hideControls2() {
        FragmentNavigator.showVideoMakerPipControls(getSupportFragmentManager(), 2131296625);
    }

    /**
     * Follows the touch-listener convention, where true consumes the touch. Touches are consumed
     * exactly when fullscreen is false, and the view and event are ignored.
     */
    public static boolean consumePlayPauseTouch(boolean fullscreen, View v, MotionEvent event) {
		return !fullscreen;
	}

    /**
     * Same rule as consumePlayPauseTouch: true, meaning consumed, only when fullscreen is false.
     */
    public static boolean consumeSeekBarTouch(boolean fullscreen, View v, MotionEvent event) {
		return !fullscreen;
	}

    @Override
    public void bindPlayer(final VideoPlayerView playerView) {
        // View.post runs the swap on the UI thread through the frame's queue. The frame is emptied
        // first, so it holds only the newest player view, and nothing happens before binding.
        if (this.mVideoView != null) {
            this.mVideoView.post(new Runnable() {
                @Override
                public void run() {
                    VideoMakerActivity.this.mVideoView.removeAllViewsInLayout();
                    VideoMakerActivity.this.mVideoView.addView(playerView);
                }
            });
        }
    }

    @Override
    public void updateProgress(int currentPosition) {
        // Only the timer text changes here. The seek bar position is set separately by updateTime.
        if (this.mSeekBarTimer != null) {
            this.mSeekBarTimer.setText(TimeFormatter.format(currentPosition));
        }
    }

    @Override
    public void updateTime(int currentPosition) {
        if (this.mSeekBar != null) {
            this.mSeekBar.setProgress(currentPosition);
        }
        // Each call starts a new thread just to forward the position, so notifyProgress runs off
        // the UI thread once for every update.
        final int i = currentPosition;
        Thread thread = new Thread(() -> VideoMakerActivity.this.notifyProgress(i));
        thread.start();
    }

    @Override
    public void setSeekListener(SeekBar.OnSeekBarChangeListener listener) {
        if (this.mSeekBar != null) {
            this.mSeekBar.setOnSeekBarChangeListener(listener);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initViews() {
        // The main presenter takes the result and permission callbacks, and the playback presenter
        // drives the player views through the PlaybackView methods of this class.
        this.voiceRecorderPresenter = new VideoMakerMainPresenter(this);
        this.videoPresenter = new PlaybackPresenterImpl(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Precondition: showLoading has created progressDialog. Otherwise this throws
     * NullPointerException. The dialog is cleared so the next showLoading builds a fresh one.
     */
    @Override
    public void hideLoading() {
        this.progressDialog.dismissDialog();
        this.progressDialog = null;
    }

    @Override
    public boolean shouldApplyDensity() {
        return false;
    }

    /**
     * Reuses an existing dialog, so repeated calls show the same instance.
     */
    @Override
    public void showLoading() {
        if (this.progressDialog == null) {
            this.progressDialog = new TextDialogBuilder(this);
        }
        this.progressDialog.show();
    }

    @Override
    public void setVolume(int volume) {
        if (this.videoPresenter != null) {
            this.videoPresenter.setVolume(volume);
        }
    }

    @Override
    public void initContent(View view) {
        // ButterKnife fills the @BindView fields from the inflated layout and hooks up the
        // play/pause click. Then the playlist and video-controls fragments are placed into their
        // two containers.
        ButterKnife.bind(this);
        showPlaylist();
        showVideoControls();
    }

    @Override
    public void setDuration(int max) {
        if (this.mSeekBar != null) {
            this.mSeekBar.setMax(max);
        }
    }

    @Override
    public void play() {
        if (this.videoPresenter != null) {
            this.videoPresenter.play();
        }
    }

    @Override
    public int getCurrentPosition() {
        // Reads the position back from the seek bar, which is whatever updateTime last set, rather
        // than asking the presenter. It returns 0 before binding.
        if (this.mSeekBar != null) {
            return this.mSeekBar.getProgress();
        }
        return 0;
    }

    public final void notifyProgress(int progress) {
        // Does nothing unless playback is running. The audio presenter takes precedence, and the
        // picture-in-picture presenter receives the position as a seek request only when no audio
        // presenter exists.
        if (this.videoPresenter != null && this.videoPresenter.isPlaying()) {
            if (this.audioControlsPresenter != null) {
                this.audioControlsPresenter.onProgress(progress);
            } else if (this.pipControlsPresenter != null) {
                this.pipControlsPresenter.onSeekRequested(progress);
            }
        }
    }

    public final void showControls() {
        FragmentNavigator.showVideoMakerAudioControls(getSupportFragmentManager(), 2131296625);
    }

    @Override
    public int getCurrentTime() {
        return this.videoPresenter != null ? this.videoPresenter.getCurrentTime() : 0;
    }

    @Override
    public int getCurrentClipIndex() {
        // Returns -1 when no playback presenter exists, whereas getCurrentTime falls back to 0.
        return this.videoPresenter != null ? this.videoPresenter.getCurrentClipIndex() : -1;
    }

    public final void showPlaylist() {
        FragmentNavigator.showVideoMakerPlaylist(getSupportFragmentManager(), 2131296626);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each handler returns true when it consumes the result. The voice-recorder presenter is
        // asked first, then the picture-in-picture one, and the base class sees only results that
        // neither claimed. A null presenter counts as not consuming.
        if (this.voiceRecorderPresenter == null || !this.voiceRecorderPresenter.onActivityResult(requestCode, resultCode, data)) {
            if (this.pipControlsPresenter == null || !this.pipControlsPresenter.onActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // What back does depends on the fragment in the controls container. With no fragment
        // there, the activity handles back normally.
        Fragment f2 = getSupportFragmentManager().findFragmentById(2131296625);
        if (f2 == null) {
            super.onBackPressed();
            return;
        }
        boolean shouldExit = false;
        boolean shouldCallSuper;
        // Back leaves these controls only while recording. In that case the audio presenter gets
        // onEnter and is dropped, playback rewinds, and super runs. When not recording, the press
        // is swallowed.
        if (f2 instanceof VideoMakerVoiceRecorderControlsFragment) {
            shouldCallSuper = true;
            shouldExit = ((VideoMakerVoiceRecorderControlsFragment) f2).isRecording();
            if (!shouldExit) {
                shouldCallSuper = false;
            }
            if (shouldExit) {
                if (this.audioControlsPresenter != null) {
                    this.audioControlsPresenter.onEnter();
                    this.audioControlsPresenter = null;
                }
                if (this.videoPresenter != null) {
                    this.videoPresenter.seekToStart();
                }
            }
        } else if (f2 instanceof VideoMakerPipControlsFragment) {
            // canGoBack decides. When it returns true, the presenter is paused and dropped and
            // playback rewinds before super runs; otherwise the press is swallowed.
            shouldCallSuper = ((VideoMakerPipControlsFragment) f2).canGoBack();
            if (shouldCallSuper) {
                if (this.pipControlsPresenter != null) {
                    this.pipControlsPresenter.onPause();
                    this.pipControlsPresenter = null;
                }
                if (this.videoPresenter != null) {
                    this.videoPresenter.seekToStart();
                }
            }
        } else {
            // For any other controls fragment, the playlist container decides. Back passes to
            // super only when its fragment returns true from hasPlaylistItems, so a missing
            // playlist fragment swallows the press.
            f2 = getSupportFragmentManager().findFragmentById(2131296626);
            if (f2 instanceof VideoMakerPlaylistFragment) {
                shouldCallSuper = ((VideoMakerPlaylistFragment) f2).hasPlaylistItems();
            } else {
                shouldCallSuper = false;
            }
        }
        if (shouldCallSuper) {
            super.onBackPressed();
        }
    }

    /**
     * Every click calls resume, whatever the current state, so videoPresenter must already be set.
     */
    @OnClick(2131296431)
    public void onClick(ImageButton playPause) {
        this.videoPresenter.resume();
    }

    /**
     * Non-sticky and delivered on the posting thread. It opens the bottom-sheet menu.
     */
    @Subscribe
    public void onEvent(OpenMenuEvent event) {
        requestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // voiceRecorderPresenter must be set before any permission result arrives. Results it
        // declines go to the base class.
        if (!this.voiceRecorderPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Writes nothing into outState and does not call super.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading is requested with a null argument before this object registers for events.
        if (this.videoPresenter != null) {
            this.videoPresenter.loadPlaylist(null);
        }
        // Registering delivers any sticky events already posted to the sticky handlers below,
        // which remove them so each is handled once.
        EventBus.getDefault().register(this);
        // The presenter matching the current controls fragment is reused if it was kept from
        // onStop, or created, and then started.
        Fragment f2 = getSupportFragmentManager().findFragmentById(2131296625);
        if (f2 instanceof VideoMakerVoiceRecorderControlsFragment) {
            if (this.audioControlsPresenter == null) {
                this.audioControlsPresenter = new VoiceRecorderPresenter(this);
            }
            this.audioControlsPresenter.onInit();
        } else if (f2 instanceof VideoMakerPipControlsFragment) {
            if (this.pipControlsPresenter == null) {
                this.pipControlsPresenter = new PipVideoRecorderPresenter(this);
            }
            this.pipControlsPresenter.onStart();
        }
    }

    /**
     * Presenters are paused but kept, so the next onStart reuses them. This object is handed to
     * EventBus.getDefault() before super.onStop.
     */
    @Override
    public void onStop() {
        if (this.videoPresenter != null) {
            this.videoPresenter.release();
        }
        if (this.audioControlsPresenter != null) {
            this.audioControlsPresenter.onEnter();
        }
        if (this.pipControlsPresenter != null) {
            this.pipControlsPresenter.onPause();
        }
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final void showVideoControls() {
        FragmentNavigator.showVideoMakerVideoControls(getSupportFragmentManager(), 2131296625);
    }

    /**
     * The touch listeners return true while disabled. That consumes every touch, so the
     * button's click and the seek bar's dragging only work while enabled.
     */
    @Override
    public void setSeekControlsEnabled(final boolean enabled) {
        if (this.mBtnSeekBarPlayPause != null) {
            this.mBtnSeekBarPlayPause.setOnTouchListener((v, event) -> !enabled);
        }
        if (this.mSeekBar != null) {
            this.mSeekBar.setOnTouchListener((v, event) -> !enabled);
        }
    }

    @Override
    public void requestPermissions() {
        // Despite the name, no permission is requested here. A bottom-sheet menu is shown: one
        // item id calls onRetry and another calls onSkip on voiceRecorderPresenter. Other items,
        // and showing or dismissing the sheet, do nothing.
        new BottomSheet.Builder(this, 2132017170).setSheet(2131623938).setTitle(2131951811).setListener(new BottomSheetListener() {
            @Override
            public void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item) {
                switch (item.getItemId()) {
                    case 2131296331:
                        VideoMakerActivity.getVoiceRecorderPresenter(VideoMakerActivity.this).onRetry();
                        return;
                    case 2131296357:
                        VideoMakerActivity.getVoiceRecorderPresenter(VideoMakerActivity.this).onSkip();
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onSheetShown(@NonNull BottomSheet sheet) {
            }

            @Override
            public void onSheetDismissed(@NonNull BottomSheet sheet, @BottomSheetListener.DismissEvent int dismissEvent) {
            }
        }).show();
    }

    @Override
    public void pause() {
        if (this.videoPresenter != null) {
            this.videoPresenter.pause();
        }
    }

    @Override
    public void setControlsState(boolean isPlaying, boolean showPlaylist) {
        if (this.mBtnSeekBarPlayPause != null) {
            // The play/pause icon is chosen from isPlaying before the reaction for the controls
            // fragment.
            this.mBtnSeekBarPlayPause.setImageDrawable(ContextCompat.getDrawable(getActivity(), isPlaying ? 2131231042 : 2131231045));
        }
        Fragment f2 = this.fragmentManager.findFragmentById(2131296625);
        if (f2 != null) {
            // The controls fragment must carry a tag, because switching on a null String throws
            // NullPointerException. Tags outside the three cases are ignored.
            switch (f2.getTag()) {
                case "fragment.videomaker.audiocontrols":
                    // Both recorder fragments follow the same pattern. Playing without the
                    // playlist posts PipRecordEvent(0), any call with showPlaylist posts
                    // PipAutoStopEvent(0), and paused without the playlist posts nothing. For
                    // example, isPlaying false and showPlaylist true gives onComplete followed by
                    // PipAutoStopEvent.
                    if (!isPlaying && this.audioControlsPresenter != null) {
                        this.audioControlsPresenter.onComplete();
                    }
                    if (isPlaying && !showPlaylist) {
                        EventBus.getDefault().post(new PipRecordEvent(0));
                        break;
                    } else if (showPlaylist) {
                        EventBus.getDefault().post(new PipAutoStopEvent(0));
                        break;
                    }
                    break;
                case "fragment.videomaker.pipcontrols":
                    if (!isPlaying && this.pipControlsPresenter != null) {
                        this.pipControlsPresenter.onResume();
                    }
                    if (isPlaying && !showPlaylist) {
                        EventBus.getDefault().post(new PipRecordEvent(0));
                        break;
                    } else if (showPlaylist) {
                        EventBus.getDefault().post(new PipAutoStopEvent(0));
                        break;
                    }
                    break;
                case "fragment.videomaker.videocontrols":
                    // With the video controls shown, only the playlist panel's visibility changes.
                    this.mLayoutPlaylist.setVisibility(showPlaylist ? View.VISIBLE : View.GONE);
                    break;
            }
        }
        // Whenever playback is not running, one presenter is notified, the audio one first. This
        // does not depend on which fragment is shown.
        if (!isPlaying) {
            if (this.audioControlsPresenter != null) {
                this.audioControlsPresenter.onExit();
            } else if (this.pipControlsPresenter != null) {
                this.pipControlsPresenter.onBackPressed();
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowAudioControlsEvent e) {
        // Being sticky, this can also fire at register time. Removing the event stops it from
        // being delivered again.
        if (e != null) {
            EventBus.getDefault().removeStickyEvent(e);
        }
        // Assumes a tagged fragment is in the controls container; otherwise this throws
        // NullPointerException. If the audio controls are already shown, only the rewind below
        // happens.
        if (!this.fragmentManager.findFragmentById(2131296625).getTag().equals("fragment.videomaker.audiocontrols")) {
            showControls();
            if (this.audioControlsPresenter == null) {
                this.audioControlsPresenter = new VoiceRecorderPresenter(this);
            }
            this.audioControlsPresenter.onInit();
        }
        if (this.videoPresenter != null) {
            this.videoPresenter.seekToStart();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPipControlsEvent e) {
        if (e != null) {
            EventBus.getDefault().removeStickyEvent(e);
        }
        // Works like the audio-controls handler. The picture-in-picture controls are swapped in
        // only if not already shown, and playback rewinds either way.
        if (!this.fragmentManager.findFragmentById(2131296625).getTag().equals("fragment.videomaker.pipcontrols")) {
            hideControls2();
            if (this.pipControlsPresenter == null) {
                this.pipControlsPresenter = new PipVideoRecorderPresenter(this);
            }
            this.pipControlsPresenter.onStart();
        }
        if (this.videoPresenter != null) {
            this.videoPresenter.seekToStart();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlaylistChangedEvent e) {
        if (e != null) {
            // The clip list is read before the sticky event is removed.
            ArrayList<String> cutClips = e.getClips();
            EventBus.getDefault().removeStickyEvent(e);
            if (this.videoPresenter != null) {
                this.videoPresenter.updatePlaylist(cutClips);
            }
            if (this.mVideoView != null) {
                // The player frame and the seek bar row are hidden when the list is null or empty,
                // and shown otherwise. Only VISIBLE and GONE are switched, so a view left
                // INVISIBLE stays that way.
                if (cutClips == null || cutClips.size() == 0) {
                    if (this.mVideoView.getVisibility() == View.VISIBLE) {
                        this.mVideoView.setVisibility(View.GONE);
                    }
                } else if (this.mVideoView.getVisibility() == View.GONE) {
                    this.mVideoView.setVisibility(View.VISIBLE);
                }
            }
            if (this.mLayoutSeekBar != null) {
                if (cutClips == null || cutClips.size() == 0) {
                    if (this.mLayoutSeekBar.getVisibility() == View.VISIBLE) {
                        this.mLayoutSeekBar.setVisibility(View.GONE);
                    }
                } else if (this.mLayoutSeekBar.getVisibility() == View.GONE) {
                    this.mLayoutSeekBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Subscribe
    public void onEvent(PlaylistVisibilityEvent e) {
        // The playlist panel's visibility follows e.visible.
        if (this.mLayoutPlaylist != null) {
            this.mLayoutPlaylist.setVisibility(e.visible ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onEvent(AudioReleaseEvent event) {
        if (this.audioControlsPresenter != null) {
            this.audioControlsPresenter.onClose();
        }
    }

    @Subscribe
    public void onEvent(PipPositionEvent e) {
        // Forwards the event's x and y when a picture-in-picture presenter exists.
        if (this.pipControlsPresenter != null) {
            this.pipControlsPresenter.onPlayerStateChanged(e.getX(), e.getY());
        }
    }

    @Subscribe
    public void onEvent(ResetTimerEvent e) {
        // A ResetTimerEvent advances playback to the next clip.
        if (this.videoPresenter != null) {
            this.videoPresenter.nextClip();
        }
    }

    @Subscribe
    public void onEvent(PlayerStopEvent event) {
        // A PlayerStopEvent only pauses playback; the position is kept.
        if (this.videoPresenter != null) {
            this.videoPresenter.pause();
        }
    }

    @Subscribe
    public void onEvent(ClearRecordingsEvent event) {
        // A ClearRecordingsEvent rewinds playback without pausing it.
        if (this.videoPresenter != null) {
            this.videoPresenter.seekToStart();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClipTitleEvent e) {
        if (e != null) {
            // The clip id is read before the sticky event is removed, and is then used as the seek
            // target.
            int clipId = e.getClipId();
            EventBus.getDefault().removeStickyEvent(e);
            if (this.videoPresenter != null) {
                this.videoPresenter.seekTo(clipId);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PlaybackMarkersEvent e) {
        if (e != null) {
            // The markers list is handed over as the new clip order.
            ArrayList<Integer> markers = e.getMarkers();
            EventBus.getDefault().removeStickyEvent(e);
            if (this.videoPresenter != null) {
                this.videoPresenter.setClipOrder(markers);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(DiscardRecordingEvent e) {
        if (e != null) {
            EventBus.getDefault().removeStickyEvent(e);
        }
        // Restarts playback from the beginning in the order pause, rewind, play, so playback is
        // stopped before the position jumps.
        if (this.videoPresenter != null) {
            this.videoPresenter.pause();
            this.videoPresenter.seekToStart();
            this.videoPresenter.play();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AudioPlaybackEvent e) {
        if (e != null) {
            EventBus.getDefault().removeStickyEvent(e);
        }
        // The audio presenter is reset but kept in its field.
        if (this.audioControlsPresenter != null) {
            this.audioControlsPresenter.onReset();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PipPlaybackEvent e) {
        if (e != null) {
            EventBus.getDefault().removeStickyEvent(e);
        }
        // onDestroy is called, but the presenter stays in pipControlsPresenter.
        if (this.pipControlsPresenter != null) {
            this.pipControlsPresenter.onDestroy();
        }
    }

    @Subscribe
    public void onEvent(PipDismissEvent event) {
        // There is no null check here, so a picture-in-picture presenter must exist when this
        // event arrives.
        this.pipControlsPresenter.onStop();
    }
}
