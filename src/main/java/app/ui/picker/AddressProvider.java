/*
 * Declares a resettable source of area, city and province text values.
 */
package app.ui.picker;

public interface AddressProvider {
    void reset();

    String getArea();

    String getCity();

    String getProvince();
}
