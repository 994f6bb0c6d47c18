/*
 * Abstract base for a form binding with eight TextInputEditText fields, a title TextView and a
 * bindable FormViewModel. A subclass must supply setViewModel. The static inflate and bind
 * overloads hand a fixed layout resource and an optional binding component to ViewDataBinding and
 * cast the result to this type. That layout must therefore resolve to a binding of this class, or
 * the cast throws ClassCastException.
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
import viewmodel.FormViewModel;

public abstract class ProfileFormBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText firstInput;
  @NonNull
  public final TextInputEditText secondInput;
  @NonNull
  public final TextInputEditText thirdInput;
  @NonNull
  public final TextInputEditText fourthInput;
  @NonNull
  public final TextInputEditText fifthInput;
  @NonNull
  public final TextInputEditText sixthInput;
  @NonNull
  public final TextInputEditText seventhInput;
  @NonNull
  public final TextInputEditText eighthInput;
  @NonNull
  public final TextView titleView;

  /**
   * The views arrive already located. localFieldCount is passed straight to ViewDataBinding.
   */
  public ProfileFormBinding(Object bindingComponent, View view, int localFieldCount,
      TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput,
      TextInputEditText fourthInput, TextInputEditText fifthInput, TextInputEditText sixthInput,
      TextInputEditText seventhInput, TextInputEditText eighthInput, TextView titleView) {
    super(bindingComponent, view, localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.eighthInput = eighthInput;
    this.titleView = titleView;
  }

  @Bindable
  public FormViewModel viewModel;

  @Nullable
  public FormViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable FormViewModel viewModel);

  /**
   * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment. inflateInternal returns a general binding that is
    // then cast to this type.
    return (ProfileFormBinding)ViewDataBinding.inflateInternal(inflater, 2131492998, null, false, component);
  }

  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // attachToParent goes to inflateInternal unchanged, rather than being handled here with
    // addView as in the view bindings of this package.
    return (ProfileFormBinding)ViewDataBinding.inflateInternal(inflater, 2131492998, parent, attachToParent, component);
  }

  public static ProfileFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the same layout id and casts the returned binding to this
    // type.
    return (ProfileFormBinding)ViewDataBinding.bind(component, view, 2131492998);
  }
}
