/*
 * Declares an abstract binding whose one bindable variable is a message string, with setMessage
 * left to subclasses such as SimpleTextBinding. The static inflate and bind methods all end in the
 * library's inflateInternal or bind with one fixed layout number and cast the result. The
 * overloads without a component fill in the default DataBindingComponent.
 */
package app.ui.layout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LoadingDataBinding extends ViewDataBinding {

    // variables
    @Bindable
    public String message;

    /**
     * localFieldCount is the number of observed slots the subclass keeps, handed on unchanged.
     */
    public LoadingDataBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setMessage(@Nullable String message);

    @Nullable
    public String getMessage() {
        return message;
    }

    // static methods
    @NonNull
    public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the library's binding for that layout number is a
        // LoadingDataBinding subclass.
        return (LoadingDataBinding)ViewDataBinding.inflateInternal(inflater, 2080505857, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LoadingDataBinding)ViewDataBinding.inflateInternal(inflater, 2080505857, null, false, bindingComponent);
    }
    public static LoadingDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoadingDataBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LoadingDataBinding)ViewDataBinding.bind(bindingComponent, view, 2080505857);
    }

    /**
     * Passes only the first three arguments to the parent, the same as the constructor above.
     * SimpleTextBinding calls this form with zero local fields.
     */
    public LoadingDataBinding(Object bindingComponent, View view, int localFieldCount, int ignored) {
        super(bindingComponent, view, localFieldCount);
    }
}
