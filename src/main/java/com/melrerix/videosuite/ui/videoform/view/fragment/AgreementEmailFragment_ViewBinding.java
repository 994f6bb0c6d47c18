/*
 * Fills an AgreementEmailFragment's five EditText fields from a layout and nulls them again on
 * unbind. There are no click bindings, so unbind only clears fields, and it may run once per
 * binding.
 */
package com.melrerix.videosuite.ui.videoform.view.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class AgreementEmailFragment_ViewBinding implements Unbinder {
  public AgreementEmailFragment target;

  @UiThread
  public AgreementEmailFragment_ViewBinding(AgreementEmailFragment target, View source) {
    this.target = target;

    target.mEdtEmailFrom = Utils.findRequiredViewAsType(source, 2131296555, "field 'mEdtEmailFrom'", EditText.class);
    target.mEdtEmailTo = Utils.findRequiredViewAsType(source, 2131296557, "field 'mEdtEmailTo'", EditText.class);
    target.mEdtEmailCC = Utils.findRequiredViewAsType(source, 2131296554, "field 'mEdtEmailCC'", EditText.class);
    target.mEdtSubject = Utils.findRequiredViewAsType(source, 2131296571, "field 'mEdtSubject'", EditText.class);
    target.mEdtBody = Utils.findRequiredViewAsType(source, 2131296551, "field 'mEdtBody'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementEmailFragment target = this.target;
    // The nulled target marks the binding as cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtEmailFrom = null;
    target.mEdtEmailTo = null;
    target.mEdtEmailCC = null;
    target.mEdtSubject = null;
    target.mEdtBody = null;
  }
}
