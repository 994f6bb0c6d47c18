/*
 * Builds a list of year labels from next year down to 1900, newest first. The selected index, set
 * by setSelectedIndex or selectYear, is read back by getYear.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.Calendar;

import picker.ListItem;

public class YearPickerPresenter implements YearPickerContract.Presenter {

    public YearPickerContract.View2 view;
    public ArrayList<ListItem> years;

    public int selectedIndex;

    public YearPickerPresenter(YearPickerContract.View2 view) {
        this.view = view;
        years = new ArrayList<>();

        // With current year Y, index 0 is Y+1, index 1 is Y, and the last index, Y+1-1900, holds
        // "1900".
        for (int year = Calendar.getInstance().get(Calendar.YEAR) + 1; year >= 1900; --year) {
            years.add(new ListItem(String.valueOf(year)));
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public ArrayList<ListItem> getYears() {
        return years;
    }

    @Override
    public int selectYear(int year) {
        // A year outside the list, such as 1850, leaves the index at 0, so next year is selected.
        int selectedIndex = 0;

        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // A year of 0 means the current year, which sits at index 1. For example, selectYear(0)
        // returns 1.
        if (year == 0) {
            year = currentYear;
        }

        int length = years.size();
        for (int i = 0; i < length; i++) {
            if (years.get(i).getLabel().equals(String.valueOf(year))) {
                selectedIndex = i;
                break;
            }
        }

        this.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    @Override
    public int getYear() {
        // Parses the label back to an int. An index outside the list makes get throw
        // IndexOutOfBoundsException.
        return Integer.valueOf(getYears().get(selectedIndex).getLabel());
    }

}
