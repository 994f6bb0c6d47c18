/*
 * Binds the scroll_form layout, a ScrollView root with five EditText fields, two ImageViews, three
 * LinearLayout panels and a FrameLayout. bind resolves those eleven children in a fixed order,
 * inputs first, then images, then bottomPanel, footerPanel, overlayFrame and topPanel, and passes
 * them to the constructor in that same order. The first child not found stops the chain and yields
 * a NullPointerException naming that child's resource, and later children are not looked up. Both
 * inflate overloads inflate the tree and hand it to bind, so they share these checks.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText bodyInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final EditText confirmInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final LinearLayout topPanel;

  /**
   * Parameters are grouped by view type, not in field order, and bind's argument list follows this
   * grouping; adding a view means changing the fields, this signature, the assignments and the
   * call in bind together.
   */
  public ScrollFormBinding(@NonNull ScrollView rootView, @NonNull EditText bodyInput,
      @NonNull EditText confirmInput, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull EditText titleInput,
      @NonNull ImageView avatarImage, @NonNull ImageView previewImage,
      @NonNull LinearLayout bottomPanel, @NonNull LinearLayout footerPanel,
      @NonNull FrameLayout overlayFrame, @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.bodyInput = bodyInput;
    this.avatarImage = avatarImage;
    this.bottomPanel = bottomPanel;
    this.confirmInput = confirmInput;
    this.emailInput = emailInput;
    this.footerPanel = footerPanel;
    this.overlayFrame = overlayFrame;
    this.passwordInput = passwordInput;
    this.previewImage = previewImage;
    this.titleInput = titleInput;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if bodyInput through avatarImage exist but previewImage does not, id equals
    // R.id.previewImage at the break, the message names it, and the four panels are never
    // searched.
    missingId: {
      id = R.id.bodyInput;
      EditText bodyInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bodyInput == null) {
        break missingId;
      }

      id = R.id.confirmInput;
      EditText confirmInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.titleInput;
      EditText titleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The panels are looked up in the order bottom, footer, overlay, top, which decides which
      // one is reported when several are missing.
      id = R.id.bottomPanel;
      LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.footerPanel;
      LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind works only on a tree whose top view is a
      // ScrollView.
      return new ScrollFormBinding((ScrollView) rootView, bodyInput, confirmInput, emailInput,
          passwordInput, titleInput, avatarImage, previewImage, bottomPanel, footerPanel,
          overlayFrame, topPanel);
    }
    // Reached only after a break; id still holds the failed lookup's value because each step
    // assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
