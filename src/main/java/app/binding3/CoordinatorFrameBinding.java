/*
 * Gives typed access to the coordinator_container layout, which has a CoordinatorLayout root and a
 * FrameLayout with ID frame_container. inflate delegates to inflateWithParent, which inflates the
 * layout, optionally attaches it and then calls bind. bind looks up the frame and throws if it is
 * absent, so every binding bind returns holds both views.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFrameBinding
  implements ViewBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final CoordinatorLayout rootLayout;

  public CoordinatorFrameBinding(@SuppressWarnings("unused") @NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout frameContainer) {
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CoordinatorFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static CoordinatorFrameBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind casts. parent is joined
    // by addView instead, so it must be non-null when attachToParent is true.
    @SuppressWarnings("unused")
    View root = inflater.inflate(R.layout.coordinator_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorFrameBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and leaves id naming the lookup that
    // failed. The thrown message then ends with the resource name, for example
    // package:id/frame_container.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      return new CoordinatorFrameBinding((CoordinatorLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
