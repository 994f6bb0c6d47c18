/*
 * Connects `GuideActivity` to its layout. It finds the Done and Back buttons by id, stores them in
 * the activity's fields, and routes their clicks through debouncing listeners to `onNext` and
 * `onBack`. `unbind` reverses all of this.
 */
package com.melrerix.videosuite.ui.guide.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View doneButtonView;

  public View backButtonView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so both buttons must exist somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws an `IllegalStateException` if the id is missing; the description
    // string is used in that error message.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onNext'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    doneButtonView = view;
    // `DebouncingOnClickListener` drops a second click that arrives before the first has been
    // dispatched, so a fast double tap on Done does not run `onNext` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // `castParam` casts the clicked view to `Button` so that it matches the parameter type of
        // `onNext`.
        target.onNext(Utils.castParam(clicked, "doClick", 0, "onNext", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onBack'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(Utils.castParam(clicked, "doClick", 0, "onBack", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second call to `unbind` throws, because `target` is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDone = null;
    target.mBtnBack = null;

    // Removing the listeners keeps the buttons from calling back into an activity whose fields
    // have already been cleared.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
