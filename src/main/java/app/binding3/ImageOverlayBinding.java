/*
 * Binds a layout whose FrameLayout root contains two required image views. Both inflate overloads
 * end in bind, which finds the two images by ID beneath the root, in declaration order, and throws
 * at the first one that is absent. The resulting binding's getRoot and getRootFrame return the
 * same FrameLayout.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    /**
     * Only stores the three views; bind is the path that checks they exist under one root.
     */
    public ImageOverlayBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond
    ) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @NonNull
    public static ImageOverlayBinding bind(@NonNull View view) {
        int imageFirstId = 2131296665;
        // A view found under this ID but not an ImageView causes ClassCastException rather than
        // the null check.
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(view, imageFirstId);
        if (imageFirst == null) {
            // The exception message carries the resource name of the missing ID, and imageSecond
            // is not looked up.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(imageFirstId))
            );
        }

        int imageSecondId = 2131296683;
        ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(view, imageSecondId);
        if (imageSecond == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(imageSecondId))
            );
        }

        // The root is cast only after both images are found, so a wrong root type fails last.
        return new ImageOverlayBinding((FrameLayout) view, imageFirst, imageSecond);
    }

    @NonNull
    public static ImageOverlayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ImageOverlayBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the returned view is the layout's own root, added to the
        // parent only when attachToParent is true.
        View view = layoutInflater.inflate(2131493024, parent, false);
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
