/*
 * Binds a scrolling contact form whose root is a ScrollView holding nine ContactDetailsField
 * children, one each for name, email, phone, company, address, city, state, zip and notes. inflate
 * builds the layout and hands its root to bind, or a caller passes an existing root to bind
 * directly. bind fetches each field by id in the order they are declared, and the first one that
 * is absent ends the lookup with an exception naming its resource. When all nine are present, the
 * constructor stores them together with the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerix.videosuite.ui.customercontact.view.custom.ContactDetailsField;

public final class ContactDetailsFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ContactDetailsField nameField;

  @NonNull
  public final ContactDetailsField emailField;

  @NonNull
  public final ContactDetailsField phoneField;

  @NonNull
  public final ContactDetailsField companyField;

  @NonNull
  public final ContactDetailsField addressField;

  @NonNull
  public final ContactDetailsField cityField;

  @NonNull
  public final ContactDetailsField stateField;

  @NonNull
  public final ContactDetailsField zipField;

  @NonNull
  public final ContactDetailsField notesField;

  /**
   * Assigns the fields as given; only bind checks that each field exists before calling this.
   */
  public ContactDetailsFormBinding(@NonNull final ScrollView rootView,
      @NonNull final ContactDetailsField nameField,
      @NonNull final ContactDetailsField emailField,
      @NonNull final ContactDetailsField phoneField,
      @NonNull final ContactDetailsField companyField,
      @NonNull final ContactDetailsField addressField,
      @NonNull final ContactDetailsField cityField,
      @NonNull final ContactDetailsField stateField,
      @NonNull final ContactDetailsField zipField,
      @NonNull final ContactDetailsField notesField) {
    this.rootView = rootView;
    this.nameField = nameField;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.companyField = companyField;
    this.addressField = addressField;
    this.cityField = cityField;
    this.stateField = stateField;
    this.zipField = zipField;
    this.notesField = notesField;
  }

  /**
   * Returns the root as a ScrollView, the same object getRoot returns as a plain View.
   */
  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run from nameField to notesField, so if both email and zip are absent, only email is
   * reported. A root that is not a ScrollView fails with ClassCastException after all nine lookups
   * succeed.
   */
  @NonNull
  public static ContactDetailsFormBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every break jumps past the return to the throw, leaving id set to the field that was not
    // found.
    missingId: {
      id = 2131296597;
      ContactDetailsField nameField = ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = 2131296599;
      ContactDetailsField emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = 2131296600;
      ContactDetailsField phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = 2131296601;
      ContactDetailsField companyField = ViewBindings.findChildViewById(rootView, id);
      if (companyField == null) {
        break missingId;
      }

      id = 2131296602;
      ContactDetailsField addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = 2131296603;
      ContactDetailsField cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = 2131296605;
      ContactDetailsField stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }

      id = 2131296606;
      ContactDetailsField zipField = ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      id = 2131296607;
      ContactDetailsField notesField = ViewBindings.findChildViewById(rootView, id);
      if (notesField == null) {
        break missingId;
      }

      // The cast makes the ScrollView root a precondition of bind, whether the caller inflated it
      // or passed it in.
      return new ContactDetailsFormBinding((ScrollView) rootView, nameField, emailField, phoneField,
          companyField, addressField, cityField, stateField, zipField, notesField);
    }
    // Converts the id into a resource name so the message identifies the layout entry instead of a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the form is detached and its root layout attributes are not
   * turned into container params.
   */
  @NonNull
  public static ContactDetailsFormBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is given to the inflater only so it can build matching layout params; attaching waits
    // for the check below.
    final View root = inflater.inflate(2131492971, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
