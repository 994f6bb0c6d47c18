/*
 * Operations a guide screen uses to hold personal info, address and first and last name, then
 * submit them together.
 */
package app.guide;

import app.model.StringBundle;
import app.model.StringPair;

public interface GuideScreenContract {

    void setPersonalInfo(String fullName, String phone);

    StringPair getPersonalInfo();

    StringBundle getAddress();

    void setAddress(String address, String city, String state, String zipCode);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void submit();

}
