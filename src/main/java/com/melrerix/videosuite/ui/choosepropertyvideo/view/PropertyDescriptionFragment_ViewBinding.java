/*
 * Sets the fragment's description and SEO-city inputs from the layout when constructed and clears
 * them on unbind. There are no click bindings, so it holds no other views.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.melrerix.videosuite.R;

public class PropertyDescriptionFragment_ViewBinding implements Unbinder {
  public PropertyDescriptionFragment target;

  @UiThread
  public PropertyDescriptionFragment_ViewBinding(PropertyDescriptionFragment target,
      View source) {
    this.target = target;

    // Each lookup fails right away if the view is missing or is not a TextInputEditText.
    target.mEdtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'mEdtDescription'", TextInputEditText.class);
    target.mEdtSeoCities = Utils.findRequiredViewAsType(source, R.id.edt_seo_cities, "field 'mEdtSeoCities'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDescriptionFragment target = this.target;
    // A repeated unbind reaches this throw, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtDescription = null;
    target.mEdtSeoCities = null;
  }
}
