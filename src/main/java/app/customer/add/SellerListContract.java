package app.customer.add;

import android.app.Activity;

import java.util.ArrayList;

public interface SellerListContract {

    /**
     * getSelectedPosition must be a valid index into the names last shown.
     */
    interface View {
        void showSellerNames(ArrayList<String> names);

        int getSelectedPosition();

        Activity getActivity();

    }

    interface Presenter {
        void attachView(View view);

        void detachView();

        void onConfirmClick();

    }
}
