/*
 * Attaches a YearPickerDialog to its layout: it fills the year wheel picker and the two button
 * fields, then routes clicks on cancel and done to the dialog's handlers. The two clicked views
 * are held here so that unbind can strip their listeners. After unbind, the dialog's bound fields
 * are null and another unbind throws.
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

public class YearPickerDialog_ViewBinding implements Unbinder {
  public YearPickerDialog target;

  public View cancelView;

  public View doneView;

  @UiThread
  public YearPickerDialog_ViewBinding(final YearPickerDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one that is not a WheelPicker, makes this throw right away, naming the
    // field in the message.
    target.mYearPicker = Utils.findRequiredViewAsType(source, 2131296881, "field 'mYearPicker'", WheelPicker.class);
    view = Utils.findRequiredView(source, 2131296413, "field 'mCancel' and method 'onCancel'");
    target.mCancel = Utils.castView(view, 2131296413, "field 'mCancel'", Button.class);
    // Stored so unbind can reach the view after mCancel has been cleared.
    cancelView = view;
    // The debouncing listener ignores rapid repeat taps; castParam hands onCancel the view as a
    // Button.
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
    YearPickerDialog target = this.target;
    // A null target means bindings were already cleared, so the second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYearPicker = null;
    target.mCancel = null;
    target.mDone = null;

    // Clearing each listener releases the listener's captured reference to the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
