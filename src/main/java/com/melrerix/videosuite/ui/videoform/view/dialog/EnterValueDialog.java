package com.melrerix.videosuite.ui.videoform.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks for one text value: a titled dialog with an optional message and one edit field. The
 * confirm button hands the entered text to the callback; Cancel closes the dialog without calling
 * it. Options are also kept in the arguments; the callback is held by this instance only.
 */
public class EnterValueDialog extends DialogFragment {

    public EnterValueOptions options;
    public EnterValueCallback callback;

    public static EnterValueDialog newInstance(@NonNull EnterValueOptions options, @NonNull EnterValueCallback callback) {
        EnterValueDialog dialog = new EnterValueDialog();
        dialog.options = options;
        dialog.callback = callback;
        Bundle args = new Bundle();
        args.putString("title", options.title);
        args.putString("value", options.value);
        args.putString("hint", options.hint);
        args.putString("message", options.message);
        args.putInt("inputType", options.inputType);
        args.putInt("confirmTextResId", options.confirmTextResId);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (options == null && args != null) {
            options = new EnterValueOptions(args.getString("title"), args.getString("value"),
                    args.getString("hint"), args.getString("message"), args.getInt("inputType"),
                    args.getInt("confirmTextResId"));
        }
        final EditText field = new EditText(requireContext());
        field.setInputType(options.inputType);
        field.setHint(options.hint);
        field.setText(options.value);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(options.title)
                .setView(field)
                .setPositiveButton(options.confirmTextResId, (d, which) -> {
                    if (callback != null) {
                        callback.onValueEntered(field.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (!TextUtils.isEmpty(options.message)) {
            builder.setMessage(options.message);
        }
        return builder.create();
    }

    /**
     * What the dialog shows: title, the value the field starts with, the field's hint, a message
     * above the field, the field's input type and the confirm button's text.
     */
    public static class EnterValueOptions {
        public final String title;
        public final String value;
        public final String hint;
        public final String message;
        public final int inputType;
        public final int confirmTextResId;

        /**
         * A plain text field under a title, confirmed with OK.
         */
        public EnterValueOptions(String title, String value, String hint) {
            this(title, value, hint, null, InputType.TYPE_CLASS_TEXT, android.R.string.ok);
        }

        public EnterValueOptions(String title, String value, String hint, String message, int inputType, int confirmTextResId) {
            this.title = title;
            this.value = value;
            this.hint = hint;
            this.message = message;
            this.inputType = inputType;
            this.confirmTextResId = confirmTextResId;
        }
    }

    /**
     * Receives the value entered.
     */
    public abstract static class EnterValueCallback {

        /**
         * The int argument is ignored.
         */
        public EnterValueCallback(int marker) {
        }

        public abstract void onValueEntered(String value);
    }
}
