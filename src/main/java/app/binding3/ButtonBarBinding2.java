/*
 * Wraps a view tree whose root is a CoordinatorLayout and holds two buttons and a content frame
 * found inside it. inflate builds the tree from view_button_bar, optionally adds it to a parent,
 * then passes the root to bind. bind looks up each child by ID in order and either builds the
 * binding or throws, naming the first ID not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final FrameLayout contentFrame;

    public ButtonBarBinding2(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ButtonBarBinding2 bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so after a break it still names the missing view.
        int id;
        missingId:
        {
            id = R.id.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // The root itself must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ButtonBarBinding2((CoordinatorLayout) rootView, firstButton, secondButton,
                    contentFrame);
        }
        // If both buttons are found but contentFrame is not, id is R.id.contentFrame and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater uses parent only to build layout params for
        // the root; attaching happens below.
        View root = inflater.inflate(R.layout.view_button_bar, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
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
