/*
 * Turns navigation clicks and host panel requests into FragmentNavigator calls that use one
 * fragment manager and one int. It can be built over a ReminderContract.View2 directly, or over a
 * video form host view through an adapter. Each panel method delegates to one of the click
 * methods, so both interfaces share the same navigation.
 */
package app.presenter;

import app.navigation.FragmentNavigator;

public class ReminderPresenter implements ReminderContract.Presenter, presentation.VideoFormContract.Presenter {

    public ReminderContract.View2 view;

    public ReminderPresenter(ReminderContract.View2 view) {
        this.view = view;
    }

    /** For the video form host screen: the panels go into the container of its fragment manager. */
    public ReminderPresenter(presentation.VideoFormContract.View view) {
        // Adapts the host: the fragment manager comes from provideFragmentManager, and the
        // getRequestCode slot returns the container id. Every FragmentNavigator call then receives
        // that container id as its int argument.
        this.view = new ReminderContract.View2() {
            @Override
            public androidx.fragment.app.FragmentManager getFragmentManager() {
                return view.provideFragmentManager();
            }

            @Override
            public int getRequestCode() {
                return view.getContainerId();
            }
        };
    }

    @Override
    public void onVideoFormClick() {
        // The view's values are read on each call rather than cached, so they reflect the view at
        // click time.
        FragmentNavigator.showVideoForm(view.getFragmentManager(), view.getRequestCode());
    }

    @Override
    public void onSellersListClick() {
        FragmentNavigator.showSellersList(view.getFragmentManager(), view.getRequestCode(), true);
    }

    @Override
    public void onCustomerDetailsFirstClick() {
        // The first and second customer-detail variants differ only in the int passed, 1 or 2. The
        // seller-detail pair below follows the same pattern.
        FragmentNavigator.showCustomerDetails(view.getFragmentManager(), view.getRequestCode(), 1);
    }

    @Override
    public void onCustomerDetailsSecondClick() {
        FragmentNavigator.showCustomerDetails(view.getFragmentManager(), view.getRequestCode(), 2);
    }

    @Override
    public void onAgreementDocumentClick() {
        // Like the other list and agreement screens, this passes true as the last argument,
        // whereas the detail screens pass 1 or 2.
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

    // The video form host's panel events: start screen = the form; one/two = add/edit agent; default/alternate =
    // new/edit customer; three..six = agents list, customers list, agreement, agreement email.

    @Override
    public void showStartScreen() {
        onVideoFormClick();
    }

    @Override
    public void showPanelOne() {
        onAddSellerDetailsFirstClick();
    }

    @Override
    public void showPanelTwo() {
        onAddSellerDetailsSecondClick();
    }

    @Override
    public void showPanelThree() {
        onSellersListClick();
    }

    @Override
    public void showPanelFour() {
        onCustomersListClick();
    }

    @Override
    public void showPanelFive() {
        onAgreementDocumentClick();
    }

    @Override
    public void showPanelSix() {
        onAgreementEmailClick();
    }

    @Override
    public void showAlternatePanel() {
        onCustomerDetailsSecondClick();
    }

    @Override
    public void showDefaultPanel() {
        onCustomerDetailsFirstClick();
    }

}
