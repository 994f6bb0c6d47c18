/*
 * Declares a year picker bounded by an adjustable start and end, with current and selected year.
 */
package app.ui.picker;

public interface YearPicker {
    void setYearRange(int start, int end);

    int getCurrentYear();

    int getSelectedYear();

    int getYearEnd();

    int getYearStart();

    void setSelectedYear(int year);

    void setYearEnd(int year);

    void setYearStart(int year);
}
