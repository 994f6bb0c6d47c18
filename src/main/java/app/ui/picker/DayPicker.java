/*
 * Declares a day picker keyed by year and month, tracking current and selected day.
 */
package app.ui.picker;

public interface DayPicker {
    void setDate(int year, int month);

    int getCurrentDay();

    int getMonth();

    int getSelectedDay();

    int getYear();

    void setMonth(int month);

    void setSelectedDay(int day);

    void setYear(int year);

}
