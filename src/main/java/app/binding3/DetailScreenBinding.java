/*
 * Binds the detail screen layout, a RelativeLayout root with a confirm button, a close image
 * button, a frame container, a linear content area and seven text views. The inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass it to bind.
 * bind checks eleven child IDs in order and keeps the first missing one in id, which becomes a
 * NullPointerException whose message carries the resource name. When all are present, it casts the
 * root and fills every field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once by the constructor, so an instance keeps pointing to the views
 * it was bound to.
 */
public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  public DetailScreenBinding(@NonNull RelativeLayout root, @NonNull Button confirmButton,
      @NonNull ImageButton closeButton, @NonNull FrameLayout container,
      @NonNull LinearLayout content, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView messageText, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView footerText, @NonNull TextView hintText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.container = container;
    this.content = content;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.footerText = footerText;
    this.hintText = hintText;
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
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; the labeled block either returns a binding or breaks with id set
    // to the absent view's ID.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // titleText is looked up by the heading ID.
      id = R.id.heading;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.left;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root of any type other than RelativeLayout
      // throws ClassCastException at this cast.
      return new DetailScreenBinding((RelativeLayout) rootView, confirmButton, closeButton, container,
          content, titleText, subtitleText, messageText, leftText, rightText, footerText, hintText);
    }

    String resourceName;
    // Example: if confirm, close and container are found but content is not, id still holds the
    // content ID and its resource name ends the message.
    resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {

    View view;
    // The root is created detached even when attachToParent is true; parent is still passed so the
    // root's layout params match it.
    view = inflater.inflate(R.layout.detail_screen, parent, false);

    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }
}
