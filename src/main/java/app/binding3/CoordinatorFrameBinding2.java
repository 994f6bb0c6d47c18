/*
 * Binds a CoordinatorLayout-rooted view tree from view_coordinator_frame and the one FrameLayout
 * it must contain. inflate creates the tree, attaches it to parent on request, and hands the root
 * to bind. bind searches below the root for contentFrame and either returns the binding or throws,
 * naming the missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFrameBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    public CoordinatorFrameBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static CoordinatorFrameBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and reaches the throw, which reads the
        // resource name of the last id assigned.
        missingId:
        {
            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Casting the root itself means the layout's top element must be a CoordinatorLayout.
            return new CoordinatorFrameBinding2((CoordinatorLayout) rootView, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorFrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached; if attachToParent is true it is added next, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_coordinator_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public CoordinatorLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
