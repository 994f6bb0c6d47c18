/*
 * Binds ChooseSenderActivity's views for ButterKnife. The constructor finds the next button,
 * footer and back views under the source view, stores the button in the activity and gives all
 * three debounced click listeners that forward to target.onClick. The clickable views are kept so
 * unbind can detach their listeners. unbind clears the activity field and references and throws
 * IllegalStateException if called again.
 */
package com.melrerix.videosuite.ui.choosesender.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class ChooseSenderActivity_ViewBinding implements Unbinder {
  public ChooseSenderActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  public View nextView;

  public View footerView;

  public View backView;

  @UiThread
  public ChooseSenderActivity_ViewBinding(ChooseSenderActivity target) {
    // Using the decor view as root lets the lookups reach every view in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSenderActivity_ViewBinding(final ChooseSenderActivity target, View source) {
    this.target = target;

    View view;
    // btn_next is both a field and a click target; a missing id throws with a message naming both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    nextView = view;
    // Clicks within one debounce window across all bound views fire once, because the flag is
    // shared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSenderActivity target = this.target;
    // A cleared target means unbind already ran, so this fails rather than detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_next = null;

    // Detaching listeners drops the views' references back to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    footerView.setOnClickListener(null);
    footerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
