/*
 * Binds the recipient text field and the done button of the congratulation screen. The constructor
 * sets the field and installs a debounced click listener; unbind clears the field, detaches the
 * listener and nulls the held view.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class PropertyCongratulationFragment_ViewBinding implements Unbinder {
  public PropertyCongratulationFragment target;

  public View view2131296416;

  @UiThread
  public PropertyCongratulationFragment_ViewBinding(final PropertyCongratulationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvRecipientName = Utils.findRequiredViewAsType(source, R.id.tv_recipient_name, "field 'mTvRecipientName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'onClickDone'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam casts the clicked view to Button and throws IllegalStateException naming both
        // methods if it is some other type.
        target.onClickDone(Utils.castParam(clickedView, "doClick", 0, "onClickDone", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyCongratulationFragment target = this.target;
    // target is nulled just below, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRecipientName = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
