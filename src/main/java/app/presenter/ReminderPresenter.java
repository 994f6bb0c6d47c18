package app.presenter;

import app.navigation.FragmentNavigator;

/**
 * Each click opens one screen through FragmentNavigator and passes the view's request code along
 * unchanged.
 */
public class ReminderPresenter implements ReminderContract.Presenter {

    public ReminderContract.View2 view;

    public ReminderPresenter(ReminderContract.View2 view) {
        this.view = view;
    }

    @Override
    public void onVideoFormClick() {
        FragmentNavigator.showVideoForm(view.getFragmentManager(), view.getRequestCode());
    }

    @Override
    public void onSellersListClick() {
        FragmentNavigator.showSellersList(view.getFragmentManager(), view.getRequestCode(), true);
    }

    @Override
    public void onCustomerDetailsFirstClick() {
        // The first and second customer-details entries open the same screen and differ only in
        // the last argument, 1 or 2. The seller-details entries follow the same pattern.
        FragmentNavigator.showCustomerDetails(view.getFragmentManager(), view.getRequestCode(), 1);
    }

    @Override
    public void onCustomerDetailsSecondClick() {
        FragmentNavigator.showCustomerDetails(view.getFragmentManager(), view.getRequestCode(), 2);
    }

    @Override
    public void onAgreementDocumentClick() {
        FragmentNavigator.showAgreementDocument(view.getFragmentManager(), view.getRequestCode(), true);
    }

    @Override
    public void onAddSellerDetailsSecondClick() {
        FragmentNavigator.showAddSellerDetails(view.getFragmentManager(), view.getRequestCode(), 2);
    }

    @Override
    public void onCustomersListClick() {
        FragmentNavigator.showCustomersList(view.getFragmentManager(), view.getRequestCode(), true);
    }

    @Override
    public void onAddSellerDetailsFirstClick() {
        FragmentNavigator.showAddSellerDetails(view.getFragmentManager(), view.getRequestCode(), 1);
    }

    @Override
    public void onAgreementEmailClick() {
        FragmentNavigator.showAgreementEmail(view.getFragmentManager(), view.getRequestCode(), true);
    }

}
