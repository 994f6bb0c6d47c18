/*
 * Draws the voice recorder control panel: record button, mic icon, status text, clip position,
 * remaining time, a countdown overlay, and back, redo, next-clip and done buttons. A
 * CountdownPresenter receives button clicks and EventBus events (recording started or stopped, PiP
 * gesture, PiP record, auto stop) as GestureListener calls, and updates the panel through the
 * ControlHost setters. Several ControlHost methods only forward to the clip position, remaining
 * time and button visibility setters. The clip position exists only as the text of a TextView and
 * is read back by parsing it. Events are received only between onStart and onStop.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import app.media.TextDialogBuilder;

import app.contracts.CountdownPresenter;
import app.contracts.PlayerControlContracts;

import app.permission2.DimensionUtils;

import base.BaseFragment;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;

import com.melrerix.videosuite.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.PipAutoStopEvent;
import events.PipRecordEvent;
import events.PipStateEvent;
import events.RecordingStartedEvent;
import events.RecordingStoppedEvent;

/**
 * Fragment that contains the controls of the voice recorder.
 */
public class VideoMakerVoiceRecorderControlsFragment extends BaseFragment implements PlayerControlContracts.ControlHost {

    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.layout_btn_record)
    View mLayoutBtnRecord;
    @BindView(R.id.img_mic)
    ImageView mImgMic;
    @BindView(R.id.layout_clip_position)
    View mLayoutClipPosition;
    @BindView(R.id.btn_re_do)
    Button mBtnReDo;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.btn_next_clip)
    Button mBtnNextClip;
    @BindView(R.id.tv_clip_position)
    TextView mTvClipPosition;
    @BindView(R.id.layout_clip_remain_time)
    View mLayoutClipRemainTime;
    @BindView(R.id.tv_clip_remain_time)
    TextView mTvClipRemainTime;
    @BindView(R.id.tv_record_status)
    TextView mTvRecordStatus;
    @BindView(R.id.tv_countdown_timer)
    TextView mTvCountDownTimer;
    @BindView(R.id.layout_countdown_timer_wait)
    View mLayoutCountdownTimerWait;
    @BindView(R.id.progress_bar_countdown_timer)
    ProgressBar mProgressBarCountDownTimerWait;


    public Unbinder unbinder;
    public PlayerControlContracts.GestureListener presenter;
    public TextDialogBuilder progressDialog;

    public static VideoMakerVoiceRecorderControlsFragment newInstance() {
        Bundle args = new Bundle();
        final VideoMakerVoiceRecorderControlsFragment fragment = new VideoMakerVoiceRecorderControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493008;
    }

    @Override
    public void initPresenter() {
        presenter = new CountdownPresenter((this));
    }

    @Override
    public View initViews(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Recording is read from the presenter's lock state; the fragment keeps no flag of its own.
     */
    public boolean isRecording() {
        return presenter.isLocked();
    }

    @Override
    public void setControlsEnabled(boolean needMakePlayerVisible, boolean isRecording) {
        // Back and done are hidden while recording. Clip position, remaining time and the record
        // button follow needMakePlayerVisible.
        if (mBtnBack != null) {
            mBtnBack.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }

        if (mBtnDone != null) {
            mBtnDone.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }

        if (mLayoutClipPosition != null) {
            mLayoutClipPosition.setVisibility(needMakePlayerVisible ? View.VISIBLE : View.GONE);
        }

        if (mLayoutClipRemainTime != null) {
            mLayoutClipRemainTime.setVisibility(needMakePlayerVisible ? View.VISIBLE : View.GONE);
        }

        // Unlike the views above, mLayoutBtnRecord, mImgMic and mTvRecordStatus are used without
        // null checks, so this must run while the views are bound.
        mLayoutBtnRecord.setVisibility(needMakePlayerVisible ? View.VISIBLE : View.GONE);
        // When the panel is hidden, the record visuals and animation are left as they were.
        if (!needMakePlayerVisible) {
            return;
        }


        mLayoutBtnRecord.setBackground(DimensionUtils.getDrawable(getActivity(), isRecording ? 2131230848 : 2131230849));
        mImgMic.setImageDrawable(isRecording ? DimensionUtils.getDrawable(getActivity(), 2131231032) : DimensionUtils.getDrawable(getActivity(), 2131231034));
        mTvRecordStatus.setText(isRecording ? getResources().getString(2131951727) : getResources().getString(2131951726));
        mTvRecordStatus.setTextColor(isRecording ? DimensionUtils.getColor(getActivity(), android.R.color.holo_red_light) : DimensionUtils.getColor(getActivity(), android.R.color.white));
        // Read after setImageDrawable, so start or stop acts on the icon just set; only Animatable
        // drawables animate.
        Drawable drawable = mImgMic.getDrawable();
        if (isRecording) {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
        } else {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
        }
    }

    @Override
    public void setReDoVisible(boolean isVisible) {
        if (mBtnReDo != null) {
            mBtnReDo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setNextClipVisible(boolean isVisible) {
        if (mBtnNextClip != null) {
            mBtnNextClip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDoneVisible(boolean isVisible) {
        if (mBtnDone != null) {
            mBtnDone.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getClipPosition() {
        if (mTvClipPosition != null) {
            // Parses the label, so "3" gives 3 and any text that is not a number throws
            // NumberFormatException. The result is -1 while unbound.
            return Integer.valueOf(mTvClipPosition.getText().toString());
        }
        return -1;
    }

    @Override
    public void setClipPosition(int position) {
        // Skips the update when the text already matches; for example, position 2 with text "2"
        // leaves the view untouched.
        if (mTvClipPosition != null && !mTvClipPosition.getText().toString().equals(String.valueOf(position))) {
            mTvClipPosition.setText(String.valueOf(position));
        }
    }

    @Override
    public void setRemainingTime(int remainingTime) {
        if (mTvClipRemainTime != null) {
            mTvClipRemainTime.setText(String.valueOf(remainingTime));
        }
    }

    @Override
    public void setBackVisible(boolean isVisible) {
        if (mBtnBack != null) {
            mBtnBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The following ControlHost methods only route to the clip and button setters above.
     */
    @Override
    public void setSpeed(int position) {
        setClipPosition(position);
    }

    @Override
    public void setVolume(int remainingTime) {
        setRemainingTime(remainingTime);
    }

    @Override
    public int getPlaybackState() {
        return getClipPosition();
    }

    /**
     * Both setPlayEnabled and setRepeatMode drive next-clip visibility, so whichever is called
     * last wins.
     */
    @Override
    public void setPlayEnabled(boolean enabled) {
        setNextClipVisible(enabled);
    }

    @Override
    public void setRepeatMode(boolean visible) {
        setNextClipVisible(visible);
    }

    @Override
    public void setMuted(boolean visible) {
        setReDoVisible(visible);
    }

    @Override
    public void setLooping(boolean visible) {
        setDoneVisible(visible);
    }

    @Override
    public void setScreenOn(boolean visible) {
        setBackVisible(visible);
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
    }

    @Override
    public void showLoading() {
        // Created once and reused on every later call, unlike the playlist fragment, which makes a
        // new dialog each time.
        if (progressDialog == null) {
            progressDialog = new TextDialogBuilder(getActivity(), 2132017163);
        }

        progressDialog.show();
    }

    @Override
    public void setOverlayVisible(boolean isVisible, int totalTime, int remainingTime) {
        if (mLayoutCountdownTimerWait == null) {
            return;
        }

        // Hiding the overlay returns early and leaves the progress bar and text as they were.
        mLayoutCountdownTimerWait.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (!isVisible) {
            return;
        }

        if (mProgressBarCountDownTimerWait != null) {
            // The bar receives totalTime and the label receives remainingTime. For example, 3 and
            // 2 give progress 3 and the text "2".
            mProgressBarCountDownTimerWait.setProgress(totalTime);
        }

        // Show countdown timer text view
        if (mTvCountDownTimer != null) {
            mTvCountDownTimer.setText(String.valueOf(remainingTime));
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack(Button v) {
        // Back goes straight to the activity's back handling, not through the presenter.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.btn_done)
    public void onDone(Button v) {
        presenter.onUnlock();
    }

    /**
     * No thread mode is given, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(RecordingStartedEvent event) {
        presenter.onLock();
    }

    @OnClick(R.id.btn_next_clip)
    public void onNextClip(Button v) {
        presenter.onRelease();
    }

    @OnClick(R.id.btn_re_do)
    public void onReDo(Button v) {
        presenter.onScroll();
    }

    @OnClick(R.id.layout_btn_record)
    public void onRecord(View v) {
        presenter.onTap();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers any pending sticky PipStateEvent; presenter.onShow() follows.
        EventBus.getDefault().register(this);
        presenter.onShow();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(RecordingStoppedEvent event) {
        presenter.onHide();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PipStateEvent event) {
        if (event == null) {
            return;
        }

        int fullWidth = event.getFirstValue();
        int dx = event.getSecondValue();
        int dy = event.getThirdValue();

        // The three values are read before the sticky event is removed, so it is not delivered
        // again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);

        presenter.onGesture(fullWidth, dx, dy);
    }

    @Subscribe
    public void onEvent(PipRecordEvent event) {
        presenter.onLongPress();
    }

    @Subscribe
    public void onEvent(PipAutoStopEvent event) {
        presenter.onDoubleTap();
    }
}
