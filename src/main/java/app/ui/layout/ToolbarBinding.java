/*
 * Declares an abstract binding that holds a Toolbar view and a PropertySearchViewModel variable.
 * ListDetailBinding extends it, passes in the toolbar from its mapped views and implements
 * setViewModel. The static inflate and bind overloads go through the library's inflateInternal or
 * bind with one fixed layout number, supply the default DataBindingComponent when none is given,
 * and cast the result.
 */
package app.ui.layout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.property.search.PropertySearchViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;

public abstract class ToolbarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    public PropertySearchViewModel viewModel;

    /**
     * The toolbar is stored as given; ListDetailBinding supplies it from index 7 of its mapped
     * views.
     */
    public ToolbarBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable PropertySearchViewModel viewModel);

    @Nullable
    public PropertySearchViewModel getViewModel() {
        // Returns the field that ListDetailBinding's setViewModel writes, which stays null until a
        // model is set.
        return viewModel;
    }

    // static methods
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding the library creates for this layout number
        // extends ToolbarBinding.
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, 2080505856, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.inflateInternal(inflater, 2080505856, null, false, bindingComponent);
    }
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ToolbarBinding)ViewDataBinding.bind(bindingComponent, view, 2080505856);
    }
}
