/*
 * Connects the activity's texture view field and its take-photo button to views found under a
 * root, which defaults to the window's decor view, and undoes both on unbind. Button clicks go
 * through a debouncing listener that casts the clicked view to ImageButton before calling
 * onTakePhoto.
 */
package com.melrerix.videosuite.ui.selfiephotocamera.view;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;

public class SelfiePhotoCameraActivity_ViewBinding implements Unbinder {
  public SelfiePhotoCameraActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  public View takePhotoView;

  @UiThread
  public SelfiePhotoCameraActivity_ViewBinding(SelfiePhotoCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfiePhotoCameraActivity_ViewBinding(final SelfiePhotoCameraActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture, "field 'mTextureView'", AutoFitTextureView.class);
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onTakePhoto'");
    takePhotoView = view;
    // DebouncingOnClickListener ignores clicks that follow another one too closely, so a quick
    // double tap calls takePhoto once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam throws if the clicked view is not an ImageButton, so btn_take_photo must be
        // one in the layout.
        target.onTakePhoto(Utils.castParam(clickedView, "doClick", 0, "onTakePhoto", 0, ImageButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfiePhotoCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextureView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
