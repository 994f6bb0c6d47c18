/*
 * Binds ChooseRecipientActivity's views for ButterKnife. The constructor looks up each required
 * view by id under the source view and stores the button and the four text fields in the
 * activity's fields. It also attaches debounced click listeners to five views, each forwarding to
 * target.onClick. References to those five clickable views are kept so that unbind can detach the
 * listeners and clear every field. unbind works once; a second call throws IllegalStateException.
 */
package com.melrerix.videosuite.ui.chooserecipient.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class ChooseRecipientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ChooseRecipientActivity target;

  public View nextView;

  public View footerView;

  public View backView;

  public View pickContactView;

  public View browseCustomersView;

  @UiThread
  public ChooseRecipientActivity_ViewBinding(ChooseRecipientActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseRecipientActivity_ViewBinding(final ChooseRecipientActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    // ButterKnife's debouncing uses one flag shared by all such listeners, so a second click on
    // any bound view before the main thread re-enables the flag is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The text fields get no listener, so no view reference is kept for them.
    target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_user_first_name, "field 'mEdtFirstName'", EditText.class);
    target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.btn_user_last_name, "field 'mEdtLastName'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.btn_user_phone_number, "field 'mEdtPhone'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_user_email, "field 'mEdtEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_footer, "method 'onClick'");
    footerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_contact, "method 'onClick'");
    pickContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_browse_previous_customers, "method 'onClick'");
    browseCustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRecipientActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNext = null;
    target.mEdtFirstName = null;
    target.mEdtLastName = null;
    target.mEdtPhone = null;
    target.mEdtEmail = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // back into it.
    nextView.setOnClickListener(null);
    nextView = null;
    footerView.setOnClickListener(null);
    footerView = null;
    backView.setOnClickListener(null);
    backView = null;
    pickContactView.setOnClickListener(null);
    pickContactView = null;
    browseCustomersView.setOnClickListener(null);
    browseCustomersView = null;
  }
}
