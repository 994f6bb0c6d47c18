/*
 * ButterKnife binding for ChoosePropertyRealVideoFragment. It wires debounced click listeners on
 * the record and gallery buttons to the fragment's handlers and keeps both views so that unbind
 * can detach them. No fields of the fragment are assigned.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class ChoosePropertyRealVideoFragment_ViewBinding implements Unbinder {
  public ChoosePropertyRealVideoFragment target;

  public View viewRecordNewVideo;

  public View viewSelectVideoFromGallery;

  @UiThread
  public ChoosePropertyRealVideoFragment_ViewBinding(final ChoosePropertyRealVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // This throws if the layout lacks the button. The quoted text only labels the error.
    view = Utils.findRequiredView(source, R.id.btnRecordNewVideo, "method 'onClickRecordNewVideo'");
    viewRecordNewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, because the handler takes a plain View.
        target.onClickRecordNewVideo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectVideoFromGallery, "method 'onClickSelectVideoFromGallery'");
    viewSelectVideoFromGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectVideoFromGallery(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePropertyRealVideoFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the listeners are removed; the views themselves belong to the fragment's layout.
    viewRecordNewVideo.setOnClickListener(null);
    viewRecordNewVideo = null;
    viewSelectVideoFromGallery.setOnClickListener(null);
    viewSelectVideoFromGallery = null;
  }
}
