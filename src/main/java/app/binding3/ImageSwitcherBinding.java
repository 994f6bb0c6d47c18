/*
 * Binds the image switcher layout, a LinearLayout root with a button, an image button, an
 * ImageSwitcher, a ProgressBar and a label TextView. bind resolves the five children in order. The
 * first one that cannot be found stops the search and becomes the subject of a
 * NullPointerException carrying its resource name. The inflate overloads inflate detached, attach
 * the root when requested and delegate to bind.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageSwitcherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageSwitcher imageSwitcher;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView label;

  public ImageSwitcherBinding(@NonNull LinearLayout root, @NonNull Button button,
      @NonNull ImageButton imageButton, @NonNull ImageSwitcher imageSwitcher,
      @NonNull ProgressBar progressBar, @NonNull TextView label) {
    this.root = root;
    this.button = button;
    this.imageButton = imageButton;
    this.imageSwitcher = imageSwitcher;
    this.progressBar = progressBar;
    this.label = label;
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
  public static ImageSwitcherBinding bind(@NonNull View rootView) {
    // Set before each lookup; for example, if button and close are found but imageSwitcher is not,
    // the message names the imageSwitcher ID.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      // imageButton is bound to the view whose ID is close.
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ImageSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all five children exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ImageSwitcherBinding((LinearLayout) rootView, button, imageButton, imageSwitcher,
          progressBar, label);
    }

    String resourceName;
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ImageSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSwitcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // false keeps the inflater from attaching; parent is passed only so the root gets layout
    // params from it.
    view = inflater.inflate(R.layout.image_switcher, parent, false);

    // Attachment is done here instead; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
