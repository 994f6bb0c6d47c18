/*
 * Defines the two sides of the video form list screen. View2 lets the presenter reach the hosting
 * activity, fragment and fragment manager and update or share from the list. Presenter is what the
 * view calls on lifecycle events, on user actions on a video form (given by id or as an object)
 * and on activity results.
 */
package signin;

import app.video.form.VideoForm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface SignInContract {

  interface View2 {

    void removeItem(VideoForm form);

    Activity getActivity();

    FragmentManager getHostFragmentManager();

    void refreshList(boolean scrollToEnd);

    void shareText(String text);

    Fragment getFragment();

    /** The screen's saved start state; the list screen keeps none and returns null. */
    Bundle getInitialState();
  }

  interface Presenter {

    void onResume();

    void onDestroy();

    void openLink(String videoFormId);

    void editVideoForm(VideoForm videoForm);

    void openVideoForm(String videoFormId);

    void postEvent(String videoFormId);

    void startEmailComposer(String videoFormId);

    ArrayList<VideoForm> getVideoForms();

    void showDeleteConfirmation(VideoForm videoForm);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void openVideo(String videoFormId);

    void postVideo(String videoFormId);

    void emailVideo(String videoFormId);

    void shareLink(String videoFormId);

    void deleteVideoForm(VideoForm videoForm);
  }
}
