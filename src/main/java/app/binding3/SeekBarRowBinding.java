/*
 * Wraps a LinearLayout-rooted row from item_seekbar_row holding a SeekBar and three TextViews.
 * inflate builds the row, attaches it to parent on request, and hands the root to bind. bind looks
 * up seek_bar, label_text, android.R.id.title and max_text in that order and throws, naming the
 * first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SeekBarRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView labelText;

    /**
     * Bound from the view with the platform ID android.R.id.title, not an app ID.
     */
    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView maxText;

    public SeekBarRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull SeekBar seekBar,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView maxText) {
        this.rootLayout = rootView;
        this.seekBar = seekBar;
        this.labelText = labelText;
        this.valueText = valueText;
        this.maxText = maxText;
    }

    @NonNull
    public static SeekBarRowBinding bind(@NonNull View rootView) {
        int id;
        // A null from any of the four lookups breaks to the throw; id then holds the ID that
        // failed.
        missingId:
        {
            id = R.id.seek_bar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Uses the platform title ID, so the layout must give the value TextView exactly that
            // ID.
            id = android.R.id.title;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Checked last; a miss here means the first three views were all found.
            id = R.id.max_text;
            TextView maxText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (maxText == null) {
                break missingId;
            }

            // The cast requires the row's root element to be a LinearLayout.
            return new SeekBarRowBinding((LinearLayout) rootView, seekBar, labelText, valueText,
                    maxText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SeekBarRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, with parent used only for layout params; adding is done below and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_seekbar_row, parent, false);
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
