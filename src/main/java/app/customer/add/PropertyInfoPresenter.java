/*
 * Loads the current detail from the shared LibraryRepository when a view attaches and shows two
 * name lines from it, then calls the repository's clearAll and ignores the result. The view field
 * is the only link to the screen. Callbacks check it for null, so a result that arrives after
 * detachView still stores property but touches no view.
 */
package app.customer.add;

import com.melrerix.videosuite.App;

import app.callback.ResultCallback;
import app.contact.ContactItem;
import contact.ContactModel;
import app.mapping.LibraryDataSource;
import app.mapping.LibraryRepository;
import app.video.form.VideoForm;

public class PropertyInfoPresenter implements PropertyInfoContract.Presenter {

    public PropertyInfoContract.View view;
    public LibraryDataSource repository;
    public VideoForm property;

    public PropertyInfoPresenter() {
        repository = LibraryRepository.getInstance(App.getContext());
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(PropertyInfoContract.View view) {
        this.view = view;

        // Both requests start on every attach, so reattaching reloads the detail and repeats
        // clearAll.
        loadProperty();
        markAsSeen();
    }

    @Override
    public void onDoneClick() {
        view.getActivity().finish();
    }

    public final void loadProperty() {
        repository.getDetail().subscribe(new ResultCallback<VideoForm>() {
            @Override
            public void onSuccess(VideoForm dataItem) {
                property = dataItem;
                if (view == null) return;

                ContactModel contact = dataItem.getContactModel();
                ContactItem owner = dataItem.getContactItem();

                if (contact != null) {
                    // The address line is built from the contact model's names, so "Ann" and "Lee"
                    // give "Ann Lee". When either object is null, its line is left unchanged.
                    view.showAddress(contact.getFirstName() + " " + contact.getLastName());
                }
                if (owner != null) {
                    view.showOwner(owner.getFirstName() + " " + owner.getLastName());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    public final void markAsSeen() {
        repository.clearAll().subscribe(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
