/*
 * Binds a layout whose RelativeLayout root holds an image, a frame, a progress bar and four text
 * views, all required. Both inflate overloads end in bind, which looks up the seven children by ID
 * in declaration order and throws NullPointerException naming the first absent ID. A built
 * instance therefore has every field set, and getRoot and getRootLayout return the same root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once, so the binding keeps the views bind found; it never repeats a
 * lookup.
 */
public final class ProgressCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final TextView valueView;

    /**
     * Stores its arguments without checks; only bind guarantees that the views come from one
     * inflated tree.
     */
    public ProgressCardBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frame,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView dateView,
            @NonNull TextView valueView
    ) {
        this.root = root;
        this.imageView = imageView;
        this.frame = frame;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
    }

    /**
     * Accepts any inflated view with a RelativeLayout root; it adds nothing to the tree.
     */
    @NonNull
    public static ProgressCardBinding bind(@NonNull View view) {
        int imageViewId = 2131296680;
        // The lookup searches beneath the given view, and the cast means a view with this ID but
        // another type raises ClassCastException instead of reaching the null check.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, imageViewId);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(imageViewId))
            );
        }

        int frameId = 2131296732;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, frameId);
        if (frame == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(frameId))
            );
        }

        int progressBarId = 2131296896;
        // The view under this ID must be a ProgressBar; its progress values are left as the layout
        // set them, since bind only collects references.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, progressBarId);
        if (progressBar == null) {
            // Stops binding with the resource name of the missing ID in the message; the text view
            // lookups after it are not run.
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(progressBarId))
            );
        }

        // The four text views are looked up one after another, and the first absent ID ends
        // binding.
        int titleViewId = 2131297109;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, titleViewId);
        if (titleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(titleViewId))
            );
        }

        int subtitleViewId = 2131297118;
        TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, subtitleViewId);
        if (subtitleView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(subtitleViewId))
            );
        }

        int dateViewId = 2131297119;
        TextView dateView = (TextView) ViewBindings.findChildViewById(view, dateViewId);
        if (dateView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(dateViewId))
            );
        }

        int valueViewId = 2131297120;
        TextView valueView = (TextView) ViewBindings.findChildViewById(view, valueViewId);
        if (valueView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(valueViewId))
            );
        }

        // The root is cast last, so a root that is not a RelativeLayout fails only after all seven
        // children were found.
        return new ProgressCardBinding(
                (RelativeLayout) view,
                imageView,
                frame,
                progressBar,
                titleView,
                subtitleView,
                dateView,
                valueView
        );
    }

    @NonNull
    public static ProgressCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root is inflated without a parent's layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressCardBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent;
        // a given parent still supplies layout parameters.
        View view = layoutInflater.inflate(2131493027, parent, false);
        // Only this branch adds the root to the parent, and it dereferences parent, so a null
        // parent works only with false.
        if (attachToParent) {
            parent.addView(view);
        }

        // Binding follows any attaching, so a missing child throws with the view already inside
        // the parent.
        return bind(view);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
