/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button fired.
 */
package app.contracts;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(){ }
    @Override
    public final void onClick(DialogInterface d, int i) {
        d.dismiss();
    }
}
