/*
 * Wraps the view tree of the coordinator layout and exposes its one required child as a typed
 * field. Either inflate overload creates the tree and hands it to bind, which looks up the child
 * and builds the instance. bind can also be called on a tree inflated elsewhere.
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

public final class CoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final FrameLayout container;

  public CoordinatorBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the code after the labeled block can name it in the
    // exception.
    int id;
    missingId: {
      id = R.id.mainContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
      return new CoordinatorBinding((CoordinatorLayout) rootView, container);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attaching is left to this method.
    view = inflater.inflate(R.layout.coordinator, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
