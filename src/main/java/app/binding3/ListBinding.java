/*
 * Binds the list layout, a FrameLayout root holding a ListView found under the framework ID
 * android.R.id.list rather than an app ID. bind throws with that ID's resource name when the
 * ListView is absent, and otherwise casts the root and returns the binding. The inflate overloads
 * inflate the layout and pass it to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ListView list;

  public ListBinding(@NonNull FrameLayout root, @NonNull ListView list) {
    this.root = root;
    this.list = list;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The framework ID goes through the same lookup and resource-name call as app IDs, so a
      // missing list is reported by its framework name.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a FrameLayout.
      return new ListBinding((FrameLayout) rootView, list);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    view = inflater.inflate(R.layout.list, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
