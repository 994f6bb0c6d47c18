/*
 * Binds a layout that is inflated into a caller's container and holds a linear content area and a
 * label text. inflateInto inflates into the given parent and runs bind on that parent, so the
 * parent becomes the root. bind finds both children by id and throws, naming the first one
 * missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LabelRowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView labelText;

  /**
   * rootView is the container the layout was inflated into, so it stays a plain View.
   */
  public LabelRowBinding(@NonNull final View rootView,
      @NonNull final LinearLayout contentLayout, @NonNull final TextView labelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Makes no cast, so the only failure is a missing child; if contentLayout is absent, labelText
   * is never looked up.
   */
  @NonNull
  public static LabelRowBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // break skips the return and leaves id on the lookup that failed.
    missingId: {
      id = 2131296705;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297078;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LabelRowBinding(rootView, contentLayout, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LabelRowBinding inflateInto(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating, whatever the annotation
    // says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, then binds parent, so getRoot returns the caller's
    // container.
    inflater.inflate(2131493018, parent);
    return bind(parent);
  }
}
