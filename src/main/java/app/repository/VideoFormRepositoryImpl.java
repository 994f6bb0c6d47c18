/*
 * Keeps a cached list of mapped forms, which refresh rebuilds from the data source and which a
 * successful update trims. getVideoForm skips the cache and maps one entity directly. The active
 * form id and the sign-in state go straight to the data source. The cache is null until the first
 * refresh or getVideoForms call.
 */
package app.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.promo.video.PromoVideoManager;
import app.settings2.VideoFormDataSource;
import app.settings2.VideoFormDataSourceImpl;
import app.video.form.VideoForm;

/**
 * The current dealer's video forms for the forms list, read through VideoFormDataSource and mapped to the screen's
 * VideoForm by PromoVideoManager, read afresh on each getVideoForms (the open list shows MainService's results).
 */
public class VideoFormRepositoryImpl implements VideoFormRepository {

    public final VideoFormDataSource dataSource;
    public final PromoVideoManager mapper;
    public ArrayList<VideoForm> videoForms;

    public VideoFormRepositoryImpl(Context context) {
        // The application context is used so neither the data source nor the mapper keeps a
        // reference to an activity.
        this.dataSource = new VideoFormDataSourceImpl(context.getApplicationContext());
        this.mapper = PromoVideoManager.getInstance(context.getApplicationContext());
    }

    @Override
    public VideoForm getVideoForm(String videoFormId) {
        app.model2.VideoForm entity = dataSource.getVideoForm(videoFormId);
        // A missing entity gives null rather than a null being passed to the mapper.
        return entity != null ? mapper.toVideoForm(entity) : null;
    }

    @Override
    public ArrayList<VideoForm> getVideoForms() {
        // Each call rereads and remaps every form, so the list returned is a new object each time.
        refresh();
        return videoForms;
    }

    @Override
    public void setActiveVideoFormId(String videoFormId) {
        dataSource.setSelectedFormId(videoFormId);
    }

    /** Whether the current dealer is signed in to YouTube. */
    @Override
    public boolean isAuthorized() {
        return dataSource.isActive();
    }

    @Override
    public void update(VideoForm videoForm, UpdateCallback callback) {
        // Update removes the form instead of saving it, and the cached entry is dropped only after
        // the data source reports success.
        dataSource.removeVideoForm(videoForm.getId(), new VideoFormDataSource.RemoveCallback() {
            @Override
            public void onSuccess() {
                // The cache is null if update runs before any refresh.
                if (videoForms != null) {
                    videoForms.remove(videoForm);
                }
                callback.onSuccess();
            }

            @Override
            public void onFail(@NonNull String message) {
                callback.onFail(message);
            }
        });
    }

    @Override
    public void refresh() {
        ArrayList<VideoForm> forms = new ArrayList<>();
        // A null from the data source leaves an empty list, not null.
        ArrayList<app.model2.VideoForm> entities = dataSource.getVideoForms();
        if (entities != null) {
            for (app.model2.VideoForm entity : entities) {
                forms.add(mapper.toVideoForm(entity));
            }
        }
        // Assigned only after the mapping is done, so the field never holds a half-built list.
        videoForms = forms;
    }
}
