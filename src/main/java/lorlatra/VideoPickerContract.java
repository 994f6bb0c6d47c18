/*
 * Declares a video picker in which the view lists URLs and the presenter loads them or returns one
 * choice.
 */
package lorlatra;

import android.app.Activity;

import java.util.ArrayList;

public interface VideoPickerContract {

    interface View2 {

        Activity getActivity();

        void showVideos(ArrayList<String> videoUrls);
    }

    interface Presenter {

        void loadVideos();

        void selectVideo(String videoUrl);


    }
}
