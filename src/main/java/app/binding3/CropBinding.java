/*
 * Binds the crop layout, a RelativeLayout root holding two buttons and a CropImageView from the
 * cropper library. bind finds each child by ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name; otherwise it returns the binding. The inflate
 * overloads feed a newly inflated tree into bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CropBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final CropImageView cropImage;

  public CropBinding(@NonNull RelativeLayout root, @NonNull Button positiveButton,
      @NonNull Button negativeButton, @NonNull CropImageView cropImage) {
    this.root = root;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.cropImage = cropImage;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CropBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was missing; for
    // example, if positive is found but confirm is not, the message names confirm.
    int id;
    missingId: {
      id = R.id.positive;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      // negativeButton is taken from the view whose ID is confirm.
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      return new CropBinding((RelativeLayout) rootView, positiveButton, negativeButton, cropImage);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    view = inflater.inflate(R.layout.crop, parent, false);

    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
