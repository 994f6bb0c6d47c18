/*
 * Declares the abstract binding for a layout that holds a FrameLayout, with bindable listener and
 * Property item variables whose setters a subclass supplies. Each static inflate or bind overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed layout resource.
 * It uses DataBindingUtil.getDefaultComponent() when no component is passed, and it casts the
 * result to this type.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import adapter.ItemAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.agent.Property;

/**
 * The getters return the fields as they stand, so each is null until an implementation's setter
 * stores a value.
 */
public abstract class FrameItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  public ItemAdapter mListener;

  @Bindable
  public Property mItem;

  /**
   * The caller has already located the frame view, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setListener(@Nullable ItemAdapter listener);

  @Nullable
  public ItemAdapter getListener() {
    return mListener;
  }

  public abstract void setItem(@Nullable Property item);

  @Nullable
  public Property getItem() {
    return mItem;
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the component from DataBindingUtil.getDefaultComponent(). The new view has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload chains to the four-argument form, so the new view joins root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // 2063728640 is the layout resource of this binding
  @Deprecated
  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FrameItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728640, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FrameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FrameItemBinding) ViewDataBinding.inflateInternal(inflater, 2063728640, null, false, component);
  }

  /**
   * The view must belong to this layout, because the result of ViewDataBinding.bind is cast to FrameItemBinding.
   */
  public static FrameItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view came from another layout.
    return ((FrameItemBinding) ViewDataBinding.bind(component, view, 2063728640));
  }
}
