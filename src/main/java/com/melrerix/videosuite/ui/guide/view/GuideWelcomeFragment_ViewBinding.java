/*
 * Connects `GuideWelcomeFragment` to its inflated view by finding the first-name and last-name
 * fields by id and assigning them. `unbind` nulls both fields and can run only once.
 */
package com.melrerix.videosuite.ui.guide.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class GuideWelcomeFragment_ViewBinding implements Unbinder {
  public GuideWelcomeFragment target;

  @UiThread
  public GuideWelcomeFragment_ViewBinding(GuideWelcomeFragment target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or the view is not an `EditText`.
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'mEdtFirstName'", EditText.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'mEdtLastName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideWelcomeFragment target = this.target;
    // A second `unbind` throws, because the first call cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFirstName = null;
    target.mEdtLastName = null;
  }
}
