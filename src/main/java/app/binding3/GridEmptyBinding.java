/*
 * Wraps a FrameLayout-rooted view tree from view_grid_empty containing a GridRecyclerView and a
 * TextView. inflate builds the tree, attaches it to parent when asked, and passes the root to
 * bind. bind looks up the grid first and then the text by ID; the first one not found ends the
 * lookup with a NullPointerException naming its ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrerix.videosuite.ui.customviews.GridRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GridEmptyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final GridRecyclerView gridView;

    @NonNull
    public final TextView emptyText;

    public GridEmptyBinding(
            @NonNull FrameLayout rootView,
            @NonNull GridRecyclerView gridView,
            @NonNull TextView emptyText) {
        this.rootLayout = rootView;
        this.gridView = gridView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static GridEmptyBinding bind(@NonNull View rootView) {
        int id;
        // The grid is checked before the text, so if both are missing only gridView's ID appears
        // in the message.
        missingId:
        {
            id = R.id.gridView;
            GridRecyclerView gridView = (GridRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast needs the layout's root element to be a FrameLayout.
            return new GridEmptyBinding((FrameLayout) rootView, gridView, emptyText);
        }
        // getResourceName turns the numeric ID into its package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static GridEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_grid_empty, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
