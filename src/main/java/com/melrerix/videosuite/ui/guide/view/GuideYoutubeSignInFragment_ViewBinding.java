/*
 * Connects `GuideYoutubeSignInFragment`'s sign-in button to `onSignIn` through a debouncing click
 * listener. `unbind` removes the listener and drops the references.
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

public class GuideYoutubeSignInFragment_ViewBinding implements Unbinder {
  public GuideYoutubeSignInFragment target;

  public View signInButtonView;

  @UiThread
  public GuideYoutubeSignInFragment_ViewBinding(final GuideYoutubeSignInFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no `btn_signin`; the description names the method it is bound to.
    view = Utils.findRequiredView(source, R.id.btn_signin, "method 'onSignIn'");
    signInButtonView = view;
    // Debouncing keeps a rapid double tap from starting sign-in twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignIn(Utils.castParam(clicked, "doClick", 0, "onSignIn", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideYoutubeSignInFragment target = this.target;
    // After the first `unbind`, `target` is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener stops later taps from reaching a fragment that has been unbound.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
  }
}
