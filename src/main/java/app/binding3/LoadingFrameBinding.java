/*
 * Binds a layout that is inflated into a caller's container and holds a content frame and a
 * progress bar. inflateInto inflates into the parent it is given and binds that parent, so the
 * parent is the root. bind resolves both children by id and throws, naming the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingFrameBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * rootView is the host container and is kept as a View, since bind never casts it.
   */
  public LoadingFrameBinding(@NonNull final View rootView,
      @NonNull final FrameLayout contentLayout, @NonNull final ProgressBar loadingBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * contentLayout is checked first; if it is missing, the error names it and the progress bar is
   * not looked up.
   */
  @NonNull
  public static LoadingFrameBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out here, skipping the return, with id holding the missing view's id.
    missingId: {
      id = 2131296747;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // CardItemBinding looks up its progressBar with this same id.
      id = 2131296896;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new LoadingFrameBinding(rootView, contentLayout, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingFrameBinding inflateInto(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Fails fast with the message "parent" so nothing is inflated into a null container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, and bind then searches parent for its
    // children.
    inflater.inflate(2131493017, parent);
    return bind(parent);
  }
}
