/*
 * Dialog button listener that only dismisses its dialog. The int constructor argument is ignored.
 */
package app.videoform6;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public DismissClickListener(int i) {
    }
}
