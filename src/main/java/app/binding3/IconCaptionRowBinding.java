/*
 * Binds a row whose root is a RelativeLayout containing a linear body, an icon and a caption text.
 * inflate creates the layout and passes its root to bind, and bind can also be given an existing
 * root. bind resolves the three children by id in order and throws, naming the first missing one.
 * When all three are found, the constructor stores them with the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconCaptionRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView captionText;

  /**
   * Stores the views without checking them; bind has already checked each one.
   */
  public IconCaptionRowBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout bodyLayout, @NonNull final ImageView iconImage,
      @NonNull final TextView captionText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.captionText = captionText;
  }

  /**
   * Returns the root as a RelativeLayout, the same object as getRoot.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Order is body, icon, caption: a row missing both icon and caption reports only the icon. A
   * root of another type throws ClassCastException after the lookups.
   */
  @NonNull
  public static IconCaptionRowBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out skips the return, so the throw below runs with id set to the failed lookup.
    missingId: {
      id = 2131296702;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = 2131296887;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297073;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new IconCaptionRowBinding((RelativeLayout) rootView, bodyLayout, iconImage,
          captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconCaptionRowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is used unchecked for addView.
   */
  @NonNull
  public static IconCaptionRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies layout params without attaching; the optional addView below does the
    // attaching.
    final View root = inflater.inflate(2131493020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
