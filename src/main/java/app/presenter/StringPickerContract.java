/*
 * Declares a picker presenter over plain strings: an item list, an index chosen by position or
 * label, and the selected value as text.
 */
package app.presenter;

import android.app.Activity;

import java.util.ArrayList;

import picker.ListItem;

public interface StringPickerContract {
    interface Presenter {
        void setSelectedIndex(int index);

        ArrayList<ListItem> getItems();

        int selectByName(String label);

        String getSelectedValue();
    }

    interface View2 {

        Activity getActivity();
    }
}
