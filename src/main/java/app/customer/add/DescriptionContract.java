package app.customer.add;

import android.app.Activity;

public interface DescriptionContract {

    interface View {

        void setTitle(String value);

        void setNotes(String value);

        String getTitle();

        Activity getActivity();

        String getDescription();
    }

    /**
     * There is no save action. onCancelClick is the only user action.
     */
    interface Presenter {

        void detachView();

        void attachView(DescriptionContract.View view);

        void onCancelClick();
    }
}
