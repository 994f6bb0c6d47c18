/*
 * Binds a dialog-style layout whose LinearLayout root holds a confirm button, a cancel button and
 * a WheelPicker, all required. Both inflate overloads end in bind, which looks up the three
 * children by ID in that order and throws NullPointerException naming the first absent ID. The two
 * button IDs are the same values used by the other two wheel picker bindings, while the picker ID
 * and the layout resource differ. getRoot and getRootLayout return the same root.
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

public final class WheelPickerDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final WheelPicker wheelPicker;

    /**
     * Only stores the views; bind is the path that checks they exist under one root.
     */
    public WheelPickerDialogBinding(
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
    public static WheelPickerDialogBinding bind(@NonNull View view) {
        int confirmButtonId = 2131296413;
        // The lookup searches beneath the given view, and a view with this ID that is not a Button
        // fails with ClassCastException.
        Button confirmButton = (Button) ViewBindings.findChildViewById(view, confirmButtonId);
        if (confirmButton == null) {
            // The message ends with the resource name of the missing ID, and the later lookups are
            // skipped.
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

        int wheelPickerId = 2131296880;
        // The view under this ID must be a WheelPicker; bind only collects it and sets no data or
        // listener on it.
        WheelPicker wheelPicker = (WheelPicker) ViewBindings.findChildViewById(view, wheelPickerId);
        if (wheelPicker == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(wheelPickerId))
            );
        }

        // The root is cast last, so a root that is not a LinearLayout fails after all three
        // children were found.
        return new WheelPickerDialogBinding((LinearLayout) view, confirmButton, cancelButton, wheelPicker);
    }

    @NonNull
    public static WheelPickerDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WheelPickerDialogBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout's own root is returned rather than the parent; a
        // given parent still supplies layout parameters.
        View view = layoutInflater.inflate(2131492974, parent, false);
        // Only this branch attaches, and it dereferences parent, so a null parent is usable only
        // with false.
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
