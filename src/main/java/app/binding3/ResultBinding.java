/*
 * Declares the typed views of a result screen (one button and four text views) and a bindable slot
 * for the upload view model, on top of the data binding base class. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout id,
 * and the plain ones supply DataBindingUtil's default component. Filling the views and reacting to
 * the model live in the subclass that implements setModel.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.upload.viewmodel.VideoFormUploadViewModel;

public abstract class ResultBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * getModel reads this field, which stays null until setModel stores a model.
   */
  @Bindable
  public VideoFormUploadViewModel mModel;

  /**
   * Four of the five views are TextViews and are matched only by position, in the order title,
   * subtitle, amount, status. A subclass that swaps two of them would compile but fill the wrong
   * fields.
   */
  public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView subtitleText, TextView amountText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }

  public abstract void setModel(@Nullable VideoFormUploadViewModel model);

  @Nullable
  public VideoFormUploadViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the library, which adds the root to parent when it is true.
    return ViewDataBinding.<ResultBinding>inflateInternal(inflater, 2131492995, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ResultBinding>inflateInternal(inflater, 2131492995, null, false, component);
  }

  public static ResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the layout with this id for the cast to hold.
    return (ResultBinding)bind(component, view, 2131492995);
  }
}
