/*
 * Binds the voice recorder control views onto a VideoMakerVoiceRecorderControlsFragment and routes
 * clicks on five of them to the fragment's handler methods. The constructor looks up each id
 * inside the given source view, writes the result into the target's fields, and attaches debounced
 * click listeners. unbind later clears those fields and detaches the listeners. It must therefore
 * run after construction, and only once.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoMakerVoiceRecorderControlsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind then finds null and throws
   * IllegalStateException.
   */
  public VideoMakerVoiceRecorderControlsFragment target;

  /**
   * Each of these saved views lets unbind remove its click listener even after the matching target
   * field has been nulled.
   */
  public View layoutBtnRecordView;

  public View btnReDoView;

  public View btnBackView;

  public View btnDoneView;

  public View btnNextClipView;

  @UiThread
  public VideoMakerVoiceRecorderControlsFragment_ViewBinding(
      final VideoMakerVoiceRecorderControlsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, quoting the description string, so
    // the layout must contain every id bound here.
    view =
        Utils.findRequiredView(source, R.id.layout_btn_record, "field 'mLayoutBtnRecord' and method 'onRecord'");
    target.mLayoutBtnRecord = view;
    layoutBtnRecordView = view;
    // ButterKnife's DebouncingOnClickListener suppresses clicks arriving in quick succession, so a
    // rapid double tap reaches onRecord once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // onRecord accepts a plain View, so no cast is needed here, unlike the Button handlers
        // below.
        target.onRecord(view);
      }
    });
    target.mImgMic = Utils.findRequiredViewAsType(source, R.id.img_mic, "field 'mImgMic'", ImageView.class);
    target.mTvRecordStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_record_status, "field 'mTvRecordStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_do, "field 'mBtnReDo' and method 'onReDo'");
    // castView checks that the found view is a Button and fails with the field description if the
    // layout uses another widget type.
    target.mBtnReDo = Utils.castView(view, R.id.btn_re_do, "field 'mBtnReDo'", Button.class);
    btnReDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to Button for onReDo; the listener sits on the same
        // view that was already cast, so the types agree.
        target.onReDo(Utils.castParam(p0, "doClick", 0, "onReDo", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onBack'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(Utils.castParam(p0, "doClick", 0, "onBack", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onDone'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone(Utils.castParam(p0, "doClick", 0, "onDone", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_clip, "field 'mBtnNextClip' and method 'onNextClip'");
    target.mBtnNextClip = Utils.castView(view, R.id.btn_next_clip, "field 'mBtnNextClip'", Button.class);
    btnNextClipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClip(Utils.castParam(p0, "doClick", 0, "onNextClip", 0, Button.class));
      }
    });
    target.mTvClipRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_clip_remain_time, "field 'mTvClipRemainTime'", TextView.class);
    target.mTvClipPosition = Utils.findRequiredViewAsType(source, R.id.tv_clip_position, "field 'mTvClipPosition'", TextView.class);
    // These three layouts are bound as plain Views with no listener, so unbind only has to null
    // them.
    target.mLayoutCountdownTimerWait = Utils.findRequiredView(source, R.id.layout_countdown_timer_wait, "field 'mLayoutCountdownTimerWait'");
    target.mProgressBarCountDownTimerWait = Utils.findRequiredViewAsType(source, R.id.pb_countdown_timer_wait, "field 'mProgressBarCountDownTimerWait'", ProgressBar.class);
    target.mTvCountDownTimer = Utils.findRequiredViewAsType(source, R.id.tv_countdown_timer, "field 'mTvCountDownTimer'", TextView.class);
    target.mLayoutClipPosition = Utils.findRequiredView(source, R.id.layout_clip_position, "field 'mLayoutClipPosition'");
    target.mLayoutClipRemainTime = Utils.findRequiredView(source, R.id.layout_clip_remaiding_time, "field 'mLayoutClipRemainTime'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared through it after this.target is
    // nulled.
    VideoMakerVoiceRecorderControlsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBtnRecord = null;
    target.mImgMic = null;
    target.mTvRecordStatus = null;
    target.mBtnReDo = null;
    target.mBtnBack = null;
    target.mBtnDone = null;
    target.mBtnNextClip = null;
    target.mTvClipRemainTime = null;
    target.mTvClipPosition = null;
    target.mLayoutCountdownTimerWait = null;
    target.mProgressBarCountDownTimerWait = null;
    target.mTvCountDownTimer = null;
    target.mLayoutClipPosition = null;
    target.mLayoutClipRemainTime = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    layoutBtnRecordView.setOnClickListener(null);
    layoutBtnRecordView = null;
    btnReDoView.setOnClickListener(null);
    btnReDoView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnNextClipView.setOnClickListener(null);
    btnNextClipView = null;
  }
}
