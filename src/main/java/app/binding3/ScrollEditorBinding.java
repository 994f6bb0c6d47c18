/*
 * Binds the scroll editor layout, a ScrollView root holding one EditText found by the editor ID.
 * bind throws a NullPointerException with that ID's resource name when the EditText is absent, and
 * otherwise casts the root and returns the binding. The inflate overloads inflate detached,
 * optionally attach, then call bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollEditorBinding implements ViewBinding {
  @NonNull
  public final ScrollView root;

  @NonNull
  public final EditText editor;

  public ScrollEditorBinding(@NonNull ScrollView root, @NonNull EditText editor) {
    this.root = root;
    this.editor = editor;
  }

  @NonNull
  public ScrollView getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ScrollEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editor;
      EditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException at this cast.
      return new ScrollEditorBinding((ScrollView) rootView, editor);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ScrollEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    view = inflater.inflate(R.layout.scroll_editor, parent, false);

    // Attaching happens here rather than in the inflater; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
