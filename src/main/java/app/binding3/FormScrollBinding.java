/*
 * Holds typed references to a scrollable form's views: a header and a footer container, three text
 * inputs, a fields layout, a hint and a label, all under a ScrollView root. The inflate overloads
 * create the layout and hand its root to bind. bind looks up every child by id and calls the
 * constructor only after all of them are found, so a binding never exists with a missing view.
 * Callers then read the public final fields directly, and nothing in the class changes after
 * construction.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final EditText tagInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final TextView labelView;

  /**
   * The parameters follow a different order from the field declarations: footer comes before
   * header, and hint comes after the fields layout. bind passes its lookups in this parameter
   * order, so a direct caller must match it rather than the field order.
   */
  public FormScrollBinding(@NonNull ScrollView rootView, @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull EditText descriptionInput,
      @NonNull EditText tagInput, @NonNull EditText titleInput,
      @NonNull LinearLayout fieldsLayout, @NonNull TextView hintView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.hintView = hintView;
    this.tagInput = tagInput;
    this.titleInput = titleInput;
    this.fieldsLayout = fieldsLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so a given parent only supplies
    // layout params. Attaching is left to the explicit addView below, which needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131493004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = 2131296421;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131296423;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131296563;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = 2131296565;
      EditText tagInput = ViewBindings.findChildViewById(rootView, id);
      if (tagInput == null) {
        break missingId;
      }

      id = 2131296573;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = 2131296714;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = 2131297099;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131297117;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FormScrollBinding((ScrollView) rootView, footerContainer, headerContainer,
          descriptionInput, tagInput, titleInput, fieldsLayout, hintView, labelView);
    }
    // id still holds the last id tried, the one whose lookup failed; getResourceName turns it into
    // a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
