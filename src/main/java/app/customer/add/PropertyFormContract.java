package app.customer.add;

import android.app.Activity;

public interface PropertyFormContract {

    /**
     * Each address and contact field has a setter to fill it and a getter to read it back when
     * onSaveClick runs.
     */
    interface View {

        void setCity(String city);

        String getCity();

        String getStreet();

        void setStreet(String street);

        void setZipCode(String value);

        String getZipCode();

        void setState(String value);

        void setCountry(String value);

        Activity getActivity();

        String getState();

        void setPhone(String phone);

        String getCountry();

        String getPhone();

        void setEmail(String value);

        String getEmail();

        void setWebsite(String value);

        String getWebsite();
    }

    interface Presenter {

        void detachView();

        void attachView(PropertyFormContract.View view);

        void onSaveClick();
    }
}
