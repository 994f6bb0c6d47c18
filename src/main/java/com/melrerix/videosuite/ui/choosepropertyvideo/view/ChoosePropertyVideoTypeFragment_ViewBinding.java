/*
 * Wires the screen's two send options to the fragment. The constructor finds each required view in
 * the source layout and gives it a debounced click listener that calls the matching fragment
 * method. unbind removes both listeners, drops every reference and may run only once.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class ChoosePropertyVideoTypeFragment_ViewBinding implements Unbinder {
  public ChoosePropertyVideoTypeFragment target;

  public View view2131297104;

  public View view2131297105;

  @UiThread
  public ChoosePropertyVideoTypeFragment_ViewBinding(final ChoosePropertyVideoTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming this description, if the layout has no such view, so a
    // missing view fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.send_real_video_view, "method 'onClickSendRealVideo'");
    view2131297104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSendRealVideo(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_slide_show_view, "method 'onClickSendSlideShow'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSendSlideShow(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target was nulled by the first call, so a second unbind lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297104.setOnClickListener(null);
    view2131297104 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
