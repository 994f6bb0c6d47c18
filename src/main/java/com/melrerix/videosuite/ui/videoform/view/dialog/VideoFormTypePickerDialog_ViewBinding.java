/*
 * Wires a VideoFormTypePickerDialog to its layout by storing the form-type wheel picker and the
 * cancel and done buttons in the dialog's fields. Clicks on the buttons are passed to onCancel and
 * onDone through debouncing listeners. The constructor must run before the dialog touches those
 * fields, and unbind undoes all of it exactly once.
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

public class VideoFormTypePickerDialog_ViewBinding implements Unbinder {
  public VideoFormTypePickerDialog target;

  public View cancelView;

  public View doneView;

  @UiThread
  public VideoFormTypePickerDialog_ViewBinding(final VideoFormTypePickerDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the view is absent or is not a WheelPicker, rather than leaving the
    // field null.
    target.mFormTypePicker = Utils.findRequiredViewAsType(source, 2131296877, "field 'mFormTypePicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, 2131296413, "field 'mCancel' and method 'onCancel'");
    target.mCancel = Utils.castView(view, 2131296413, "field 'mCancel'", Button.class);
    // cancelView is kept so unbind can remove this listener; the dialog's own mCancel field is
    // nulled separately.
    cancelView = view;
    // Repeated fast taps are debounced, and the clicked view is cast to Button before onCancel
    // receives it.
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
    VideoFormTypePickerDialog target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFormTypePicker = null;
    target.mCancel = null;
    target.mDone = null;

    // Detaching the listeners breaks the link from the button views back to the dialog held by the
    // anonymous listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
