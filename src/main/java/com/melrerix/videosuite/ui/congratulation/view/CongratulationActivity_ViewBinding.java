/*
 * Fills CongratulationActivity's package-private view fields from a view tree and routes clicks on
 * btn_done and ib_settings to its onClick. The constructor assigns seven text views and two
 * clickable views, checking each one's type, and attaches debouncing listeners to the two
 * clickable views. unbind clears the activity's fields and the listeners, and may run only once.
 */
package com.melrerix.videosuite.ui.congratulation.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class CongratulationActivity_ViewBinding implements Unbinder {
  public CongratulationActivity target;

  /**
   * This field and view2131296654 keep the clickable views so that unbind can detach their
   * listeners.
   */
  public View view2131296416;

  public View view2131296654;

  @UiThread
  public CongratulationActivity_ViewBinding(CongratulationActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CongratulationActivity_ViewBinding(final CongratulationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the view is absent or is not a
    // TextView.
    target.tv_sender = Utils.findRequiredViewAsType(source, 2131297106, "field 'tv_sender'", TextView.class);
    target.tv_recipient = Utils.findRequiredViewAsType(source, 2131297096, "field 'tv_recipient'", TextView.class);
    target.tv_congratulations = Utils.findRequiredViewAsType(source, 2131297072, "field 'tv_congratulations'", TextView.class);
    target.tv_video_was_sent = Utils.findRequiredViewAsType(source, 2131297132, "field 'tv_video_was_sent'", TextView.class);
    target.tv_by = Utils.findRequiredViewAsType(source, 2131297069, "field 'tv_by'", TextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, 2131297115, "field 'tv_to'", TextView.class);
    target.tv_receive_notification = Utils.findRequiredViewAsType(source, 2131297095, "field 'tv_receive_notification'", TextView.class);
    // The view is found untyped first because the same view is stored both in the typed field and
    // in the listener holder. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, 2131296416, "field 'btn_done' and method 'onClick'");
    target.btn_done = Utils.castView(view, 2131296416, "field 'btn_done'", Button.class);
    view2131296416 = view;
    // Debounced, so a rapid double tap on Done starts ChooseVideoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296654, "field 'ib_settings' and method 'onClick'");
    target.ib_settings = Utils.castView(view, 2131296654, "field 'ib_settings'", ImageButton.class);
    view2131296654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    CongratulationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, any later finishView call would throw NullPointerException
    // instead of touching detached views.
    target.tv_sender = null;
    target.tv_recipient = null;
    target.tv_congratulations = null;
    target.tv_video_was_sent = null;
    target.tv_by = null;
    target.tv_to = null;
    target.tv_receive_notification = null;
    target.btn_done = null;
    target.ib_settings = null;

    // Removing the listeners releases their references to the activity.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
  }
}
