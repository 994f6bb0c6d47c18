package app.repository;

import java.util.ArrayList;

import app.video.form.VideoForm;

/**
 * The video forms of the forms list, read and written synchronously, with the id of the form the
 * editor opens.
 */
public interface VideoFormRepository {

    VideoForm getVideoForm(String videoFormId);

    ArrayList<VideoForm> getVideoForms();

    void setActiveVideoFormId(String videoFormId);

    boolean isAuthorized();

    void update(VideoForm videoForm, UpdateCallback callback);

    void refresh();

    /** Result of an update. */
    interface UpdateCallback {
        void onSuccess();

        void onFail(String errorMessage);
    }
}
