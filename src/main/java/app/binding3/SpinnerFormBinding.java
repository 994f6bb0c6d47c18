/*
 * Binds a small form whose root is a LinearLayout holding two text inputs and a Spinner. inflate
 * creates the layout and hands its root to bind, and an existing root can also go straight to
 * bind. bind looks up the three children by id in order and throws, naming the first one missing.
 * When all three are found, the constructor stores them with the root. Nothing here sets the
 * spinner's adapter or reads the inputs.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final Spinner selectorSpinner;

  /**
   * Stores the views as given; bind is what ensures each one exists.
   */
  public SpinnerFormBinding(@NonNull final LinearLayout rootView,
      @NonNull final EditText firstInput, @NonNull final EditText secondInput,
      @NonNull final Spinner selectorSpinner) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.selectorSpinner = selectorSpinner;
  }

  /**
   * Returns the root typed as LinearLayout, the same object as getRoot.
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
   * Inputs are checked before the spinner, so a layout missing the second input and the spinner
   * reports only the second input. A root of another type throws ClassCastException after the
   * lookups.
   */
  @NonNull
  public static SpinnerFormBinding bind(@NonNull final View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each break skips the return so the throw reports the id that was not found.
    missingId: {
      id = 2131296553;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131296567;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131296987;
      Spinner selectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (selectorSpinner == null) {
        break missingId;
      }

      return new SpinnerFormBinding((LinearLayout) rootView, firstInput, secondInput,
          selectorSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpinnerFormBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * unchecked.
   */
  @NonNull
  public static SpinnerFormBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the view stays detached until
    // the optional addView.
    final View root = inflater.inflate(2131492970, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
