/*
 * Binds a layout whose FrameLayout root holds one required TextView. Both inflate overloads end in
 * bind, which finds that text view beneath the root and throws NullPointerException naming the ID
 * if it is absent; getRoot and getRootFrame return the same root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textView;

    public SimpleTextBinding(@NonNull FrameLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    public static SimpleTextBinding bind(@NonNull View view) {
        // The child is found under the platform's android.R.id.text1 rather than an app ID, so the
        // error message reports a name from the android package.
        int textViewId = android.R.id.text1;
        // A view with this ID that is not a TextView fails the cast with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, textViewId);
        if (textView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(textViewId))
            );
        }

        // The root is cast after the lookup, so a non-FrameLayout root fails only once the text
        // view is found.
        return new SimpleTextBinding((FrameLayout) view, textView);
    }

    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout's own root is returned and is attached only below.
        View view = layoutInflater.inflate(2131493026, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
