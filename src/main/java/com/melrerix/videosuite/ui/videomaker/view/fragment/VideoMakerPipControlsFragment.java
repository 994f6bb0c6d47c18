/*
 * Drives the picture-in-picture recording controls screen as a passive view. A
 * PipControlsPresenter created in initPresenter receives every button click and EventBus event,
 * then calls back into the PlayerHost setters here to show, hide and fill the bound widgets.
 * ButterKnife binds the widgets in initViews and clears them in onDestroy, so each setter
 * null-checks them first. Two preview surfaces are built on demand and swapped into their frames
 * by posted runnables: a camera view through resetPlayer and a video player through setSubtitle.
 * The EventBus subscription lasts from onStart to onStop, and each stop drops the camera
 * reference.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import app.media.VideoTextureView;
import app.media.TextDialogBuilder;

import app.contracts.PlayerContracts;
import app.contracts.PipControlsPresenter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melrerix.videosuite.R;

import app.videocapture.VideoCameraView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.permission2.DimensionUtils;

import events.PipAutoStopEvent;
import events.PipDetachEvent;
import events.PipPreviewEvent;
import events.PipStateEvent;
import events.PipTimerEvent;
import events.PipRecordEvent;
import events.ClipSelectedEvent;

import org.greenrobot.eventbus.EventBus;

import media.MediaClip;

import base.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class VideoMakerPipControlsFragment
        extends BaseFragment
        implements PlayerContracts.PlayerHost {
    /**
     * Set in initPresenter and started in onStart; the click and event handlers below forward to
     * it.
     */
    public PlayerContracts.PlayerListener presenter;
    public Unbinder unbinder;

    @BindView(R.id.btn_video_maker_pip_controls_re_do)
    Button mBtnReDo;

    @BindView(R.id.btn_video_maker_pip_controls_back)
    Button mBtnBack;

    @BindView(R.id.btn_video_maker_pip_controls_done)
    Button mBtnDone;

    @BindView(R.id.btn_video_maker_pip_controls_next_item)
    Button mBtnNextClip;

    @BindView(R.id.btn_video_maker_pip_controls_select_pip_video)
    Button mBtnSelectPipVideo;

    @BindView(R.id.layout_video_maker_pip_controls_time_remain)
    View mLayoutClipRemainTime;

    @BindView(R.id.tv_video_maker_pip_controls_time_remain_value)
    TextView mTvClipRemainTime;

    @BindView(R.id.tv_video_maker_pip_controls_clip_position)
    TextView mTvClipPosition;

    @BindView(R.id.layout_video_maker_pip_controls_countdown_timer_wait)
    View mLayoutCountdownTimerWait;

    @BindView(R.id.pb_video_maker_pip_wait_calculation)
    ProgressBar mProgressBarCountDownTimerWait;

    @BindView(R.id.tv_video_maker_pip_preview_countdown_wait)
    TextView mTvCountDownTimer;

    @BindView(R.id.layout_video_maker_pip_controls_clip_position)
    View mLayoutClipPosition;

    @BindView(R.id.layout_video_maker_pip_controls_pip_camera_preview)
    FrameLayout mPipCameraLayout;

    @BindView(R.id.layout_video_maker_pip_controls_pip_player_preview)
    FrameLayout mPipPlayerLayout;

    @BindView(R.id.layout_video_maker_pip_preview)
    View mPipPreviewLayout;

    @BindView(R.id.btn_video_maker_pip_controls_record)
    View mBtnRecord;

    @BindView(R.id.tv_video_maker_pip_controls_loading)
    TextView mTvCameraLoading;

    /**
     * Live camera preview: created by resetPlayer, null after onStop or setAutoPlay(false), and
     * rebuilt on demand by getPlayerModel.
     */
    public VideoCameraView cameraView;
    /**
     * Created on the first showLoading call and reused after that.
     */
    public TextDialogBuilder progressDialog;

    /**
     * Replaced by a new instance on every setSubtitle call; null until the first one.
     */
    public VideoTextureView pipPlayerView;

    public VideoMakerPipControlsFragment() {
        // Required empty public constructor
    }

    public static VideoMakerPipControlsFragment newInstance() {
        Bundle args = new Bundle();
        // An empty Bundle is still attached, so getArguments returns a non-null value.
        VideoMakerPipControlsFragment fragment = new VideoMakerPipControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_maker_pip_controls;
    }

    @Override
    public void initPresenter() {
        presenter = new PipControlsPresenter(this);
    }

    @Override
    public View initViews(View rootView, @Nullable Bundle args) {
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The presenter is started before registering, so sticky events delivered during register
        // reach a started presenter.
        presenter.start();

        // register delivers any pending sticky PipPreviewEvent, ClipSelectedEvent or PipStateEvent
        // at once; handlers without a threadMode run on whichever thread posted the event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering first means no event reaches the presenter after this point; the next
        // getPlayerModel or setAutoPlay(true) builds a fresh camera view.
        EventBus.getDefault().unregister(this);

        if (cameraView != null) {
            cameraView = null;
        }

        super.onStop();
    }

    @Override
    public VideoCameraView getPlayerModel() {
        // Lazily rebuilds the camera preview, for example after onStop has cleared it.
        if(cameraView==null){
            resetPlayer();
        }

        return cameraView;
    }

    @Override
    public VideoTextureView getPipPlayerView() {
        return pipPlayerView;
    }

    @Subscribe
    public void onEvent(PipRecordEvent event) {
        presenter.onRecordEvent();
    }

    @Subscribe
    public void onEvent(PipAutoStopEvent event) {
        presenter.onAutoStopEvent();
    }

    @Subscribe
    public void onEvent(PipDetachEvent event) {
        presenter.onDetachEvent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PipPreviewEvent event) {
        if (event != null) {
            // Removed after delivery so a later onStart registration does not replay the same
            // preview request.
            EventBus.getDefault().removeStickyEvent(event);
        }

        presenter.onPreviewEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PipTimerEvent event) {
        // A running timer passes its progress and time left through; any non-running event ends
        // the countdown in the presenter.
        if (event.isRunning()) {
            presenter.onTimerUpdate(event.getProgress(), event.getTimeLeft());
        } else {
            presenter.onTimerStopped();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ClipSelectedEvent event) {
        if (event != null) {
            // The clip is read before the sticky event is removed, then handed to the presenter
            // once.
            MediaClip pipMediaClip = event.getMediaClip();

            EventBus.getDefault().removeStickyEvent(event);

            presenter.onPipClipSelected(pipMediaClip);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PipStateEvent event) {
        if (event == null) {
            return;
        }

        // The position and size are copied out before the sticky event is dropped, so only the
        // latest layout is applied, and only once.
        int x = event.getX();
        int y = event.getY();
        int pipLayoutWidth = event.getPipLayoutWidth();
        int pipLayoutHeight = event.getPipLayoutHeight();

        EventBus.getDefault().removeStickyEvent(event);

        presenter.onPipLayoutPositionChanged(x, y, pipLayoutWidth, pipLayoutHeight);
    }

    @OnClick(R.id.btn_video_maker_pip_controls_re_do)
    public void onReDo(Button button) {
        presenter.onReDoClick();
    }

    @OnClick(R.id.btn_video_maker_pip_controls_back)
    public void onBack(Button button) {
        // Goes straight to the activity's back handling without asking the presenter; canGoBack is
        // the check that goes through the presenter.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_video_maker_pip_controls_done)
    public void onDone(Button button) {
        presenter.onDoneClick();
    }

    @OnClick(R.id.btn_video_maker_pip_controls_next_item)
    public void onNextClip(Button button) {
        presenter.onNextClipClick();
    }

    @OnClick(R.id.btn_video_maker_pip_controls_select_pip_video)
    public void onSelectPip(Button button) {
        presenter.onSelectPipClick();
    }

    @OnClick(R.id.btn_video_maker_pip_controls_record)
    public void onStartStopRecord(View view) {
        presenter.onRecordClick();
    }

    /**
     * Returns the presenter's onBackClick result, so a host can ask whether back should proceed.
     */
    public boolean canGoBack() {
        return presenter.onBackClick();
    }

    @Override
    public void onDestroy() {
        // Clears every bound view; later setters and posted runnables then see null widgets and
        // return early.
        unbinder.unbind();

        super.onDestroy();
    }

    @Override
    public void setOverlay(boolean visible, int duration, int position) {
        if (mLayoutCountdownTimerWait == null) {
            return;
        }

        // A hidden overlay ignores duration and position. When visible, (true, 40, 3) sets the
        // progress bar to 40 and the countdown text to "3".
        mLayoutCountdownTimerWait.setVisibility(visible ? View.VISIBLE : View.GONE);

        if (visible) {
            if (mProgressBarCountDownTimerWait != null) {
                mProgressBarCountDownTimerWait.setProgress(duration);
            }

            if (mTvCountDownTimer != null) {
                mTvCountDownTimer.setText(String.valueOf(position));
            }
        }

    }

    @Override
    public void setVolume(int volume) {
        // Writes the number into the remaining-time text view.
        if (mTvClipRemainTime != null) {
            mTvClipRemainTime.setText(String.valueOf(volume));
        }
    }

    @Override
    public void setSpeed(int mediaClipPosition) {
        if (mTvClipPosition == null) return;

        // Skips setText when the text already matches, so calling this twice with 2 updates the
        // view only once.
        if (!mTvClipPosition.getText().toString().equals(String.valueOf(mediaClipPosition))) {
            mTvClipPosition.setText(String.valueOf(mediaClipPosition));
        }
    }

    @Override
    public void setLooping(boolean visible) {
        if (mBtnDone != null) {
            mBtnDone.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAutoPlay(boolean visible) {
        // Without the camera frame nothing changes, not even the record button.
        if (mPipCameraLayout == null) return;

        if (mBtnRecord != null) {
            mBtnRecord.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // Hiding drops and detaches the camera view. Showing rebuilds it only if none exists, so
        // repeated true calls keep the same preview.
        if (!visible) {
            cameraView = null;
            mPipCameraLayout.removeAllViews();
        } else if (cameraView == null) {
            resetPlayer();
        }

        // INVISIBLE rather than GONE keeps the frame's space in the layout.
        mPipCameraLayout.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
    }

    @Override
    public void setControlsEnabled(boolean isClipSelected, boolean isRecording) {
        if (mBtnBack != null) {
            // While recording, back, done and select-video are hidden; the clip-dependent views
            // below follow isClipSelected on their own.
            mBtnBack.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }

        if (mBtnDone != null) {
            mBtnDone.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }

        if (mBtnSelectPipVideo != null) {
            mBtnSelectPipVideo.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }

        if (mLayoutClipPosition != null) {
            mLayoutClipPosition.setVisibility(isClipSelected ? View.VISIBLE : View.GONE);
        }

        if (mLayoutClipRemainTime != null) {
            mLayoutClipRemainTime.setVisibility(isClipSelected ? View.VISIBLE : View.GONE);
        }

        if (mBtnRecord != null) {
            mBtnRecord.setVisibility(isClipSelected ? View.VISIBLE : View.GONE);
        }


        // The record icon is refreshed only when a clip is selected, since the button is hidden
        // otherwise.
        if (!isClipSelected) return;

        if (mBtnRecord != null) {
            // The icon sits on a child of the record view: the "on" drawable while recording,
            // "off" otherwise.
            View recordButton = mBtnRecord.findViewById(R.id.button_circle_border_record_layout);
            if (recordButton != null) {
                recordButton.setBackground(DimensionUtils.getDrawable(getActivity(),
                        isRecording ?
                                R.drawable.ic_video_maker_record_on_30dp :
                                R.drawable.ic_video_maker_record_off_30dp));
            }
        }
    }

    @Override
    public void setScreenOn(boolean b) {
        if (mBtnBack == null) return;

        mBtnBack.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getPlaybackState() {
        if (mTvClipPosition != null) {
            // Reads back the number that setSpeed wrote. Integer.valueOf throws
            // NumberFormatException if the text is empty or not an integer; after unbinding the
            // method returns -1.
            return Integer.valueOf(mTvClipPosition.getText().toString());
        } else return -1;
    }

    @Override
    public void setNextClipVisible(boolean visible) {
        if (mBtnNextClip != null) {
            mBtnNextClip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setSeekEnabled(boolean enabled) {
        // setSeekEnabled and setRepeatMode both only toggle the next-clip button.
        setNextClipVisible(enabled);
    }

    @Override
    public void setRepeatMode(boolean repeat) {
        setNextClipVisible(repeat);
    }

    @Override
    public VideoTextureView getVideoView() {
        return getPipPlayerView();
    }

    @Override
    public void setMuted(boolean b) {
        // Shows or hides the redo button.
        if (mBtnReDo != null) {
            mBtnReDo.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPlayWhenReady(boolean isPlaying) {
        if (pipPlayerView != null) {
            if (isPlaying) {
                // Alpha is flipped only from exactly 0 or exactly 1, so any other alpha stays as
                // it is. Playing makes the view opaque; not playing makes it transparent but keeps
                // it in the layout.
                if (pipPlayerView.getAlpha() == 0) {
                    pipPlayerView.setAlpha(1L);
                }

            } else {
                if (pipPlayerView.getAlpha() == 1) {
                    pipPlayerView.setAlpha(0L);
                }
            }
        }

    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            // Built with the activity, so the first call needs the fragment to be attached.
            progressDialog = new TextDialogBuilder(getActivity(), R.style.my_ios_dialog);
        }

        progressDialog.show();
    }

    @Override
    public void setAspectRatio(int widthRatio, int heightRatio, int gravity) {
        if (mPipPreviewLayout == null) return;

        // The WRAP_CONTENT values are overwritten below with the given pixel sizes.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        relativeLayoutParams.width = widthRatio;
        relativeLayoutParams.height = heightRatio;

        // A gravity of 0 pins the preview to the parent's bottom; any other value pins it to the
        // top.
        relativeLayoutParams.addRule((gravity == 0) ? RelativeLayout.ALIGN_PARENT_BOTTOM : RelativeLayout.ALIGN_PARENT_TOP);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        int marginLeft = 0;

        // Without an activity, for example when detached, marginLeft stays 0.
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int deviceWidth = displaymetrics.widthPixels;
            int deviceHeight = displaymetrics.heightPixels;

            //если соотношение сторон экрана больше 16:9, выравниваем по центру по горизонтали
            if ((deviceWidth / (float) deviceHeight) > (16L / 9f)) {
                // On a 2340x1080 screen the ratio is 2.17, above 1.78, so marginLeft = (int)(2340
                // - 1080*16/9) / 2 = (2340 - 1920) / 2 = 210 px; the cast applies before the
                // division by 2.
                marginLeft = (int) (deviceWidth - (deviceHeight * (16L / 9f))) / 2;
            }
        }

        relativeLayoutParams.leftMargin = marginLeft;

        mPipPreviewLayout.setLayoutParams(relativeLayoutParams);
    }

    @Override
    public void setSubtitle(String pipVideoFilePath) {
        // Each call creates a new player view and gives it the file path before attaching it.
        pipPlayerView = new VideoTextureView(getActivity());

        pipPlayerView.setVideoFilePath(pipVideoFilePath);


        if (mPipPlayerLayout != null) {

            // The swap runs on the frame's message queue; the runnable checks the frame again
            // because unbinding may happen before it runs.
            mPipPlayerLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (mPipPlayerLayout == null) return;

                    mPipPlayerLayout.removeAllViews();
                    // Clearing first leaves only the newest player view in the frame.
                    mPipPlayerLayout.addView(pipPlayerView);
                }
            });
        }
    }

    @Override
    public void resetPlayer() {
        // Always replaces the field, even when a camera view already exists.
        cameraView = new VideoCameraView(getActivity(), true, false, true);
        cameraView.setZOrderMediaOverlay(true);

        if (mPipPreviewLayout != null) {
            if (mTvCameraLoading != null) {
                mTvCameraLoading.setVisibility(View.VISIBLE);
            }

            // The view is attached after 500 ms while the loading text shows. The runnable reads
            // cameraView when it runs, so if setAutoPlay(false) or onStop cleared it in the
            // meantime, the frame is only emptied and no camera is added.
            mPipCameraLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPipCameraLayout == null) return;

                    mPipCameraLayout.removeAllViews();

                    if (cameraView != null) {
                        mPipCameraLayout.addView(cameraView);
                    }

                    if (mTvCameraLoading != null) {
                        mTvCameraLoading.setVisibility(View.GONE);
                    }
                }
            }, 500);

        }
    }

}
