/*
 * Abstract data-binding base for a layout with an item grid and an empty-state text, holding the
 * bindable view model whose setter a subclass supplies. The static inflate and bind overloads all
 * funnel into ViewDataBinding's inflateInternal or bind with one fixed layout id and cast the
 * result to this type, so callers get a typed binding either from fresh inflation or from an
 * existing view.
 */
package app.databinding2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import app.photo4.PropertyPhotosViewModel;

/**
 * Data binding for a grid of items with an empty-state text.
 */
public abstract class MusicSettingsBinding extends ViewDataBinding {

    /**
     * Public and read directly by getViewModel, so it stays null until a subclass's setViewModel
     * stores a value.
     */
    @Bindable
    public PropertyPhotosViewModel viewModel;

    public MusicSettingsBinding(Object component, View view, int viewsRef) {
        super(component, view, viewsRef);
    }

    /**
     * The fourth argument is dropped, so this constructor behaves exactly like the three-argument
     * one.
     */
    public MusicSettingsBinding(Object component, View view, int viewsRef, int ignored) {
        super(component, view, viewsRef);
    }

    /**
     * Get View model
     *
     * @return viewmodel
     */
    @Nullable
    public PropertyPhotosViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Set View model
     *
     * @param viewModel viewModel
     */
    public abstract void setViewModel(@Nullable PropertyPhotosViewModel viewModel);

    /**
     * Overloads without a component use DataBindingUtil.getDefaultComponent(). Every inflate and bind overload passes the same
     * layout id, 2046885888, and casts the result to this class.
     */
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root with attachToRoot false means the inflated view has no parent and
        // gets no parent layout params.
        return (MusicSettingsBinding) inflateInternal(inflater, 2046885888, null, false, component);
    }

    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the root is not given the new view.
        return (MusicSettingsBinding) inflateInternal(inflater, 2046885888, root, attachToRoot, component);
    }

    public static MusicSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MusicSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSettingsBinding) bind(component, view, 2046885888);
    }
}
