/*
 * Binding used by ButterKnife.bind for the customer contact ViewHolder. The constructor finds the
 * title TextView and the details button in the row view and stores them in the holder. It throws
 * if either id is missing or the title has the wrong type. unbind clears those fields once and
 * throws if called again.
 */
package com.melrerix.videosuite.ui.videoform.view.adapter;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class CustomerContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CustomerContactListAdapter.ViewHolder target;

  @UiThread
  public CustomerContactListAdapter$ViewHolder_ViewBinding(CustomerContactListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvContactName'", TextView.class);
    target.btnDetails = Utils.findRequiredView(source, R.id.btnMore, "field 'btnDetails'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContactListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactName = null;
    target.btnDetails = null;
  }
}
