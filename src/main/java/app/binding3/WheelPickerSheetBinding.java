/*
 * Binds a layout whose LinearLayout root holds two buttons and a WheelPicker, all required. The
 * fields okButton and cancelButton use the same ID values as the confirm and cancel buttons of the
 * other wheel picker bindings, while the picker ID and the layout resource differ. Both inflate
 * overloads end in bind, which looks up the three children in order and throws
 * NullPointerException naming the first missing ID. getRoot and getRootLayout return the same
 * root.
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

public final class WheelPickerSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final WheelPicker picker;

    /**
     * Only stores the views; bind is the path that verifies they exist under the root.
     */
    public WheelPickerSheetBinding(
            @NonNull LinearLayout root,
            @NonNull Button okButton,
            @NonNull Button cancelButton,
            @NonNull WheelPicker picker
    ) {
        this.root = root;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.picker = picker;
    }

    @NonNull
    public static WheelPickerSheetBinding bind(@NonNull View view) {
        int okButtonId = 2131296413;
        // okButton is found under the same ID value the other wheel picker bindings use for their
        // confirm button; a non-Button view there fails with ClassCastException.
        Button okButton = (Button) ViewBindings.findChildViewById(view, okButtonId);
        if (okButton == null) {
            // The exception message ends with the missing ID's resource name, and the remaining
            // lookups are skipped.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(okButtonId))
            );
        }

        int cancelButtonId = 2131296416;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, cancelButtonId);
        if (cancelButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(cancelButtonId))
            );
        }

        int pickerId = 2131296877;
        // This picker ID is distinct from the other two wheel picker bindings, so a layout built
        // for one of them fails here.
        WheelPicker picker = (WheelPicker) ViewBindings.findChildViewById(view, pickerId);
        if (picker == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(pickerId))
            );
        }

        // The root is cast last, so a root that is not a LinearLayout fails only after all three
        // children were found.
        return new WheelPickerSheetBinding((LinearLayout) view, okButton, cancelButton, picker);
    }

    @NonNull
    public static WheelPickerSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WheelPickerSheetBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout's own root is returned and is added to the parent
        // only when attachToParent is true, which requires a non-null parent.
        View view = layoutInflater.inflate(2131492975, parent, false);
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
