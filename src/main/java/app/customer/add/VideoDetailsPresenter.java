/*
 * Presents a property details form: on attach it loads the stored PropertyInfo settings and shows
 * its values as text, and on detach it parses the form text back into that object and writes it to
 * the repository. videoDetails is shared between the load and the save and stays null until the
 * load succeeds, in which case saving is skipped. The save button only posts
 * PropertyDetailsSavedEvent; persisting happens on detach.
 */
package app.customer.add;

import android.widget.Toast;

import androidx.annotation.Nullable;

import com.melrerix.videosuite.App;

import app.callback.ResultCallback;
import app.events.PropertyDetailsSavedEvent;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.model2.PropertyInfo;
import org.greenrobot.eventbus.EventBus;

public class VideoDetailsPresenter implements PropertyFormContract.Presenter {

    public PropertyFormContract.View view;

    //Current property info
    public PropertyInfo videoDetails;

    public LibraryDataSource repository;

    public VideoDetailsPresenter() {
        this.repository = LibraryRepository.getInstance(App.getContext());
    }

    @Override
    public void detachView() {
        // The save reads every field from the view, so it must run before the view is cleared.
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
    public void attachView(PropertyFormContract.View view) {
        this.view = view;
        loadDetails();
    }

    @Override
    public void onSaveClick() {
        EventBus.getDefault().post(new PropertyDetailsSavedEvent(0));
    }

    /**
     * Send details to the view
     *
     * @param details details to show
     */
    public final void fillView(@Nullable PropertyInfo details) {

        //Quit if details or view not exists
        if (details == null || view == null) return;

        view.setPrice(details.getCountry());
        view.setBeds(String.valueOf(details.getBeds()));
        view.setBaths(String.valueOf(details.getBaths()));
        view.setApprox(String.valueOf(details.getApprox()));
        view.setLotSize(String.valueOf(details.getEmail()));
        // A year of 0 or less is shown as an empty field, and saveDetails reads an empty field
        // back as 0, so an unset year survives a load and save.
        int website = details.getWebsite();
        view.setYearBuilt(String.valueOf(website > 0 ? String.valueOf(website) : ""));
        view.setPropertyType(details.getPhone());
        view.setMls(details.getMls());
    }

    /**
     * Load details from Repository
     */
    public final void loadDetails() {
        repository.getSettings()
                .subscribe(new ResultCallback<PropertyInfo>() {
                    @Override
                    public void onSuccess(PropertyInfo result) {
                        videoDetails = result;
                        fillView(result);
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
        if (callback == null) return;

        if (videoDetails == null) {
            return;
        }

        // Prefixing 0 lets an empty field parse instead of failing: an empty field becomes "0",
        // giving 0.0, and "12.5" becomes "012.5", giving 12.5. A leading minus gives "0-3", which
        // throws NumberFormatException, as does any non-numeric text.
        videoDetails.setCountry(Float.parseFloat("0" + view.getPrice()));
        videoDetails.setZipCode(Float.parseFloat("0" + view.getBeds()));
        videoDetails.setCity(Float.parseFloat("0" + view.getBaths()));
        videoDetails.setState(Float.parseFloat("0" + view.getApprox()));
        videoDetails.setEmail(Float.parseFloat("0" + view.getLotSize()));
        // The year goes through Integer.parseInt, so a decimal such as 1990.5 throws
        // NumberFormatException even though the float fields above accept it.
        videoDetails.setWebsite(Integer.parseInt("0" + view.getYearBuilt()));
        // Type and MLS number are stored as entered, with no parsing.
        videoDetails.setPhone(view.getPropertyType());
        videoDetails.setStreet(view.getMls());
        repository.updateSettings(videoDetails).subscribe(callback);
    }
}
