/*
 * Binds the customer form. The constructor fills the four text fields from the layout and gives
 * the two clickable views debounced listeners that call the fragment's click methods, keeping
 * those views so unbind can detach the listeners later. unbind nulls every field and held view and
 * may run only once.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class PropertyCustomerInfoFragment_ViewBinding implements Unbinder {
  public PropertyCustomerInfoFragment target;

  public View view2131297063;

  public View view2131297092;

  @UiThread
  public PropertyCustomerInfoFragment_ViewBinding(final PropertyCustomerInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the view is missing or is not
    // an EditText, so a layout change breaks binding right away.
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'mEdtFirstName'", EditText.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.d_v_ab_customer_photo, "method 'onClickAddressBook'");
    view2131297063 = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddressBook(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_already_exists, "method 'onClickPreviousCustomer'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPreviousCustomer(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyCustomerInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtPhone = null;
    target.mEdtEmail = null;

    // Removing the listeners releases the anonymous classes that still reference the fragment
    // through the captured target.
    view2131297063.setOnClickListener(null);
    view2131297063 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
