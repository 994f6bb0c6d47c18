package app.share;

import android.app.Activity;

import java.util.ArrayList;

import app.model2.VideoForm;

/**
 * The presenter holds a view from attachView until detachView. The view supplies the Activity and
 * receives the contacts.
 */
public interface SharingContract {
    interface Presenter {
        void detachView();
        void attachView(View2 view);
        void shareItem(VideoForm form);
    }

    interface View2 {
        Activity getActivity();
        void showItems(ArrayList<VideoForm> items);
    }
}
