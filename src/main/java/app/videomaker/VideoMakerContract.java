package app.videomaker;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The view side of the guide host screen, as its presenter sees it: the activity and the fragment
 * manager its steps are shown with.
 */
public interface VideoMakerContract {

    interface VideoMakerView {
        Activity getActivity();

        FragmentManager getHostFragmentManager();
    }
}
