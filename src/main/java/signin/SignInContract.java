package signin;

import app.video.form.VideoForm;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface SignInContract {

  /**
   * The presenter launches activities and dialogs through these, so the view must expose its
   * activity, fragment and fragment manager.
   */
  interface View2 {

    void onVideoFormUpdated(VideoForm videoForm);

    Activity getActivity();

    FragmentManager getFragmentManager();

    void setLoading(boolean active);

    void openLink(String link);

    Fragment getFragment();
  }

  interface Presenter {

    void onResume();

    void onDestroy();

    /**
     * Takes a video form id and resolves the URL itself, unlike View2.openLink, which receives the
     * URL.
     */
    void openLink(String videoFormId);

    void editVideoForm(VideoForm videoForm);

    void openVideoForm(String videoFormId);

    void postEvent(String videoFormId);

    void startEmailComposer(String videoFormId);

    ArrayList<VideoForm> getVideoForms();

    void showDeleteConfirmation(VideoForm videoForm);

    void onActivityResult(int requestCode, int resultCode, Intent data);
  }
}
