/*
 * Declares the abstract binding for a layout with no public view fields, exposing bindable
 * PropertyAddress item and listener variables whose setters a subclass supplies. Each static
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * one fixed layout resource. It uses DataBindingUtil.getDefaultComponent() when no component is
 * passed, and it casts the result to this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import adapter.ItemAdapter;

import app.agent.PropertyAddress;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * The getters read these fields directly, so each is null until an implementation's setter assigns
 * it.
 */
public abstract class TextItemBinding extends ViewDataBinding {
  @Bindable
  public PropertyAddress mItem;

  @Bindable
  public ItemAdapter mListener;

  /**
   * Only the binding component, root and local field count are needed, because this type keeps no
   * view references of its own.
   */
  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // the last argument is ignored
  public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, int _ignored) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setter is abstract, so storing the item and scheduling a rebind are left to the
   * implementation.
   */
  public abstract void setItem(@Nullable PropertyAddress item);

  @Nullable
  public PropertyAddress getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable ItemAdapter listener);

  @Nullable
  public ItemAdapter getListener() {
    return mListener;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component from DataBindingUtil.getDefaultComponent(). The new view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload chains to the four-argument form, so the view is attached to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2063728641 is the layout resource of this binding
  @Deprecated
  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728641, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728641, null, false, component);
  }

  /**
   * The view must belong to this layout, because the result of ViewDataBinding.bind is cast to TextItemBinding.
   */
  public static TextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException when the view was not inflated from this layout.
    return ((TextItemBinding) ViewDataBinding.bind(component, view, 2063728641));
  }
}
