/*
 * Abstract base for a settings form binding with two TextInputEditText inputs, a title TextView
 * and a bindable SettingsViewModel. The constructor only stores the views it is given and forwards
 * localFieldCount to ViewDataBinding, and a subclass supplies setViewModel. The static inflate and
 * bind methods send a fixed layout resource and a binding component to ViewDataBinding and cast
 * the result to this class.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import settings.SettingsViewModel;

public abstract class SettingsFormBinding extends ViewDataBinding {

  @NonNull
  //1
  public final TextInputEditText firstInput;
  @NonNull
  //2
  public final TextInputEditText secondInput;
  @NonNull
  //3
  public final TextView titleView;


  /**
   * Views are stored as passed, with no null or type checks. SettingsFormBindingImpl passes 1 for
   * localFieldCount and supplies the views from its mapped array.
   */
  public SettingsFormBinding(Object bindingComponent, View view, int localFieldCount, TextInputEditText firstInput,
      TextInputEditText secondInput, TextView titleView) {
    super(bindingComponent, view, localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.titleView = titleView;
  }

  // main view model
  @Bindable
  public SettingsViewModel viewModel;

  @Nullable
  public SettingsViewModel getViewModel() {
    return viewModel;
  }

  /**
   * SettingsFormBindingImpl implements this by storing the model, marking bit 0x2 and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The cast assumes this layout id yields a SettingsFormBinding.
    return (SettingsFormBinding)ViewDataBinding.inflateInternal(inflater, 2131492997, null, false, component);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives attachToParent unchanged and handles any attachment.
    return (SettingsFormBinding)ViewDataBinding.inflateInternal(inflater, 2131492997, parent, attachToParent, component);
  }

  public static SettingsFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  //BINDING ACTION
  @Deprecated
  public static SettingsFormBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsFormBinding)ViewDataBinding.bind(component, view, 2131492997);
  }
}
