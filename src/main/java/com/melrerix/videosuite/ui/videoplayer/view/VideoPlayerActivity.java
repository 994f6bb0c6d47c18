/*
 * Plays a list of video paths full screen, using a PlaybackPresenterImpl that receives this
 * activity as its view. Setup binds the widgets and reads the path list from the launching intent.
 * onStart hands that list to the presenter, which relies on the presenter and paths being set up
 * first. The presenter then calls back to attach its player view, size and move the seek bar, show
 * the elapsed time and switch the play/pause icon.
 */
package com.melrerix.videosuite.ui.videoplayer.view;

import util.TimeFormatter;
import app.base2.BaseFullscreenActivity;
import app.videoplayer.PlayerContract.PlaybackPresenter;
import app.videoplayer.PlayerContract.PlaybackView;
import app.videoplayer.PlaybackPresenterImpl;
import app.permission2.DimensionUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrerix.videosuite.R;

import java.util.ArrayList;

public class VideoPlayerActivity extends BaseFullscreenActivity implements PlaybackView {

  /**
   * Intent extra key whose value must be a String ArrayList, read with getStringArrayListExtra.
   */
  public static final String EXTRA_VIDEO_LIST = "key.videos.list";

  /**
   * Remains null when the extra is missing, and that null is passed to loadPlaylist in onStart.
   */
  public ArrayList<String> videoPaths;

  public PlaybackPresenter presenter;

  @BindView(R.id.video_view)
  FrameLayout mVideoView;

  @BindView(R.id.sb_video_timer)
  SeekBar mSeekBar;

  @BindView(R.id.tv_video_timer)
  TextView mSeekBarTimer;

  @BindView(R.id.btn_play_pause)
  ImageButton mBtnSeekBarPlayPause;

  public VideoPlayerActivity() {
    super(0);
  }

  @Override
  public void bindPlayer(VideoPlayerView videoPlayerView) {
    // Posting defers the swap to the frame's message queue, and the null check skips it if views
    // are not bound yet.
    if (mVideoView != null) mVideoView.post(() -> addVideoView(videoPlayerView));
  }

  public final void addVideoView(VideoPlayerView videoPlayerView) {
    // Any previous player view is dropped first, so the frame only ever holds the newest one.
    mVideoView.removeAllViewsInLayout();
    mVideoView.addView(videoPlayerView);
  }

  @Override
  public void setDuration(int duration) {
    // Max and progress share the units the presenter passes, and updateProgress formats that same
    // value as text with TimeFormatter.
    if (mSeekBar != null) mSeekBar.setMax(duration);
  }

  @Override
  public void updateTime(int time) {
    if (mSeekBar != null) mSeekBar.setProgress(time);
  }

  @Override
  public void updateProgress(int time) {
    if (mSeekBarTimer != null) mSeekBarTimer.setText(TimeFormatter.format(time));
  }

  @Override
  public void setSeekListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
    if (mSeekBar != null) mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_player;
  }

  @Override
  public void initViews() {
    presenter = new PlaybackPresenterImpl(this);
  }

  @Override
  public void initContent(View view) {
    ButterKnife.bind(this);

    Intent intent = getIntent();
    if (intent != null && intent.hasExtra(EXTRA_VIDEO_LIST)) {
      // getStringArrayListExtra returns null if the extra holds another type.
      videoPaths = intent.getStringArrayListExtra(EXTRA_VIDEO_LIST);
    }
  }

  @Override
  public boolean shouldApplyDensity() {
    return false;
  }

  @Override
  public int getCreateEnterAnim() {
    return android.R.anim.fade_in;
  }

  @Override
  public int getCreateExitAnim() {
    return 2130771983;
  }

  @Override
  public int getFinishEnterAnim() {
    return 2130771982;
  }

  @Override
  public int getFinishExitAnim() {
    return android.R.anim.fade_out;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.loadPlaylist(videoPaths);
  }

  @OnClick(R.id.btn_play_pause)
  public void onClick(ImageButton btn) {
    // The button only calls resume; the icon changes only when the presenter calls
    // setControlsState.
    presenter.resume();
  }

  @Override
  public void setControlsState(boolean isPlaying, boolean loadCompleted) {
    if (mBtnSeekBarPlayPause == null) return;
    Drawable drawable = DimensionUtils.getDrawable(getActivity(),
        isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    mBtnSeekBarPlayPause.setImageDrawable(drawable);
  }

  @Override
  public Activity getActivity() {
    return this;
  }
}
