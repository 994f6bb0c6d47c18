/*
 * Dismisses the dialog whatever button was clicked. It holds no state, so one instance can serve
 * any dialog.
 */
package app.property.search;

import android.content.DialogInterface;

import com.melrerix.property.search.view.PropertySearchFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public DialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public DialogClickListener(int i) {
    }
}
