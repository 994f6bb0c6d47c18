/*
 * Declares typed fields for a form of four text inputs and three labels, plus a bindable model
 * slot, on top of the data binding base class. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The
 * non-deprecated overloads only add DataBindingUtil's default component. setModel is abstract, so
 * storing the model and rebinding belong to a concrete subclass, while getModel only reads the
 * field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import property.PropertyVideoViewModel;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextView phoneLabel;

  /**
   * getModel returns whatever was last stored here, which is null until something assigns it.
   */
  @Bindable
  public PropertyVideoViewModel model;

  /**
   * The views arrive already resolved. _localFieldCount tells the base class how many observable
   * fields the subclass tracks, and the argument order differs from the field declaration order.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText addressInput, TextInputEditText emailInput, TextInputEditText nameInput,
      TextInputEditText phoneInput, TextView emailLabel, TextView nameLabel, TextView phoneLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailLabel = emailLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
  }

  public abstract void setModel(@Nullable PropertyVideoViewModel model);

  @Nullable
  public PropertyVideoViewModel getModel() {
    return model;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed straight to the library, which adds the root to parent when it is
    // true.
    return ViewDataBinding.<FormBinding>inflateInternal(inflater, 2131492996, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<FormBinding>inflateInternal(inflater, 2131492996, null, false, component);
  }

  public static FormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FormBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of the layout with this id.
    return (FormBinding)bind(component, view, 2131492996);
  }
}
