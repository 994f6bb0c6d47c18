/*
 * Wraps a view tree from view_coordinator_content whose CoordinatorLayout root holds a single
 * required FrameLayout. inflate builds the tree with the parent used only for layout params,
 * attaches it when asked, and passes the root to bind. bind finds the frame by ID and throws if it
 * is absent.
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

public final class CoordinatorContentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    public CoordinatorContentBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static CoordinatorContentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The only required child; if it is missing, id still holds this value when the throw
            // below builds its message.
            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a CoordinatorLayout.
            return new CoordinatorContentBinding((CoordinatorLayout) rootView, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoordinatorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_coordinator_content, parent, false);
        // parent must be non-null when attachToParent is true.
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
