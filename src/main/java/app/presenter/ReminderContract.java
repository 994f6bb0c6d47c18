package app.presenter;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

/**
 * Contract for the video form host screen: each entry opens one panel of the form through
 * FragmentNavigator, inside the container the view names.
 */
public interface ReminderContract {

    interface Presenter {
        void onVideoFormClick();

        void onSellersListClick();

        void onCustomerDetailsFirstClick();

        void onCustomerDetailsSecondClick();

        void onAgreementDocumentClick();

        void onAddSellerDetailsSecondClick();

        void onCustomersListClick();

        void onAddSellerDetailsFirstClick();

        void onAgreementEmailClick();
    }

    interface View2 {
        FragmentManager getFragmentManager();

        /** The id of the container the panels are shown in. */
        @IdRes
        int getRequestCode();
    }
}
