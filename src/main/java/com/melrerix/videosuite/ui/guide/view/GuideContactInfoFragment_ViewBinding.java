/*
 * Connects `GuideContactInfoFragment` to its inflated view. It finds the email field, phone field
 * and country spinner by id and assigns them to the fragment. `unbind` clears those fields once.
 */
package com.melrerix.videosuite.ui.guide.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class GuideContactInfoFragment_ViewBinding implements Unbinder {
  public GuideContactInfoFragment target;

  @UiThread
  public GuideContactInfoFragment_ViewBinding(GuideContactInfoFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view is not of the expected
    // class; the string names the field in that error.
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'mCountrySpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideContactInfoFragment target = this.target;
    // Clearing `target` first makes any later `unbind` call fail rather than null out fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmail = null;
    target.mEdtPhone = null;
    target.mCountrySpinner = null;
  }
}
