package app.databinding2;

import J0.D_2;
import J0.g_2;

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
public abstract class MusicSettingsBinding extends D_2 {

    /**
     * Assign through setViewModel; in the implementation that setter marks the binding dirty, so a
     * direct write to this field is not rebound.
     */
    @Bindable
    public PropertyPhotosViewModel viewModel;

    public MusicSettingsBinding(Object component, View view, int viewsRef) {
        super(component, view, viewsRef);
    }

    /**
     * The fourth argument is not used; both constructors pass the same three values to the
     * superclass.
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
     * Overloads without a component use g_2.i(). Every inflate and bind overload passes the same
     * layout id, 2046885888, and casts the result to this class.
     */
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, g_2.i());
    }

    @Deprecated
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (MusicSettingsBinding) e0(inflater, 2046885888, null, false, component);
    }

    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, g_2.i());
    }

    @Deprecated
    @NonNull
    public static MusicSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (MusicSettingsBinding) e0(inflater, 2046885888, root, attachToRoot, component);
    }

    /**
     * Unlike inflate, bind attaches this binding to an existing view and does not create one.
     */
    public static MusicSettingsBinding bind(@NonNull View view) {
        return bind(view, g_2.i());
    }

    @Deprecated
    public static MusicSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (MusicSettingsBinding) q(component, view, 2046885888);
    }
}
