/*
 * Reads a stored string list through a context-backed provider and shows it on the view as video
 * URLs. Selecting one sends that URL back to the calling activity as its result and finishes the
 * activity.
 */
package lorlatra;

import android.app.Activity;
import android.content.Intent;

import app.preferences2.ContextStringListProvider;
import app.preferences2.StringListProvider;

import com.melrerix.videosuite.App;

import java.util.ArrayList;

public class VideoPickerPresenter implements VideoPickerContract.Presenter {

    public VideoPickerContract.View2 view;
    public StringListProvider repository;

    public VideoPickerPresenter(VideoPickerContract.View2 view) {
        this.view = view;
        this.repository = new ContextStringListProvider(App.getContext());
    }


    @Override
    public void loadVideos() {
        ArrayList<String> videoUrls = repository.loadStrings();
        view.showVideos(videoUrls);
    }

    @Override
    public void selectVideo(String videoUrl) {
        Activity activity = view.getActivity();

        Intent intent = new Intent();
        // The key is the singular form of the list key used by ExportPresenter, and the value here
        // is a single String extra.
        intent.putExtra("key.selected.file.url", videoUrl);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
