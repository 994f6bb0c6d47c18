/*
 * Loads videos from a VideoListRepository built on the app context and pushes them to whichever
 * view is attached. attachView stores the view and starts a load, while detachView clears it. The
 * load callbacks check for a null view before using it, so a result arriving after detach is
 * dropped. saveVideo runs a check on the repository and then reloads the list, and
 * showFacebookDialog shows a help dialog whose confirm button opens a store page.
 */
package app.videolist;

import io.reactivex.observers.DisposableSingleObserver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.melrerix.videosuite.App;
import com.melrerix.videosuite.R;

import java.util.ArrayList;

import app.dialog.AlertDialogConfig;
import app.model2.VideoForm;
import app.navigation.FragmentNavigator;
import app.videos.VideoListRepository;
import app.videos.VideoListSource;

public class VideoListPresenter implements VideoListContract.Presenter {
    public VideoListContract.View view;
    public VideoListSource repository;

    public VideoListPresenter() {
        repository = new VideoListRepository(App.getContext());
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onItemClick(VideoForm video) {
        // Only flags the item as opened; nothing is reloaded or shown.
        video.setOpened(true);
    }

    @Override
    public void attachView(VideoListContract.View view) {
        this.view = view;
        loadVideos();
    }

    public final void saveVideo(String filePath, String videoSource) {
        repository.checkVideoExists(filePath, videoSource).subscribe(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Reloads whether the result is true or false. Only an error skips the reload and
                // shows a toast instead.
                loadVideos();
            }

            @Override
            public void onError(Throwable t) {
                if (view == null) return;
                Toast.makeText(view.getActivity(), "Error: " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void loadVideos() {
        repository.getVideos().subscribe(new DisposableSingleObserver<ArrayList<VideoForm>>() {
            @Override
            public void onSuccess(ArrayList<VideoForm> result) {
                if (view == null) return;
                view.showVideos(result);
            }

            @Override
            public void onError(Throwable t) {
                if (view == null) return;
                Toast.makeText(view.getActivity(), "Error: " + t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void showFacebookDialog() {
        // Uses the view without a null check, so a view must be attached when this is called and
        // again when the user confirms.
        Resources res = view.getActivity().getResources();
        AlertDialogConfig config = new AlertDialogConfig(
                res.getString(R.string.dialogHelpTitle),
                res.getString(R.string.dialogFbPostHelpMsg),
                res.getString(R.string.dialogButtonHelp),
                res.getString(R.string.dialogBtnClose),
                new AlertDialogConfig.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        Activity activity = view.getActivity();
                        try {
                            // Tries the store app's market URI first. If no activity handles it,
                            // the ActivityNotFoundException handler opens the same page over
                            // https.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                        }
                    }
                }
        );

        FragmentNavigator.showAlertDialog(view.getFragmentManager(), config);
    }
}
