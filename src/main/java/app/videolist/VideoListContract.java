/*
 * Roles for a video list: the presenter is attached to and detached from a view, sends it loaded
 * videos through showVideos, and handles item clicks and activity results.
 */
package app.videolist;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.model2.VideoForm;

public interface VideoListContract {
    interface View {
        Activity getActivity();

        FragmentManager getFragmentManager();

        void showVideos(ArrayList<VideoForm> videos);
    }

    interface Presenter {

        void onItemClick(VideoForm video);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void attachView(View view);

        void detachView();

    }
}
