package com.melrerix.videosuite.ui.videoform.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for an email address in one edit field. OK hands the entered text to the listener; Cancel
 * closes the dialog without calling it. The text given to newInstance is shown as the field's hint.
 */
public class EnterEmailDialog extends DialogFragment {

    public String email;
    public EnterEmailListener listener;

    public static EnterEmailDialog newInstance(String email, @NonNull EnterEmailListener listener) {
        EnterEmailDialog dialog = new EnterEmailDialog();
        dialog.email = email;
        dialog.listener = listener;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final EditText field = new EditText(requireContext());
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        field.setHint(email);

        return new AlertDialog.Builder(requireContext())
                .setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) {
                        listener.onEmailEntered(field.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Receives the email entered.
     */
    public abstract static class EnterEmailListener {

        /**
         * The int argument is ignored.
         */
        public EnterEmailListener(int marker) {
        }

        public abstract void onEmailEntered(String email);
    }
}
