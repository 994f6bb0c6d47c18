/*
 * Gives typed access to the ConstraintLayout root of the constraint_container layout. Both inflate
 * methods lead into bind. bind rejects null and casts the root, and looks up no child views, so
 * rootLayout is the only view the binding holds.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    public @NonNull ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public @NonNull View getRoot() {
        return this.rootLayout;
    }

    // метод выполняет создание ConstraintBinding путём "раздувания" макета.
    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
            return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ConstraintBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @SuppressWarnings("unused") @Nullable ViewGroup parent,
            boolean attachToParent) {
            // Passing attach false makes the inflater return the layout's own root rather than
            // parent. Parent still supplies layout params, and it is dereferenced below, so it
            // must be non-null when attachToParent is true.
            @SuppressWarnings("unused") View root = inflater.inflate(R.layout.constraint_container, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
            return bind(root);
    }

    @NonNull
    public static ConstraintBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root view of any other type fails here with ClassCastException.
        return new ConstraintBinding((ConstraintLayout) rootView);
    }
}
