/*
 * Drives the video form upload screen by turning RxJava streams from VideoFormDataSource into
 * LiveData for the view. The constructor subscribes to draft forms and sender forms at once.
 * handleUploadResult subscribes on demand and picks a destination screen from the loaded item's
 * type. Each stream emits Result values: Success updates a LiveData, and Failure becomes an error
 * pair in message. All subscriptions go into getDisposables() from BaseViewModel.
 */
package app.upload.viewmodel;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.agent.AgentInfo;
import app.agent.CustomerInfo;
import app.agent.VideoForm;
import base.BaseViewModel;
import event.Event;
import app.common.AppConstants;
import app.data.mapper.Result;
import app.errors.ErrorMessageProvider;
import app.videoform3.VideoFormDataSource;

import navigation.Navigation;
import navigation.Screen;

import org.jetbrains.annotations.NotNull;

public final class VideoFormUploadViewModel extends BaseViewModel {

    public final ErrorMessageProvider resourcesProvider;
    public final VideoFormDataSource interactor;

    /**
     * Each mutable field and its LiveData counterpart are the same object, so values set here
     * reach observers of the public view.
     */
    public final MutableLiveData<Event<Navigation>> navigationLive = new MutableLiveData<>();
    @NotNull
    public final LiveData<Event<Navigation>> navigation = navigationLive;

    public final MutableLiveData<Event<Pair<String, String>>> messageLive = new MutableLiveData<>();
    @NotNull
    public final LiveData<Event<Pair<String, String>>> message = messageLive;



    public final MutableLiveData<CustomerInfo> formLoadLive = new MutableLiveData<>();
    @NotNull
    public final LiveData<CustomerInfo> formLoad = formLoadLive;

    public final MutableLiveData<AgentInfo> uploadStatusLive = new MutableLiveData<>();
    @NotNull
    public final LiveData<AgentInfo> uploadStatus = uploadStatusLive;

    public final MutableLiveData<String> toolbarTitleLive = new MutableLiveData<>();
    @NotNull
    public final LiveData<String> toolbarTitle = this.toolbarTitleLive;

    /**
     * Fields are assigned before the subscriptions start because both observe methods use
     * interactor and resourcesProvider. The toolbar title stays an empty string until
     * handleUploadResult sets one.
     */
    public VideoFormUploadViewModel(@NotNull ErrorMessageProvider resourcesProvider,
                                    @NotNull VideoFormDataSource interactor) {

        this.resourcesProvider = resourcesProvider;
        this.interactor = interactor;
        observeFormLoad();
        observeUploadStatus();
        toolbarTitleLive.setValue("");
    }

    private void observeFormLoad() {
        // A terminal stream error, unlike a Result.Failure value, is wrapped in
        // OnErrorNotImplementedException and passed to RxJavaPlugins.onError. LiveData.setValue
        // must run on the main thread, so loadDraftForms has to deliver its values there.
        DisposableKt.addTo(SubscribersKt.subscribeBy(interactor.loadDraftForms(), e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, result -> {
            // The two checks are separate ifs, so a result that is neither Success nor Failure
            // changes nothing.
            if (result instanceof Result.Success) {
                formLoadLive.setValue(((Result.Success<CustomerInfo>) result).data);
            }
            if (result instanceof Result.Failure) {
                messageLive.setValue(new Event<>(resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }
            return Unit.INSTANCE;
        }), getDisposables());
    }

    /**
     * This method is public and is also called by the constructor. Each extra call adds another
     * subscription, so the same AgentInfo updates arrive once per call.
     */
    public void observeUploadStatus() {
        DisposableKt.addTo(SubscribersKt.subscribeBy(interactor.loadSenderForms(), e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, result -> {
            if (result instanceof Result.Success) {
                uploadStatusLive.setValue(((Result.Success<AgentInfo>) result).data);
            }
            if (result instanceof Result.Failure) {
                messageLive.setValue(new Event<>(resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }
            return Unit.INSTANCE;
        }), getDisposables());
    }


    public void goBack() {
        navigationLive.setValue(new Event<>(new Navigation(Screen.GO_BACK)));
    }

    /**
     * For type 1, the title is set and the real video upload screen gets the form id. For type 4,
     * the slideshow upload screen gets command code 1001. Any other type sets neither title nor
     * navigation. The title is set before the navigation event, so title observers run first.
     */
    public void handleUploadResult() {
        DisposableKt.addTo(SubscribersKt.subscribeBy(interactor.loadVideoFormItems(), e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, result -> {
            if (result instanceof Result.Success) {
                VideoForm item = ((Result.Success<VideoForm>) result).data;
                switch(item.type){
                    // The braces scope navigation and extras to this case, which lets case 4
                    // declare variables with the same names.
                    case 1:{
                        toolbarTitleLive.setValue(resourcesProvider.getString2(2131951942));
                        Navigation navigation = new Navigation(Screen.SERVICE_PROPERTY_REAL_VIDEO_UPLOAD);
                        Bundle extras = new Bundle();
                        // Example: an item with type 1 and id "abc" yields extras holding "abc"
                        // under key.videoform.id.
                        extras.putString(AppConstants.KEY_VIDEOFORM_ID, item.id);
                        navigation.extras = extras;
                        navigationLive.setValue(new Event<>(navigation));
                        break;
                    }
                    case 4:
                        toolbarTitleLive.setValue(resourcesProvider.getString2(2131951952));
                        Navigation navigation = new Navigation(Screen.SERVICE_PROPERTY_SLIDESHOW_UPLOAD);
                        Bundle extras = new Bundle();
                        extras.putInt(AppConstants.KEY_COMMAND, AppConstants.COMMAND_SLIDESHOW_UPLOAD);
                        navigation.extras = extras;
                        navigationLive.setValue(new Event<>(navigation));
                        break;
                }
            }
            if (result instanceof Result.Failure) {
                // A failure only posts an error message.
                messageLive.setValue(new Event<>(resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }
            return Unit.INSTANCE;
        }), getDisposables());
    }

    /**
     * The getters return the read-only LiveData views, whose setValue is not public, so only this
     * class posts values.
     */
    @NotNull
    public LiveData<Event<Pair<String, String>>> getMessage() {
        return this.message;
    }

    @NotNull
    public LiveData<Event<Navigation>> getNavigation() {
        return this.navigation;
    }

    @NotNull
    public LiveData<AgentInfo> getUploadStatus() {
        return uploadStatus;
    }

    @NotNull
    public LiveData<CustomerInfo> getFormLoad() {
        return formLoad;
    }

    @NotNull
    public LiveData<String> getToolbarTitle() {
        return this.toolbarTitle;
    }
}
