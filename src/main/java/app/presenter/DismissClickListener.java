/*
 * Dialog button listener that dismisses the dialog for whichever button is clicked.
 */
package app.presenter;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener { 

    public DismissClickListener() {    
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
