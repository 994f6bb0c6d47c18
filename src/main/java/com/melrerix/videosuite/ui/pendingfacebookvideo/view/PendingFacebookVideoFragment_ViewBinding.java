/*
 * Fills the fragment's list field and empty-text field with views found by ID under the given root
 * view. unbind sets both fields back to null. The constructor binds immediately. Because unbind
 * clears target first, a second unbind throws IllegalStateException instead of clearing the fields
 * twice.
 */
package com.melrerix.videosuite.ui.pendingfacebookvideo.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

 public class PendingFacebookVideoFragment_ViewBinding implements Unbinder {
  public PendingFacebookVideoFragment target;

  @UiThread
  public PendingFacebookVideoFragment_ViewBinding(
      PendingFacebookVideoFragment target,
      View source
  ) {
    this.target = target;

    target.mRvVideosList = Utils.findRequiredViewAsType(source, 2131296919, "field 'mRvVideosList'", RecyclerView.class);
    target.mTvListEmpty = Utils.findRequiredViewAsType(source, 2131297086, "field 'mTvListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFacebookVideoFragment target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideosList = null;
    target.mTvListEmpty = null;
  }
 }
