package app.upload.viewmodel;

import Oa.c_2;
import Oa.r_2;

import Va.D_2;
import Va.t0_2;

import android.os.Bundle;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.f0_2;

import app.agent.AgentInfo;
import app.agent.CustomerInfo;
import agent.UploadItem;
import base.BaseViewModel;
import base.Event;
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

    public final f0_2<Event<Navigation>> navigationLive = new f0_2<>(0);
    @NotNull
    public final Z_2<Event<Navigation>> navigation = navigationLive;

    public final f0_2<Event<D_2<String, String>>> messageLive = new f0_2<>(0);
    @NotNull
    public final Z_2<Event<D_2<String, String>>> message = messageLive;



    public final f0_2<CustomerInfo> formLoadLive = new f0_2<>(0);
    @NotNull
    public final Z_2<CustomerInfo> formLoad = formLoadLive;

    public final f0_2<AgentInfo> uploadStatusLive = new f0_2<>(0);
    @NotNull
    public final Z_2<AgentInfo> uploadStatus = uploadStatusLive;

    public final f0_2<String> toolbarTitleLive = new f0_2<>(0);
    @NotNull
    public final Z_2<String> toolbarTitle = this.toolbarTitleLive;

    public VideoFormUploadViewModel(@NotNull ErrorMessageProvider resourcesProvider,
                                    @NotNull VideoFormDataSource interactor) {

        this.resourcesProvider = resourcesProvider;
        this.interactor = interactor;
        // Both loads start as soon as the view model is built, before any observer attaches.
        observeFormLoad();
        observeUploadStatus();
        // Stays empty until handleUploadResult picks a title for the upload type.
        toolbarTitleLive.r("");
    }

    private void observeFormLoad() {
        c_2.a(r_2.q(interactor.loadDraftForms(), null, result -> {
            // Success and Failure are checked separately; any other Result kind is dropped.
            if (result instanceof Result.Success) {
                formLoadLive.r(((Result.Success<CustomerInfo>) result).data);
            }
            // A failure only posts an error message; the form value stays as it was.
            if (result instanceof Result.Failure) {
                messageLive.r(new Event<>(resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }
            return t0_2.a;
        }, 1, null), getDisposables());
    }

    /**
     * Already run once by the constructor.
     */
    public void observeUploadStatus() {
        c_2.a(r_2.q(interactor.loadSenderForms(), null, result -> {
            if (result instanceof Result.Success) {
                uploadStatusLive.r(((Result.Success<AgentInfo>) result).data);
            }
            // Upload status keeps its previous value on failure; only a message is posted.
            if (result instanceof Result.Failure) {
                messageLive.r(new Event<>(resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }
            return t0_2.a;
        }, 1, null), getDisposables());
    }


    public void goBack() {
        navigationLive.r(new Event<>(new Navigation(Screen.GO_BACK)));
    }

    public void handleUploadResult() {
        c_2.a(r_2.q(interactor.loadVideoFormItems(), null, result -> {
            if (result instanceof Result.Success) {
                UploadItem item = ((Result.Success<UploadItem>) result).data;
                // Only types 1 and 4 set a title and navigate; any other type changes nothing.
                switch(item.type){
                    case 1:{
                        // Type 1 opens real-video upload and passes the item id under
                        // KEY_VIDEOFORM_ID.
                        toolbarTitleLive.r(resourcesProvider.getString(2131951942));
                        Navigation navigation = new Navigation(Screen.SERVICE_PROPERTY_REAL_VIDEO_UPLOAD);
                        Bundle extras = new Bundle();
                        extras.putString(AppConstants.KEY_VIDEOFORM_ID, item.id);
                        navigation.extras = extras;
                        navigationLive.r(new Event<>(navigation));
                        break;
                    }
                    // Case 1 keeps its locals in braces; without them these declarations would
                    // clash in the shared switch scope.
                    case 4:
                        // Type 4 opens slideshow upload and sends a command code instead of the
                        // item id.
                        toolbarTitleLive.r(resourcesProvider.getString(2131951952));
                        Navigation navigation = new Navigation(Screen.SERVICE_PROPERTY_SLIDESHOW_UPLOAD);
                        Bundle extras = new Bundle();
                        extras.putInt(AppConstants.KEY_COMMAND, AppConstants.COMMAND_SLIDESHOW_UPLOAD);
                        navigation.extras = extras;
                        navigationLive.r(new Event<>(navigation));
                        break;
                }
            }
            if (result instanceof Result.Failure) {
                // Failures are ignored here.
            }
            return t0_2.a;
        }, 1, null), getDisposables());
    }

    @NotNull
    public Z_2<Event<D_2<String, String>>> getMessage() {
        return this.message;
    }

    @NotNull
    public Z_2<Event<Navigation>> getNavigation() {
        return this.navigation;
    }

    @NotNull
    public Z_2<AgentInfo> getUploadStatus() {
        return uploadStatus;
    }

    @NotNull
    public Z_2<CustomerInfo> getFormLoad() {
        return formLoad;
    }

    @NotNull
    public Z_2<String> getToolbarTitle() {
        return this.toolbarTitle;
    }
}
