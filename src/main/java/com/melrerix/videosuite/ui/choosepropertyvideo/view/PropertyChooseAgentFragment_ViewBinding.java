package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class PropertyChooseAgentFragment_ViewBinding implements Unbinder {
  public PropertyChooseAgentFragment target;

  @UiThread
  public PropertyChooseAgentFragment_ViewBinding(PropertyChooseAgentFragment target,
      View source) {
    this.target = target;

    target.mSpinnerSelectAgent = Utils.findRequiredViewAsType(source, R.id.spinner_select_agent, "field 'mSpinnerSelectAgent'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared first, so a repeated unbind() stops at the check
    // instead of clearing fields twice.
    PropertyChooseAgentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpinnerSelectAgent = null;
  }
}
