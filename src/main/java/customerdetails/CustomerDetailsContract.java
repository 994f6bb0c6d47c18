package customerdetails;

import androidx.fragment.app.FragmentActivity;

/**
 * Customer details form (add or edit a customer): the view holds the fields, the presenter fills them from and
 * saves them to the customers table.
 */
public interface CustomerDetailsContract {

    interface VideoMakerView {
        FragmentActivity getActivity();

        boolean validate();

        String getFirstName();

        void setFirstName(String firstName);

        String getLastName();

        void setLastName(String lastName);

        String getSpouseName();

        void setSpouseName(String spouseName);

        String getAddress();

        void setAddress(String address);

        String getCity();

        void setCity(String city);

        String getState();

        void setState(String state);

        String getCountry();

        void setCountry(String country);

        String getPhone();

        void setPhone(String phone);

        String getEmail();

        void setEmail(String email);
    }

    interface VideoMakerContract {
        void init(int actionId);

        void onStart();

        void submit();
    }
}
