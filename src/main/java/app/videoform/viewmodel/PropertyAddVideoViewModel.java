package app.videoform.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.errors.ErrorMessageProvider;

import base.BaseViewModel;
import headers.ItemHeader;

import event.Event;

import io.reactivex.Single;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import navigation.Navigation;
import navigation.Screen;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import videoform.VideoFormService;

import app.model2.DealerTypes;
import app.preferences.AppPreferences;
import app.promo.video.PromoVideoManager;
import app.promo.video.PromoVideoRepositoryContract;
import app.video.form.VideoForm;
import com.melrerix.videosuite.App;

/**
 * View model of the add-real-video step (PropertyAddVideoScope): adds the picked or captured videos to the
 * video form as temp videos through the VideoFormService, showing progress meanwhile; on success the wizard
 * goes on, a failure becomes an error-dialog event.
 */
public final class PropertyAddVideoViewModel extends BaseViewModel implements LifecycleObserver {
    @NotNull
    private final ErrorMessageProvider errorMessageProvider;
    @NotNull
    private final VideoFormService videoFormService;
    @NotNull
    private final MutableLiveData<Event<Navigation>> navigationEvent = new MutableLiveData<>();
    /** Show (true, message) or dismiss (false) the progress dialog. */
    @NotNull
    private final MutableLiveData<Event<Pair<Boolean, String>>> progressEvent = new MutableLiveData<>();
    /** Title and message of an error dialog. */
    @NotNull
    private final MutableLiveData<Event<Pair<String, String>>> errorEvent = new MutableLiveData<>();
    /** A permission request; its request code comes back in onPermissionResult. */
    @NotNull
    private final MutableLiveData<Event<Navigation>> permissionEvent = new MutableLiveData<>();

    public PropertyAddVideoViewModel(@NotNull ErrorMessageProvider errorMessageProvider, @NotNull VideoFormService videoFormService) {
        Intrinsics.checkNotNullParameter(errorMessageProvider, "errorMessageProvider");
        Intrinsics.checkNotNullParameter(videoFormService, "videoFormService");
        this.errorMessageProvider = errorMessageProvider;
        this.videoFormService = videoFormService;
    }

    /**
     * The step opens on the dealer's real-video draft (type 1, the type VideoFormManager asks its draft for), made as
     * the hub opens a new form: the new type id set, the open form cleared, PromoVideoManager.getCurrentVideo (the
     * stored status-0 form, or a new one) given type 1, as the hub gives a draft of another type its own, and saved
     * through saveVideoInfo; once saved, the draft is given the saved property and the default agent
     * (applyDefaultInfo).
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreateView() {
        AppPreferences.getInstance(App.getContext()).setNewVideoTypeId(PromoVideoManager.TYPE_ONE_PROMO);
        AppPreferences.getInstance(App.getContext()).setVideoFormIdOpen("");
        PromoVideoManager manager = PromoVideoManager.getInstance(App.getContext());
        VideoForm form = manager.getCurrentVideo();
        form.setItemHeader(new ItemHeader(PromoVideoManager.TYPE_ONE_PROMO, new DealerTypes(PromoVideoManager.TYPE_ONE_PROMO).getTitle()));
        manager.saveVideoInfo(form, new PromoVideoRepositoryContract.SaveCallback() {
            @Override
            public void onSuccess() {
                getDisposables().add(videoFormService.applyDefaultInfo().subscribe(result -> {
                    if (result instanceof Result.Failure) {
                        showError(((Result.Failure<ResultHolder>) result).getThrowable());
                    }
                }, PropertyAddVideoViewModel.this::showError));
            }

            @Override
            public void onFail(String message) {
                showError(new IllegalStateException(message));
            }
        });
    }

    /** Videos picked from the device (null when the picker returned none). */
    public final void onFilesSelected(@Nullable ArrayList<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        addVideos(videoFormService.addTempVideos(urls));
    }

    /** A video recorded by the capture screen (null when it returned no path). */
    public final void onVideoCaptured(@Nullable String path) {
        if (path == null) {
            return;
        }
        addVideos(videoFormService.addTempVideo(path));
    }

    /** The gallery button: storage is asked for (1036), then the media gallery opens (1011). */
    public final void pickVideos() {
        requestPermission(1036);
    }

    /** The camera button: camera and audio are asked for (1009), then the capture screen opens (1022). */
    public final void captureVideo() {
        requestPermission(1009);
    }

    private void requestPermission(int requestCode) {
        Navigation request = new Navigation(requestCode == 1009 ? Screen.SCREEN_CAPTURE_VIDEO : Screen.SCREEN_VIDEO_GALLERY);
        request.requestCode = requestCode;
        permissionEvent.setValue(new Event<>(request));
    }

    /** A denied permission is reported as an error; a granted one opens the picker or the camera it was asked for. */
    public final void onPermissionResult(int requestCode, boolean granted) {
        if (!granted) {
            errorEvent.setValue(new Event<>(errorMessageProvider.toErrorPair(new SecurityException("permission " + requestCode + " denied"))));
        } else if (requestCode == 1036 || requestCode == 1009) {
            Navigation open = new Navigation(requestCode == 1009 ? Screen.SCREEN_CAPTURE_VIDEO : Screen.SCREEN_VIDEO_GALLERY);
            open.requestCode = requestCode == 1009 ? 1022 : 1011;
            navigationEvent.setValue(new Event<>(open));
        }
    }

    private void addVideos(Single<Result<ResultHolder>> adding) {
        progressEvent.setValue(new Event<>(new Pair<>(true, null)));
        getDisposables().add(adding.subscribe(result -> {
            progressEvent.setValue(new Event<>(new Pair<>(false, null)));
            if (result instanceof Result.Failure) {
                showError(((Result.Failure<ResultHolder>) result).getThrowable());
            } else {
                navigationEvent.setValue(new Event<>(new Navigation(Screen.SCREEN_PROPERTY_INFO)));
            }
        }, e -> {
            progressEvent.setValue(new Event<>(new Pair<>(false, null)));
            showError(e);
        }));
    }

    private void showError(Throwable e) {
        errorEvent.setValue(new Event<>(errorMessageProvider.toErrorPair(e)));
    }

    @NotNull
    public final LiveData<Event<Navigation>> getNavigationEvent() {
        return navigationEvent;
    }

    @NotNull
    public final LiveData<Event<Pair<Boolean, String>>> getProgressEvent() {
        return progressEvent;
    }

    @NotNull
    public final LiveData<Event<Pair<String, String>>> getErrorEvent() {
        return errorEvent;
    }

    @NotNull
    public final LiveData<Event<Navigation>> getPermissionEvent() {
        return permissionEvent;
    }
}
