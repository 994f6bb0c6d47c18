/*
 * Declares a year picker presenter: a list of year labels, an index chosen by position or by year,
 * and the chosen year as an int.
 */
package app.presenter;

import java.util.ArrayList;

import picker.ListItem;

public interface YearPickerContract {

    interface Presenter {
        void setSelectedIndex(int index);

        ArrayList<ListItem> getYears();

        int selectYear(int year);

        int getYear();
    }


    interface View2 {
    }
}
