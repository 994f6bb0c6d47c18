package app.repository;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.MergedVideo;
import app.model2.VideoForm;
import app.preferences.AppPreferences;

import io.reactivex.Single;

/**
 * The merged videos of the current dealer's forms that wait for upload (status 4), read from and written back to
 * the local database before MainService queues their upload.
 */
public class VideoRepositoryImpl implements VideoRepository {

    public static final int STATUS_PENDING_UPLOAD = 4;

    public final Context context;

    public VideoRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The current dealer, whose pending videos are listed. */
    @Override
    public Single<Integer> fetchPendingId() {
        return Single.fromCallable(() -> AppPreferences.getInstance(context).getCurrentDealer());
    }

    @Override
    public Single<ArrayList<MergedVideo>> prepare(Integer id) {
        return Single.fromCallable(() -> {
            ArrayList<MergedVideo> videos = new ArrayList<>();
            ArrayList<VideoForm> forms = RealEstateDbHelper.getInstance(context).getPhotosFor(id, STATUS_PENDING_UPLOAD);
            if (forms != null) {
                for (VideoForm form : forms) {
                    if (form.getMergedVideo() != null) {
                        videos.add(form.getMergedVideo());
                    }
                }
            }
            return videos;
        });
    }

    /**
     * The remote id already recorded for the form's merged video ("" before its first upload); an error when the
     * video file is gone.
     */
    @Override
    public Single<String> getUploadSource(String videoFormId, String path) {
        return Single.fromCallable(() -> {
            if (path == null || !new File(path).exists()) {
                throw new FileNotFoundException("Merged video not found: " + path);
            }
            String remoteId = RealEstateDbHelper.getInstance(context).findCategory(videoFormId).getYoutubeVideoId();
            return remoteId != null ? remoteId : "";
        });
    }

    /** Saves the merged video row; true when it was written. */
    @Override
    public Single<Boolean> upload(MergedVideo mergedVideo) {
        return Single.fromCallable(() -> RealEstateDbHelper.getInstance(context).insertCategory(mergedVideo));
    }
}
