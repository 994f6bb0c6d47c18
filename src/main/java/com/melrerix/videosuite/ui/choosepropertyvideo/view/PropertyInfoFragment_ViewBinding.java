/*
 * Connects the eight property inputs to the fragment's fields: the constructor looks each one up
 * in the source layout, and unbind nulls all eight and clears the target. There are no listeners,
 * so the binding keeps no views of its own.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.melrerix.videosuite.R;

public class PropertyInfoFragment_ViewBinding implements Unbinder {
  public PropertyInfoFragment target;

  @UiThread
  public PropertyInfoFragment_ViewBinding(PropertyInfoFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException, naming the field, if the id is absent or the view is
    // not a TextInputEditText, so the first missing input stops binding.
    target.mEdtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'mEdtPrice'", TextInputEditText.class);
    target.mEdtBeds = Utils.findRequiredViewAsType(source, R.id.edt_beds, "field 'mEdtBeds'", TextInputEditText.class);
    target.mEdtBaths = Utils.findRequiredViewAsType(source, R.id.edt_baths, "field 'mEdtBaths'", TextInputEditText.class);
    target.mEdtApprox = Utils.findRequiredViewAsType(source, R.id.edt_apprx, "field 'mEdtApprox'", TextInputEditText.class);
    target.mEdtLotSize = Utils.findRequiredViewAsType(source, R.id.edt_lot_size, "field 'mEdtLotSize'", TextInputEditText.class);
    target.mEdtYearBuilt = Utils.findRequiredViewAsType(source, R.id.edt_year_built, "field 'mEdtYearBuilt'", TextInputEditText.class);
    target.mEdtType = Utils.findRequiredViewAsType(source, R.id.edt_type, "field 'mEdtType'", TextInputEditText.class);
    target.mEdtMls = Utils.findRequiredViewAsType(source, R.id.edt_mls, "field 'mEdtMls'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the inputs can still be
    // cleared after the guard.
    PropertyInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPrice = null;
    target.mEdtBeds = null;
    target.mEdtBaths = null;
    target.mEdtApprox = null;
    target.mEdtLotSize = null;
    target.mEdtYearBuilt = null;
    target.mEdtType = null;
    target.mEdtMls = null;
  }
}
