package app.customer.add;

import android.app.Activity;

public interface PropertyFormContract {

    /**
     * Each property field has a setter to fill it and a getter to read it back when
     * onSaveClick runs.
     */
    interface View {

        void setBaths(String baths);

        String getBaths();

        String getMls();

        void setMls(String mls);

        void setBeds(String value);

        String getBeds();

        void setApprox(String value);

        void setPrice(String value);

        Activity getActivity();

        String getApprox();

        void setPropertyType(String type);

        String getPrice();

        String getPropertyType();

        void setLotSize(String value);

        String getLotSize();

        void setYearBuilt(String value);

        String getYearBuilt();
    }

    interface Presenter {

        void detachView();

        void attachView(PropertyFormContract.View view);

        void onSaveClick();
    }
}
