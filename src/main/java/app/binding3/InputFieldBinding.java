/*
 * Binds a layout whose LinearLayout root holds a required EditText and a required TextInputLayout.
 * Both inflate overloads end in bind, which looks up the two views by ID beneath the root and
 * throws NullPointerException naming the first missing ID. getRoot and getRootLayout return the
 * same root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * The constructor only stores the views; nothing here checks how input and inputLayout relate
     * to each other in the tree.
     */
    public InputFieldBinding(
            @NonNull LinearLayout root,
            @NonNull EditText input,
            @NonNull TextInputLayout inputLayout
    ) {
        this.root = root;
        this.input = input;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View view) {
        int inputId = 2131296572;
        // Each of the two lookups starts from the root, not from inside the other view, so they
        // are independent of each other.
        EditText input = (EditText) ViewBindings.findChildViewById(view, inputId);
        if (input == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(inputId))
            );
        }

        int inputLayoutId = 2131296716;
        // Requires the view under this ID to be a TextInputLayout; another type fails with
        // ClassCastException.
        TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, inputLayoutId);
        if (inputLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(inputLayoutId))
            );
        }

        // The root is cast after both lookups, so a root that is not a LinearLayout fails only
        // once both children were found.
        return new InputFieldBinding((LinearLayout) view, input, inputLayout);
    }

    @NonNull
    public static InputFieldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InputFieldBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout's own root is returned and is added to the parent
        // only in the branch below.
        View view = layoutInflater.inflate(2131492973, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
