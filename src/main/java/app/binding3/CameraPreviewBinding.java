/*
 * Gives typed access to a camera preview layout whose RelativeLayout root holds a capture
 * ImageButton and an AutoFitTextureView. inflate() creates the tree from a fixed layout resource
 * and passes the root to bind(). bind() finds both children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.selfiephotocamera.view.AutoFitTextureView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CameraPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final AutoFitTextureView textureView;

  public CameraPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton captureButton, @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.textureView = textureView;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so the returned root is the inflated layout. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(2131492914, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view for the
    // message after the block. The capture button is checked before the texture view.
    missingId: {
      id = 2131296414;
      ImageButton captureButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = 2131296449;
      AutoFitTextureView textureView = (AutoFitTextureView) ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Reached only when both views exist. A root that is not a RelativeLayout fails this cast
      // with ClassCastException.
      return new CameraPreviewBinding((RelativeLayout) rootView, captureButton, textureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
