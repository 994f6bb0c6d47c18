/*
 * Connects VideoMakerVideoControlsFragment's buttons to an inflated layout and sends their clicks
 * through debouncing listeners. Done and next fill fields and get click handlers; cancel and add
 * clip get click handlers only. Every view given a listener is kept, so unbind can remove all four
 * listeners. It may run only once.
 */
package com.melrerix.videosuite.ui.videomaker.view.fragment;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class VideoMakerVideoControlsFragment_ViewBinding implements Unbinder {
  public VideoMakerVideoControlsFragment target;

  public View viewBtnDone;

  public View viewBtnNext;

  public View viewBtnCancel;

  public View viewBtnAddClip;

  @UiThread
  public VideoMakerVideoControlsFragment_ViewBinding(
      final VideoMakerVideoControlsFragment target, View source) {
    this.target = target;

    View view;
    // The lookup message names both the field and the method, so a missing btn_done reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onDone'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is cast to Button to match onDone's parameter.
        target.onDone(Utils.castParam(v, "doClick", 0, "onDone", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNext'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNext(Utils.castParam(v, "doClick", 0, "onNext", 0, Button.class));
      }
    });
    // Cancel has no field in the fragment; the view is kept here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(Utils.castParam(v, "doClick", 0, "onCancel", 0, Button.class));
      }
    });
    // Like cancel, add clip gets only a click handler.
    view = Utils.findRequiredView(source, R.id.btn_add_clip, "method 'onAddClip'");
    viewBtnAddClip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddClip(Utils.castParam(v, "doClick", 0, "onAddClip", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMakerVideoControlsFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only done and next are fields on the fragment, so only those two are cleared there.
    target.mBtnDone = null;
    target.mBtnNext = null;

    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnAddClip.setOnClickListener(null);
    viewBtnAddClip = null;
  }
}
