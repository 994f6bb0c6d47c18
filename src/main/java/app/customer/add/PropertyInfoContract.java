/*
 * Pairs a view that shows address and owner text with a presenter that attaches, detaches and
 * handles Done.
 */
package app.customer.add;

import android.app.Activity;

public interface PropertyInfoContract {

    interface View {

        void showAddress(String address);

        void showOwner(String owner);

        Activity getActivity();
    }

    interface Presenter {

        void detachView();

        void attachView(PropertyInfoContract.View view);

        void onDoneClick();
    }
}
