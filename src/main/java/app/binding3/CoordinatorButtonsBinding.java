/*
 * Collects the five views of the coordinator_buttons layout: a CoordinatorLayout root, two
 * Buttons, a FrameLayout and an ImageButton. bind resolves the four children one by one, reusing a
 * single id variable, and stops at the first one not found, so the exception names the earliest
 * missing view in lookup order. inflate only creates the tree and delegates to bind, so both entry
 * points share the same checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorButtonsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  /**
   * Parameter order (negative, positive, container, close) differs from field order, and bind
   * passes arguments in this parameter order, so any reordering must change both.
   */
  public CoordinatorButtonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull FrameLayout container, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.container = container;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if negativeButton is found but positiveButton is not, id is R.id.positiveButton at
    // the break and the message names that id; container and closeButton are never looked up.
    missingId: {
      id = R.id.negativeButton;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast succeeds only when the top view of the tree is a CoordinatorLayout.
      return new CoordinatorButtonsBinding((CoordinatorLayout) rootView, negativeButton,
          positiveButton, container, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
