/*
 * Binds a VehicleConditionPickerDialog's wheel picker and its two buttons to views found in a
 * given layout, and sends button clicks to the dialog's onCancel and onDone. The constructor fills
 * the dialog's fields first and keeps the two clicked views so that unbind can detach their
 * listeners later. unbind may run only once per binding, because a second call throws.
 */
package com.melrerix.videosuite.ui.videoform.view.dialog;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;

public class VehicleConditionPickerDialog_ViewBinding implements Unbinder {
  public VehicleConditionPickerDialog target;

  public View cancelView;

  public View doneView;

  @UiThread
  public VehicleConditionPickerDialog_ViewBinding(final VehicleConditionPickerDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or is not a WheelPicker, so a layout
    // change fails here at bind time rather than later in the dialog.
    target.mPicker = Utils.findRequiredViewAsType(source, 2131296880, "field 'mPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, 2131296413, "field 'mCancel' and method 'onCancel'");
    target.mCancel = Utils.castView(view, 2131296413, "field 'mCancel'", Button.class);
    // The view is kept in this binding, not only in the dialog, so unbind can still clear its
    // listener after the dialog's field has been nulled.
    cancelView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has finished. castParam then casts the clicked view to Button for onCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(Utils.castParam(v, "doClick", 0, "onCancel", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, 2131296416, "field 'mDone' and method 'onDone'");
    target.mDone = Utils.castView(view, 2131296416, "field 'mDone'", Button.class);
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDone(Utils.castParam(v, "doClick", 0, "onDone", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleConditionPickerDialog target = this.target;
    // this.target serves as the bound flag: it is null only after unbind, so a repeated unbind
    // fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPicker = null;
    target.mCancel = null;
    target.mDone = null;

    // Removing the listeners drops the anonymous classes' references to the dialog, so the views
    // no longer keep it reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
