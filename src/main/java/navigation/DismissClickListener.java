/*
 * Dialog button listener that closes the clicked dialog by forwarding to
 * FragmentNavigator.dismissDialogOnClick.
 */
package navigation;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.dismissDialogOnClick(dialog, which);
    }
}
