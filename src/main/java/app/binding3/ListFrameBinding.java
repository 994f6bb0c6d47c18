/*
 * Wraps a FrameLayout-rooted view tree from view_list holding one ListView that carries the
 * platform's android.R.id.list ID. inflate builds the tree, attaches it when asked, and passes the
 * root to bind. bind finds the list and either returns the binding or throws with the ID's
 * resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ListView listView;

    public ListFrameBinding(
            @NonNull FrameLayout rootView,
            @NonNull ListView listView) {
        this.rootLayout = rootView;
        this.listView = listView;
    }

    @NonNull
    public static ListFrameBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The platform list ID is used rather than an app ID, so the layout must give the
            // ListView that exact ID.
            id = android.R.id.list;
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast requires the root element to be a FrameLayout.
            return new ListFrameBinding((FrameLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_list, parent, false);
        // parent must be non-null when attachToParent is true.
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
