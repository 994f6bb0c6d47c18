/*
 * Binds the list panel layout, a FrameLayout root with a LinearLayout header, a RecyclerView and a
 * title TextView. bind looks them up in the order header, list, title and throws at the first
 * absent one, naming its ID's resource. Otherwise it builds the binding around the cast root. The
 * inflate overloads inflate detached, optionally attach, then call bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  public ListPanelBinding(@NonNull FrameLayout root, @NonNull LinearLayout header,
      @NonNull RecyclerView list, @NonNull TextView title) {
    this.root = root;
    this.header = header;
    this.list = list;
    this.title = title;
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
  public static ListPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      // list is a RecyclerView here, found under the app's own list ID.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of another type makes the cast throw
      // ClassCastException.
      return new ListPanelBinding((FrameLayout) rootView, header, list, title);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // The parent, if given, only supplies layout params; the root stays detached until the check
    // below.
    view = inflater.inflate(R.layout.list_panel, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
