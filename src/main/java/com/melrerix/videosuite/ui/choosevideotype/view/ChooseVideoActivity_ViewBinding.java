/*
 * Connects five buttons in a ChooseVideoActivity's view tree to the activity's single onClick
 * method, and disconnects them on unbind. The constructor finds each required view, keeps it in a
 * field so unbind can reach it, and gives it a debouncing listener that passes the clicked view
 * on. onClick must therefore tell the buttons apart from the view it receives. unbind may run only
 * once.
 */
package com.melrerix.videosuite.ui.choosevideotype.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.melrerix.videosuite.R;

public final class ChooseVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks. unbind sets it to null and treats null as "already
   * cleared".
   */
  public ChooseVideoActivity target;

  /**
   * This field and the four below hold the bound views only so that unbind can remove their
   * listeners.
   */
  public View view2131296654;

  public View view2131297113;

  public View view2131297112;

  public View view2131296734;

  public View view2131297103;

  @UiThread
  public ChooseVideoActivity_ViewBinding(ChooseVideoActivity target) {
    // Searches from the window's decor view, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseVideoActivity_ViewBinding(final ChooseVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // missing. Binding therefore fails at once instead of on the first click.
    view = Utils.findRequiredView(source, R.id.ibSettings, "method 'onClick'");
    view2131296654 = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibVideoFormsList, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibSocial, "method 'onClick'");
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibYouTube, "method 'onClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibProperty, "method 'onClick'");
    view2131297103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous class that holds target, so the views stop
    // referencing the activity.
    view2131296654.setOnClickListener(null);
    view2131296654 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297103.setOnClickListener(null);
    view2131297103 = null;
  }
}
