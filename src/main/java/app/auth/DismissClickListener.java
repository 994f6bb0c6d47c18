/*
 * Dialog button listener that dismisses its dialog on any click; both constructors build the same
 * listener.
 */
package app.auth;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    public DismissClickListener(int i) {
    }
}
