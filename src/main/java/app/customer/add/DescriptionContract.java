/*
 * Declares the view and presenter pair for a description screen: the view reads and writes
 * description and SEO city text, and the presenter attaches, detaches and cancels.
 */
package app.customer.add;

import android.app.Activity;

public interface DescriptionContract {

    interface View {

        void setDescription(String value);

        void setSeoCities(String value);

        String getSeoCities();

        Activity getActivity();

        String getDescription();
    }

    interface Presenter {

        void detachView();

        void attachView(DescriptionContract.View view);

        void onCancelClick();
    }
}
