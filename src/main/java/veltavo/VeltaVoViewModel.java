/*
 * Fetches a video's data by key from the repository and exposes the outcome through LiveData: a
 * loading flag around each request, the loaded string on success and an error pair from the error
 * provider on failure. As a lifecycle observer it also emits a state pair of true and the current
 * loaded value once per start or resume, choosing the event by API level. titleLiveData is shared
 * state: loadVideo writes it, contentData exposes it and the lifecycle callbacks read it.
 */
package veltavo;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Pair;
import kotlin.Unit;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.errors.ErrorMessageProvider;

import livedata.SingleLiveEvent;

import app.veltavo.repository.VeltaVoRepository;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.data.mapper.Result;

import kotlin.jvm.functions.Function1;

import base.BaseViewModel;

public final class VeltaVoViewModel extends BaseViewModel implements LifecycleObserver {
    @NotNull
    public final SingleLiveEvent<Boolean> loadingLiveData = new SingleLiveEvent<>();
    @NotNull
    public final ErrorMessageProvider resourcesProvider;
    @NotNull
    public final MutableLiveData<String> titleLiveData;
    @NotNull
    public final LiveData<String> contentData;
    @NotNull
    public final VeltaVoRepository interactor;
    @NotNull
    public final SingleLiveEvent<Pair<String, String>> urlResult;
    @NotNull
    public final SingleLiveEvent<Pair<Boolean, String>> veltaVoState;

    public VeltaVoViewModel(@NotNull ErrorMessageProvider resourcesProvider, @NotNull VeltaVoRepository interactor) {
        super();
        this.resourcesProvider = resourcesProvider;
        this.interactor = interactor;
        this.urlResult = new SingleLiveEvent<>();
        this.veltaVoState = new SingleLiveEvent<>();
        this.titleLiveData = new MutableLiveData<>(null);
        // contentData is the same object as titleLiveData, exposed read-only, so observers of
        // getContentData see every successful load.
        this.contentData = this.titleLiveData;
    }

    @NotNull
    public final SingleLiveEvent<Pair<Boolean, String>> getVeltaVoState() {
        return this.veltaVoState;
    }

    @NotNull
    public final SingleLiveEvent<Pair<String, String>> getUrlResult() {
        return this.urlResult;
    }

    @NotNull
    public final SingleLiveEvent<Boolean> getLoadingState() {
        return this.loadingLiveData;
    }

    @NotNull
    public final LiveData<String> getContentData() {
        return this.contentData;
    }

    // From API 24 on the state is published on start, below that on resume.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The second element is null until a load has succeeded, since titleLiveData starts as
            // null.
            this.veltaVoState.setValue(new Pair<>(true, this.titleLiveData.getValue()));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResumeView() {
        // This is the opposite check to onStartView, so only one of the two callbacks publishes on
        // a given device.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            this.veltaVoState.setValue(new Pair<>(true, this.titleLiveData.getValue()));
        }
    }

    public final void loadVideo(@NotNull String videoKey) {
        // An empty key returns before any request, so the loading flag is not toggled.
        if (videoKey.length() == 0) {
            return;
        }
        Single videoUrlSingle = this.interactor.getVideoUrl(videoKey);
        Function1 onSubscribe = disposable -> {
            this.loadingLiveData.setValue(true);
            return Unit.INSTANCE;
        };
        Single loadingSingle = videoUrlSingle
                .doOnSubscribe(disposable -> onSubscribe.invoke(disposable))
                .doFinally(() -> this.loadingLiveData.setValue(false));
        Function1 onSuccess = loadResult -> {
            // Any result that is neither Success nor Failure changes no LiveData.
            if (loadResult instanceof Result.Success) {
                this.titleLiveData.setValue((String) ((Result.Success) loadResult).data);
            } else if (loadResult instanceof Result.Failure) {
                this.urlResult.setValue(this.resourcesProvider.toErrorPair(((Result.Failure) loadResult).throwable));
            }
            return Unit.INSTANCE;
        };
        // The subscription is added to getDisposables() so it is disposed together with
        // the view model's other subscriptions.
        DisposableKt.addTo(loadingSingle.subscribe(onSuccess::invoke), getDisposables());
    }
}
