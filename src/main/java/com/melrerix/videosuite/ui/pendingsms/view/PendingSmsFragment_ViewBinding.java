/*
 * Finds the fragment's list and empty-state views under a root view and assigns them to its
 * fields, then sets those fields back to null on unbind.
 */
package com.melrerix.videosuite.ui.pendingsms.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class PendingSmsFragment_ViewBinding implements Unbinder {
  public PendingSmsFragment target;

  @UiThread
  public PendingSmsFragment_ViewBinding(PendingSmsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // broken layout fails at bind time instead of at first use.
    target.mRvSmsList = Utils.findRequiredViewAsType(source, R.id.rv_sms_list, "field 'mRvSmsList'", RecyclerView.class);
    target.mTvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'mTvListEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingSmsFragment target = this.target;
    // Clearing target first makes unbind work only once: a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSmsList = null;
    target.mTvListEmpty = null;
  }
}
