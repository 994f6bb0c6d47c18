/*
 * Declares a month picker reporting current month and a settable selection.
 */
package app.ui.picker;

public interface MonthPicker {
    int getCurrentMonth();

    int getSelectedMonth();

    void setSelectedMonth(int month);
}
