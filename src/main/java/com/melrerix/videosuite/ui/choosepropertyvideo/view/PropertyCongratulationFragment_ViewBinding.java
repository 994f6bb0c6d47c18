package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import C2.c_2;
import C2.e_2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

/**
 * Binds the recipient text view and the Done button. Only the button gets a listener, so only it
 * is kept for unbind().
 */
public class PropertyCongratulationFragment_ViewBinding implements Unbinder {
  public PropertyCongratulationFragment target;

  public View view2131296416;

  @UiThread
  public PropertyCongratulationFragment_ViewBinding(final PropertyCongratulationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvRecipientName = e_2.f(source, R.id.tv_recipient_name, "field 'mTvRecipientName'", TextView.class);
    view = e_2.e(source, R.id.btn_done, "method 'onClickDone'");
    view2131296416 = view;
    view.setOnClickListener(new c_2(0) {
      @Override
      public void b(View clickedView) {
        // onClickDone takes a Button, so btn_done must stay a Button in the layout.
        target.onClickDone(e_2.b(clickedView, "doClick", 0, "onClickDone", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyCongratulationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field keeps the fragment from holding the old view after unbind.
    target.mTvRecipientName = null;

    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
