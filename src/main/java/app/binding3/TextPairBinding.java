/*
 * Binds a two-text layout, a RelativeLayout root with two TextViews. bind finds the text ID before
 * the value ID and throws at the first one missing, naming its resource. The inflate overloads
 * inflate the layout without attaching it and pass it to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public TextPairBinding(@NonNull RelativeLayout root, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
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
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // subtitle is taken from the view with the text ID.
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.value;
      // title is taken from the view with the value ID.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; ClassCastException follows if the root is not a
      // RelativeLayout.
      return new TextPairBinding((RelativeLayout) rootView, subtitle, title);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // Passing parent with false gives the root layout params from parent without adding it; the
    // next step adds it on request.
    view = inflater.inflate(R.layout.text_pair, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
