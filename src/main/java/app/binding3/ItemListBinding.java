/*
 * Binds a list screen whose root is a LinearLayout with a header frame, a RecyclerView and two
 * text views. inflate builds the layout and passes its root to bind, or bind takes a root that
 * already exists. bind looks up the four children by id, header first, and throws at the first
 * missing one, naming its resource. Otherwise the constructor stores them with the root. Nothing
 * here sets an adapter or touches the views' contents.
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

public final class ItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * Keeps the references as given; bind verifies each child before calling this.
   */
  public ItemListBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout headerFrame, @NonNull final RecyclerView itemsList,
      @NonNull final TextView emptyText, @NonNull final TextView countText) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
    this.countText = countText;
  }

  /**
   * Gives the root as a LinearLayout, the same object getRoot returns as a View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If the header frame is missing, the error names it and the list and text views are never
   * looked up. A root that is not a LinearLayout fails with ClassCastException at the return.
   */
  @NonNull
  public static ItemListBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break skips the return so the throw reports the id that failed.
    missingId: {
      id = 2131296736;
      FrameLayout headerFrame = ViewBindings.findChildViewById(rootView, id);
      if (headerFrame == null) {
        break missingId;
      }

      id = 2131296919;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = 2131297081;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131297086;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new ItemListBinding((LinearLayout) rootView, headerFrame, itemsList, emptyText,
          countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the result is detached and its root layout attributes are not
   * turned into container params.
   */
  @NonNull
  public static ItemListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent lets the inflater build suitable layout params while keeping the view
    // detached until the check below.
    final View root = inflater.inflate(2131492972, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
