/*
 * Binds a layout whose FrameLayout root contains one required DrawingView. Both inflate overloads
 * end in bind, which finds the DrawingView by ID beneath the root and throws NullPointerException
 * naming the ID if it is absent. getRoot and getRootFrame return the same root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.drawing.view.DrawingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final DrawingView drawingView;

    public DrawingBinding(@NonNull FrameLayout root, @NonNull DrawingView drawingView) {
        this.root = root;
        this.drawingView = drawingView;
    }

    @NonNull
    public static DrawingBinding bind(@NonNull View view) {
        int drawingViewId = 2131297140;
        // The cast requires the view under this ID to be a DrawingView; any other type fails with
        // ClassCastException.
        DrawingView drawingView = (DrawingView) ViewBindings.findChildViewById(view, drawingViewId);
        if (drawingView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(drawingViewId))
            );
        }

        // The root is cast after the child lookup, so a non-FrameLayout root fails only once the
        // DrawingView has been found.
        return new DrawingBinding((FrameLayout) view, drawingView);
    }

    @NonNull
    public static DrawingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DrawingBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false, so the layout's own root is returned; the parent is used only in
        // the branch below.
        View view = layoutInflater.inflate(2131492977, parent, false);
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
