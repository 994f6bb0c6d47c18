/*
 * Connects EditImageActivity to its layout. The constructor looks up the crop view by id, stores
 * it in the activity's field, and wires the cancel and done buttons to onCancel and onDone through
 * debouncing click listeners. unbind reverses this, clearing the field and both listeners; because
 * the first call nulls target, a second call throws.
 */
package com.melrerix.videosuite.ui.imageeditor;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.melrerix.videosuite.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class EditImageActivity_ViewBinding implements Unbinder {
  public EditImageActivity target;

  /**
   * Kept so unbind can detach their click listeners.
   */
  public View cancelView;

  public View doneView;

  @UiThread
  public EditImageActivity_ViewBinding(EditImageActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditImageActivity_ViewBinding(final EditImageActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, with a message naming the field or method, when the id is not
    // found under the root.
    target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.image_editor, "field 'mCropImageView'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.image_button_cancel, "method 'onCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_button_done, "method 'onDone'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCropImageView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
