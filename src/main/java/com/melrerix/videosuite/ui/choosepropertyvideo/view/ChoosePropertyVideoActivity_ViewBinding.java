/*
 * ButterKnife binding for ChoosePropertyVideoActivity. It assigns the Next and Back button fields
 * and wires debounced click listeners on Next, Back and the settings icon to the activity's
 * handlers. All three views are kept so that unbind can detach their listeners. unbind also nulls
 * the two button fields, and it can run only once.
 */
package com.melrerix.videosuite.ui.choosepropertyvideo.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class ChoosePropertyVideoActivity_ViewBinding implements Unbinder {
  public ChoosePropertyVideoActivity target;

  public View viewBtnNext;

  public View viewBtnBack;

  public View viewSettings;

  @UiThread
  public ChoosePropertyVideoActivity_ViewBinding(ChoosePropertyVideoActivity target) {
    // The one-argument form binds against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePropertyVideoActivity_ViewBinding(final ChoosePropertyVideoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The same view then serves as both the field
    // value and the click source.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onClickNext'");
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onClickBack'");
    target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    // The settings icon gets only a listener; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.imgIconSettings, "method 'onClickSettings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettings(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePropertyVideoActivity target = this.target;
    // A repeat call throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNext = null;
    target.mBtnBack = null;

    // The listeners are detached from each kept view, so the views stop calling into the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
  }
}
