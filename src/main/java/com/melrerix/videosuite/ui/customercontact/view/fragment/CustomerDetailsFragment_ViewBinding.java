/*
 * Fills CustomerDetailsFragment's nine ContactDetailsField fields from the fragment's inflated
 * view, and clears them on unbind. It has only the two-argument constructor, because the caller
 * supplies the root view as initViews does with ButterKnife.bind(this, view). No listeners are
 * attached, so unbind only nulls fields, and it may run once.
 */
package com.melrerix.videosuite.ui.customercontact.view.fragment;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

public class CustomerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the next unbind call reads that null as "already cleared".
   */
  public CustomerDetailsFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is not found under source or the view is
   * not a ContactDetailsField.
   */
  @UiThread
  public CustomerDetailsFragment_ViewBinding(CustomerDetailsFragment target, View source) {
    this.target = target;

    target.mFldFirstName = Utils.findRequiredViewAsType(source, 2131296602, "field 'mFldFirstName'", ContactDetailsField.class);
    target.mFldLastName = Utils.findRequiredViewAsType(source, 2131296603, "field 'mFldLastName'", ContactDetailsField.class);
    target.mFldAddress = Utils.findRequiredViewAsType(source, 2131296597, "field 'mFldAddress'", ContactDetailsField.class);
    target.mFldCity = Utils.findRequiredViewAsType(source, 2131296599, "field 'mFldCity'", ContactDetailsField.class);
    target.mFldCountry = Utils.findRequiredViewAsType(source, 2131296600, "field 'mFldCountry'", ContactDetailsField.class);
    target.mFldState = Utils.findRequiredViewAsType(source, 2131296607, "field 'mFldState'", ContactDetailsField.class);
    target.mFldPhone = Utils.findRequiredViewAsType(source, 2131296605, "field 'mFldPhone'", ContactDetailsField.class);
    target.mFldEmail = Utils.findRequiredViewAsType(source, 2131296601, "field 'mFldEmail'", ContactDetailsField.class);
    target.mFldSpouseName = Utils.findRequiredViewAsType(source, 2131296606, "field 'mFldSpouseName'", ContactDetailsField.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, and a second
    // call throws.
    CustomerDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's guarded setters return early and its getters throw
    // NullPointerException.
    target.mFldFirstName = null;
    target.mFldLastName = null;
    target.mFldAddress = null;
    target.mFldCity = null;
    target.mFldCountry = null;
    target.mFldState = null;
    target.mFldPhone = null;
    target.mFldEmail = null;
    target.mFldSpouseName = null;
  }
}
