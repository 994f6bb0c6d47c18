/*
 * Binds a layout that is inflated directly into a caller's container rather than into a root of
 * its own: four buttons, a preview image and two progress bars. inflateInto inflates the layout
 * into the given parent, then runs bind on that parent, so the binding's root is the parent
 * itself. bind finds each child by id in a fixed order and throws, naming the resource, at the
 * first one that is missing. The constructor stores the views and does nothing else.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActionsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ProgressBar topProgress;

  @NonNull
  public final ProgressBar bottomProgress;

  /**
   * Keeps rootView as a plain View because it is whatever container the layout was inflated into.
   */
  public DialogActionsBinding(@NonNull final View rootView, @NonNull final Button firstButton,
      @NonNull final Button secondButton, @NonNull final Button thirdButton,
      @NonNull final Button fourthButton, @NonNull final ImageView previewImage,
      @NonNull final ProgressBar topProgress, @NonNull final ProgressBar bottomProgress) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.previewImage = previewImage;
    this.topProgress = topProgress;
    this.bottomProgress = bottomProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes any View without a cast, so the only failure is a missing child: for example, if the
   * buttons are found but previewImage is not, the error names that image's resource.
   */
  @NonNull
  public static DialogActionsBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup leaves this block through break, skipping the return, with id still holding
    // the lookup that failed.
    missingId: {
      id = 2131296422;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296430;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131296434;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131296439;
      Button fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      id = 2131296676;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131296902;
      ProgressBar topProgress = ViewBindings.findChildViewById(rootView, id);
      if (topProgress == null) {
        break missingId;
      }

      id = 2131296904;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      return new DialogActionsBinding(rootView, firstButton, secondButton, thirdButton,
          fourthButton, previewImage, topProgress, bottomProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * This is the only factory, and it always attaches the new views to parent.
   */
  @NonNull
  public static DialogActionsBinding inflateInto(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Checks explicitly, despite the annotation, so a null parent fails here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(2131493016, parent);
    // Binds parent rather than the inflated view, so getRoot returns the caller's container and
    // the lookups search its children.
    return bind(parent);
  }
}
