/*
 * Declares the abstract binding for a layout that holds a CheckBox and a SquareFrameLayout, with
 * bindable listener, position and PropertyPhoto item variables whose setters a subclass supplies.
 * Each static inflate or bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one fixed layout resource. It uses
 * DataBindingUtil.getDefaultComponent() when no component is passed, and it casts the result to
 * this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import adapter.ItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.melrerix.videosuite.ui.customview.SquareFrameLayout;

import app.agent.PropertyPhoto;

/**
 * The getters return the m-prefixed fields directly, so each reads null until an implementation's
 * setter stores a value.
 */
public abstract class CheckItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SquareFrameLayout squareLayout;

  @Bindable
  public ItemAdapter mListener;

  @Bindable
  public Integer mPosition;

  @Bindable
  public PropertyPhoto mItem;

  /**
   * The caller has already located both views. _localFieldCount goes straight to ViewDataBinding
   * and sets how many observable fields the binding watches.
   */
  public CheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, SquareFrameLayout squareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.squareLayout = squareLayout;
  }

  /**
   * The setters are abstract, so storing the value and scheduling a rebind are left to the
   * subclass.
   */
  public abstract void setListener(@Nullable ItemAdapter listener);

  @Nullable
  public ItemAdapter getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable PropertyPhoto item);

  @Nullable
  public PropertyPhoto getItem() {
    return mItem;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component from DataBindingUtil.getDefaultComponent(). The new view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload chains to the four-argument form, so the view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2063728642 is the layout resource of this binding
  @Deprecated
  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CheckItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728642, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (CheckItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728642, null, false, component);
  }

  /**
   * The view must belong to this layout, because the result of ViewDataBinding.bind is cast to CheckItemBinding.
   */
  public static CheckItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view was inflated from a different layout.
    return ((CheckItemBinding) ViewDataBinding.bind(component, view, 2063728642));
  }
}
