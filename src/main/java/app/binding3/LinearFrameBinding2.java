/*
 * Binds a LinearLayout-rooted view tree from view_linear_frame and the one FrameLayout it must
 * hold. inflate creates the tree, adds it to parent on request, and then calls bind. bind searches
 * below the root for contentFrame and throws, naming that ID, if it is missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearFrameBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    public LinearFrameBinding2(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static LinearFrameBinding2 bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means a lookup returned null; id then still holds that
        // lookup's ID for the message.
        missingId:
        {
            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new LinearFrameBinding2((LinearLayout) rootView, contentFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LinearFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not given layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearFrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_linear_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
