/*
 * Shows a confirmation AlertDialog described by an AlertDialogConfig. newInstance stores the
 * config in the fragment's argument bundle, and onCreateDialog reads it back to choose the theme,
 * title, message and up to two buttons. Each button forwards its click to the config's listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class ConfirmDialogFragment extends DialogFragment {

	public static final String ARG_DATA = "dialog.data";

	public static ConfirmDialogFragment newInstance(AlertDialogConfig data) {
		Bundle args = new Bundle();
		args.putParcelable(ARG_DATA, data);
		ConfirmDialogFragment fragment = new ConfirmDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// When there are no arguments or no config, every field falls back to an empty string,
		// theme 0 and no listener. The dialog then still builds, with an empty message and no
		// buttons.
		final AlertDialogConfig data = getArguments() != null ? (AlertDialogConfig) getArguments().getParcelable(ARG_DATA) : null;
		final String title = data != null ? data.getTitle() : "";
		final String message = data != null ? data.getMessage() : "";
		final String positiveText = data != null ? data.getPositiveText() : "";
		final String negativeText = data != null ? data.getNegativeText() : "";
		final int theme = data != null ? data.getTheme() : 0;
		final AlertDialogConfig.ConfirmDialogListener listener = data != null ? data.getListener() : null;

		// A theme of 0 or below uses the activity's default dialog theme. requireActivity throws
		// if the fragment is not attached.
		AlertDialog.Builder builder = theme > 0 ? new AlertDialog.Builder(requireActivity(), theme) : new AlertDialog.Builder(requireActivity());

		// An empty title leaves the dialog without a title area instead of showing a blank one.
		if(!title.equals("") ) {
			builder.setTitle(title);
		}

		builder.setMessage(message);

		// TextUtils.isEmpty treats null like "", so each button is added only when its label has
		// text.
		if (!TextUtils.isEmpty(positiveText)) {
			builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog still closes on a click when there is no listener; nothing else
					// happens.
					if (listener != null) {
						listener.onConfirm();
					}
				}
			});
		}

		if (!TextUtils.isEmpty(negativeText)) {
			builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onCancel();
					}
				}
			});
		}

		return builder.create();
	}
}
