/*
 * Binds a LinearLayout holding a progress bar and a status text; the factories inflate
 * R.layout.view_progress_text, attach on request, and call bind, which finds both children or
 * throws naming the missing id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    public ProgressTextBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ProgressBar progressBar,
            @NonNull TextView statusText
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

    @NonNull
    public static ProgressTextBinding bind(@NonNull View view) {
        // The progress bar is looked up by the framework id android.R.id.progress, not an id from
        // the app's own R, so the layout must use that framework id.
        int id = android.R.id.progress;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, android.R.id.progress);
        if (progressBar != null) {
            id = R.id.txtStatus;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, R.id.txtStatus);
            if (statusText != null) {
                // The root is cast last, after both lookups succeed; a root that is not a
                // LinearLayout throws ClassCastException here.
                return new ProgressTextBinding((LinearLayout) view, progressBar, statusText);
            }
        }
        // id is android.R.id.progress or R.id.txtStatus, whichever lookup failed first;
        // getResourceName resolves it to a readable name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProgressTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ProgressTextBinding inflateAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(R.layout.view_progress_text, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException; bind runs after the attach.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
