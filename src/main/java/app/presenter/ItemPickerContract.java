/*
 * Declares a picker presenter that exposes display items, tracks a selected index by position or
 * label, and returns the header at that index.
 */
package app.presenter;

import java.util.ArrayList;

import picker.ListItem;
import headers.ItemHeader;

public interface ItemPickerContract {
    interface Presenter {
        void setSelectedIndex(int index);
        ArrayList<ListItem> getItems();

        int selectByName(String label);

        ItemHeader getSelectedRecipient();
    }

    interface View2 {
    }
}
