/*
 * Wires the fragment's widgets and click handlers as a ButterKnife binding. The constructor looks
 * up each required view in the inflated layout and stores it on the target fragment. For the six
 * clickable views it also installs a debouncing click listener that forwards to the matching
 * fragment method. unbind reverses this: it nulls the fragment's view fields, detaches each
 * listener, drops its own references, and may run only once per binding.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoMakerPipControlsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  public VideoMakerPipControlsFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the same holds for the other view
   * fields below.
   */
  public View viewReDo;

  public View viewBack;

  public View viewDone;

  public View viewNextClip;

  public View viewSelectPipVideo;

  public View viewRecord;

  /**
   * Must be built on the main thread, since it looks up views and sets listeners.
   */
  @UiThread
  public VideoMakerPipControlsFragment_ViewBinding(final VideoMakerPipControlsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is missing
    // from the layout; castView does the same if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_re_do, "field 'mBtnReDo' and method 'onReDo'");
    target.mBtnReDo = Utils.castView(view, R.id.btn_video_maker_pip_controls_re_do, "field 'mBtnReDo'", Button.class);
    viewReDo = view;
    // DebouncingOnClickListener drops a click that arrives right after another bound click, before
    // the main thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam converts the clicked View into the Button parameter that onReDo declares.
        target.onReDo(Utils.castParam(v, "doClick", 0, "onReDo", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_back, "field 'mBtnBack' and method 'onBack'");
    target.mBtnBack = Utils.castView(view, R.id.btn_video_maker_pip_controls_back, "field 'mBtnBack'", Button.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(Utils.castParam(v, "doClick", 0, "onBack", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_done, "field 'mBtnDone' and method 'onDone'");
    target.mBtnDone = Utils.castView(view, R.id.btn_video_maker_pip_controls_done, "field 'mBtnDone'", Button.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone(Utils.castParam(v, "doClick", 0, "onDone", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_next_item, "field 'mBtnNextClip' and method 'onNextClip'");
    target.mBtnNextClip = Utils.castView(view, R.id.btn_video_maker_pip_controls_next_item, "field 'mBtnNextClip'", Button.class);
    viewNextClip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClip(Utils.castParam(v, "doClick", 0, "onNextClip", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_select_pip_video, "field 'mBtnSelectPipVideo' and method 'onSelectPip'");
    target.mBtnSelectPipVideo = Utils.castView(view, R.id.btn_video_maker_pip_controls_select_pip_video, "field 'mBtnSelectPipVideo'", Button.class);
    viewSelectPipVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectPip(Utils.castParam(v, "doClick", 0, "onSelectPip", 0, Button.class));
      }
    });
    // These views only display data and get no listener, so unbind needs no extra reference for
    // them.
    target.mTvClipRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_video_maker_pip_controls_time_remain_value, "field 'mTvClipRemainTime'", TextView.class);
    target.mTvClipPosition = Utils.findRequiredViewAsType(source, R.id.tv_video_maker_pip_controls_clip_position, "field 'mTvClipPosition'", TextView.class);
    target.mLayoutCountdownTimerWait = Utils.findRequiredView(source, R.id.layout_video_maker_pip_controls_countdown_timer_wait, "field 'mLayoutCountdownTimerWait'");
    target.mProgressBarCountDownTimerWait = Utils.findRequiredViewAsType(source, R.id.pb_video_maker_pip_wait_calculation, "field 'mProgressBarCountDownTimerWait'", ProgressBar.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_video_maker_pip_preview_countdown_wait, "field 'mTvCountDownTimer'", TextView.class);
    target.mLayoutClipPosition = Utils.findRequiredView(source, R.id.layout_video_maker_pip_controls_clip_position, "field 'mLayoutClipPosition'");
    target.mLayoutClipRemainTime = Utils.findRequiredView(source, R.id.layout_video_maker_pip_controls_time_remain, "field 'mLayoutClipRemainTime'");
    target.mPipCameraLayout = Utils.findRequiredViewAsType(source, R.id.layout_video_maker_pip_controls_pip_camera_preview, "field 'mPipCameraLayout'", FrameLayout.class);
    target.mPipPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_video_maker_pip_controls_pip_player_preview, "field 'mPipPlayerLayout'", FrameLayout.class);
    target.mPipPreviewLayout = Utils.findRequiredView(source, R.id.layout_video_maker_pip_preview, "field 'mPipPreviewLayout'");
    view = Utils.findRequiredView(source, R.id.btn_video_maker_pip_controls_record, "field 'mBtnRecord' and method 'onStartStopRecord'");
    // The record view is stored as a plain View, so no cast is needed, and its click passes the
    // View straight to onStartStopRecord.
    target.mBtnRecord = view;
    viewRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartStopRecord(v);
      }
    });
    target.mTvCameraLoading = Utils.findRequiredViewAsType(source, R.id.tv_video_maker_pip_controls_loading, "field 'mTvCameraLoading'", TextView.class);
  }

  /**
   * Overrides must call super.unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoMakerPipControlsFragment target = this.target;
    // A second unbind fails here, for example if onDestroy ran twice with the same Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the fragment's setters and posted runnables return early
    // after destroy.
    target.mBtnReDo = null;
    target.mBtnBack = null;
    target.mBtnDone = null;
    target.mBtnNextClip = null;
    target.mBtnSelectPipVideo = null;
    target.mTvClipRemainTime = null;
    target.mTvClipPosition = null;
    target.mLayoutCountdownTimerWait = null;
    target.mProgressBarCountDownTimerWait = null;
    target.mTvCountDownTimer = null;
    target.mLayoutClipPosition = null;
    target.mLayoutClipRemainTime = null;
    target.mPipCameraLayout = null;
    target.mPipPlayerLayout = null;
    target.mPipPreviewLayout = null;
    target.mBtnRecord = null;
    target.mTvCameraLoading = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment.
    viewReDo.setOnClickListener(null);
    viewReDo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewNextClip.setOnClickListener(null);
    viewNextClip = null;
    viewSelectPipVideo.setOnClickListener(null);
    viewSelectPipVideo = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
  }
}
