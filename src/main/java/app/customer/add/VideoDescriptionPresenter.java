/*
 * Presents a description form: when attached it loads the stored PropertyInfo settings into the
 * view, and when detached it writes the edited description and summary back. videoDetails holds
 * the loaded object between those two calls; until the load finishes it is null and saving is
 * skipped. Cancelling posts one of two navigation events on the EventBus depending on the
 * repository's item count.
 */
package app.customer.add;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melrerix.videosuite.App;

import app.callback.ResultCallback;
import app.events.DescriptionBackEvent;
import app.placeholder.VideoDescriptionEvent;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.model2.PropertyInfo;
import org.greenrobot.eventbus.EventBus;

public class VideoDescriptionPresenter implements DescriptionContract.Presenter {

    public DescriptionContract.View view;

    //Current property info
    public PropertyInfo videoDetails;

    public LibraryDataSource repository;

    public VideoDescriptionPresenter() {
        this.repository = LibraryRepository.getInstance(App.getContext());
    }

    @Override
    public void detachView() {
        // Saving has to start before the view is cleared, because saveDetails reads the
        // description and summary from the view; its result is discarded.
        saveDetails(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
        view = null;
    }

    @Override
    public void attachView(DescriptionContract.View view) {
        this.view = view;
        loadDetails();
    }

    @Override
    public void onCancelClick() {
        // When navigating back, pick the page by the stored mode
        repository.countItems().subscribe(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A count of exactly 1 posts VideoDescriptionEvent; any other count, including 0,
                // posts DescriptionBackEvent.
                if (result == 1) {
                    EventBus.getDefault().post(new VideoDescriptionEvent(0));
                } else {
                    EventBus.getDefault().post(new DescriptionBackEvent(0));
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(App.getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    public final void applyDetails(@Nullable PropertyInfo details) {

        // Nothing is shown if the load returned null or the view was detached before the callback
        // ran.
        if (details == null || view == null) return;

        view.setDescription(details.getDescription());
        view.setSeoCities(details.getSummary());
    }

    /**
     * Load details from Repository
     */
    public final void loadDetails() {
        repository.getSettings()
                .subscribe(new ResultCallback<PropertyInfo>() {
                    @Override
                    public void onSuccess(PropertyInfo result) {
                        // Kept so saveDetails can update and write back the same object.
                        videoDetails = result;
                        applyDetails(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(App.getContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Save actual details to Repository.
     *
     * @param callback callback
     */
    public final void saveDetails(ResultCallback<Boolean> callback) {
        // Returns without saving when no callback is given or the settings have not loaded yet;
        // only the description and summary are overwritten from the view.
        if (callback == null) return;

        if (videoDetails == null) {
            return;
        }
        videoDetails.setDescription(view.getDescription());
        videoDetails.setSummary(view.getSeoCities());
        repository.updateSettings(videoDetails).subscribe(callback);
    }


}
