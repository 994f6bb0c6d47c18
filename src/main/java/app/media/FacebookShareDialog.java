/*
 * A confirmation dialog fragment: newInstance stores the title and description in the argument
 * Bundle and keeps the listener in a field, then onCreateDialog reads the arguments back and wires
 * the two buttons to that listener.
 */
package app.media;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks whether a video (its name as title, its url as description) is to be shared on Facebook.
 * Confirming calls FacebookShareListener.onShare with both values, cancelling calls onCancel.
 */
public class FacebookShareDialog extends DialogFragment {
    /**
     * Bundle keys that newInstance writes and onCreateDialog reads, so renaming only one side
     * leaves the dialog blank.
     */
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";

    /**
     * Only newInstance sets this field; the listener is not put in the Bundle.
     */
    private FacebookShareListener listener;

    public interface FacebookShareListener {
        void onShare(String title, String description);

        void onCancel();
    }

    public static FacebookShareDialog newInstance(String title, String description,
                                                  @NonNull FacebookShareListener listener) {
        FacebookShareDialog dialog = new FacebookShareDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_DESCRIPTION, description);
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments both values are null, which gives an untitled, empty dialog whose OK
        // button still passes nulls to onShare.
        final String title = args != null ? args.getString(ARG_TITLE) : null;
        final String description = args != null ? args.getString(ARG_DESCRIPTION) : null;
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // These checks let a dialog without a listener simply close on either button.
                    if (listener != null) {
                        listener.onShare(title, description);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
