/*
 * Dialog button listener that closes the dialog through ChooseRecipientActivity.dismissDialog; it
 * is the negative action of the discard prompt.
 */
package com.melrerix.videosuite.ui.chooserecipient.view;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChooseRecipientActivity.dismissDialog(dialog, which);
    }
}
