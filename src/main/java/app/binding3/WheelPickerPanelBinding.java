/*
 * Binds a layout whose LinearLayout root holds a confirm button, a cancel button and a
 * WheelPicker, all required. It uses the same button IDs as WheelPickerDialogBinding but a
 * different picker ID and layout resource. Both inflate overloads end in bind, which looks up the
 * three children in order and throws NullPointerException naming the first missing ID. getRoot and
 * getRootLayout return the one root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WheelPickerPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final WheelPicker wheelPicker;

    /**
     * Stores the views without checks; only bind ensures they come from one inflated tree.
     */
    public WheelPickerPanelBinding(
            @NonNull LinearLayout root,
            @NonNull Button confirmButton,
            @NonNull Button cancelButton,
            @NonNull WheelPicker wheelPicker
    ) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.wheelPicker = wheelPicker;
    }

    @NonNull
    public static WheelPickerPanelBinding bind(@NonNull View view) {
        int confirmButtonId = 2131296413;
        // Searches beneath the given view, and a view with this ID but another type raises
        // ClassCastException before the null check.
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, confirmButtonId);
        if (confirmButton == null) {
            // An absent button ends binding with its resource name in the message; nothing after
            // it is looked up.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(confirmButtonId))
            );
        }

        int cancelButtonId = 2131296416;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, cancelButtonId);
        if (cancelButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(cancelButtonId))
            );
        }

        int wheelPickerId = 2131296881;
        // This picker ID differs from the dialog and sheet bindings, so swapping this binding onto
        // one of their layouts fails here.
        WheelPicker wheelPicker = (WheelPicker) ViewBindings.findChildViewById(view, wheelPickerId);
        if (wheelPicker == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(wheelPickerId))
            );
        }

        // The root is cast after all three lookups, so a non-LinearLayout root fails last.
        return new WheelPickerPanelBinding((LinearLayout) view, confirmButton, cancelButton, wheelPicker);
    }

    @NonNull
    public static WheelPickerPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WheelPickerPanelBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the layout's own root, and any parent only
        // supplies layout parameters.
        View view = layoutInflater.inflate(2131492976, parent, false);
        // Adds the root to the parent only when requested; this dereferences parent, so a null
        // parent needs false.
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
