/*
 * Binds a LinearLayout holding an EditText and a label; the factories inflate R.layout.input_name,
 * attach on request, and call bind, which finds both children or throws naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final TextView labelText;

    public TextInputBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EditText inputField,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.labelText = labelText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static TextInputBinding bind(@NonNull View view) {
        // The input field is looked up first, so if both children are absent the message names
        // edtData.
        int id = R.id.edtData;
        EditText inputField = (EditText) ViewBindings.findChildViewById(view, R.id.edtData);
        if (inputField != null) {
            id = R.id.txtName;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, R.id.txtName);
            if (labelText != null) {
                // The root is cast only after both lookups succeed; a root that is not a
                // LinearLayout throws ClassCastException.
                return new TextInputBinding((LinearLayout) view, inputField, labelText);
            }
        }
        // getResourceName resolves the failed id to its package:type/entry name so the message
        // shows it readably.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static TextInputBinding inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.input_name, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; bind runs after the attach.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
