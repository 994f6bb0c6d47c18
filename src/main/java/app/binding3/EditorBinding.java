/*
 * Binds the editor layout, a LinearLayout root with one EditText found by the value ID. Inflating
 * hands the new tree to bind. bind throws with the ID's resource name if the EditText is absent,
 * and otherwise casts the root and returns the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText editor;

  public EditorBinding(@NonNull LinearLayout root, @NonNull EditText editor) {
    this.root = root;
    this.editor = editor;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static EditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new EditorBinding((LinearLayout) rootView, editor);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // Inflates detached, with parent used only for layout params; attaching, if asked for, happens
    // in the next step.
    view = inflater.inflate(R.layout.editor, parent, false);

    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
