/*
 * Implements PushDataSource over an UploadRepository built from the context, mostly by one-line
 * delegation to it. Its reactive methods subscribe on the io scheduler and deliver on the Android
 * main thread. updateVideos chains an online check, a token save, device-token registration (build
 * request, send, handle response) and, when that succeeds, fetchVideos (pending videos, build
 * request, send, handle response). The mapper classes in this package hold this repository and
 * read its api field when each step runs. Failures in updateVideos and syncVideos are logged
 * through static helpers here before they reach the subscriber.
 */
package app.push;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melrerix.data.network.model.ApiUpdateDeviceToken;
import com.melrerix.data.network.model.ApiUpdatePushVideosList;

import app.model2.MergedVideo;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import android.util.Log;
import app.estate.video.ErrorLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import app.upload.UploadDataSource;
import app.upload.UploadRepository;
import io.reactivex.observers.DisposableCompletableObserver;

public class PushRepository implements PushDataSource {

    /**
     * The mapper classes read this public field at the moment they run, so reassigning it changes
     * which source the later steps of a chain already in flight will use.
     */
    public UploadDataSource api;
    public Context context;

    public PushRepository(@NonNull Context context){
        this.api = new UploadRepository(context);
        this.context = context;
    }

    @Override
    public Single<Boolean> registerDevice() {
        // Changes the fetched dealer account in place, turning auto-login off in its settings, and
        // then sends that same account back through updateDealerInfo.
        return api.getDealer().flatMap(dealerAccount -> {
            dealerAccount.getSettings().setAutoLogin(false);
            return api.updateDealerInfo(dealerAccount);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void submitVideoForm(String videoFormId) {
        api.submitVideoForm(videoFormId);
    }

    @Override
    public boolean isPushEnabled() {
        return api.isUploadInProgress();
    }

    @Override
    public void clearToken(String token) {
        api.startVideoForm(token);
    }

    @Override
    public void saveVideo(String videoId) {
        api.pauseVideoForm(videoId);
    }

    @Override
    public void deleteVideo(String videoId) {
        api.cancelVideoForm(videoId);
    }

    @Override
    public void loadVideos(String videoId, DisposableCompletableObserver observer) {
        // Subscribes immediately; the caller's observer receives completion or error on the main
        // thread and is the caller's to dispose.
        api.cancelVideoSubmit(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public boolean isReady() {
        return api.isFinished();
    }

    @Override
    public boolean isVideoStored(String videoId) {
        // Returns the boolean that api.deleteVideoForm gives back for this id.
        return api.deleteVideoForm(videoId);
    }

    @Override
    public boolean hasPermission() {
        return api.isReadyToSubmit();
    }

    @Override
    public void reset() {
        api.ensureServicesStarted();
    }

    @Override
    public Single<Integer> countVideos() {
        return api.getVideosCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getVideoName(String videoId) {
        return api.getVideoFormName(videoId);
    }

    @Override
    public String getVideoUrl(String videoId) {
        return api.getVideoPath(videoId);
    }

    /**
     * Errors from any step are logged by PushErrorLogger and still reach the subscriber, because
     * doOnError does not consume them.
     */
    @Override
    public Single<Boolean> updateVideos(String token) {
        /*
         * Each step goes on only while the previous one emitted true; otherwise the chain ends with false.
         * */
        return api.isDeviceOnline()
                .flatMap(online -> {
                    // When the device is offline the chain ends with false and the token is never
                    // saved or registered.
                    if (online) {
                        // ConditionalRefresh ignores what saveDeviceToken emits and always goes on
                        // to registerDeviceToken with the same token.
                        return api.saveDeviceToken(token)
                                .flatMap(new ConditionalRefresh(this, token))
                                .flatMap(responseBody -> {
                                    if ((Boolean) responseBody) {
                                        return fetchVideos(token);
                                    } else {
                                        return Single.just(false);
                                    }
                                });
                    } else {
                        return Single.just(false);
                    }
                })
                .doOnError(new PushErrorLogger(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each element of the list is handed to flatMapCompletable separately; every removal is
     * subscribed as its element arrives, and the first removal that fails ends the Completable
     * with that error after DeleteErrorLogger logs it.
     */
    @Override
    public Completable syncVideos() {
        // Loads every stored video and removes each one's form by its form name. An element that
        // is not a MergedVideo fails the cast with ClassCastException.
        return api.getAllVideos()
                .flatMapObservable(new ListWrapMapper(0))
                .flatMapIterable(new ListCastMapper(0))
                .flatMapCompletable(pushedVideo -> api.removeVideoForm(((MergedVideo) pushedVideo).getFormName()))
                .doOnError(new DeleteErrorLogger(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the token request, sends it with updateDeviceToken2, then maps the Retrofit response
     * to a Boolean. It sets no schedulers, so inside updateVideos it runs on the io scheduler set
     * by that chain.
     */
    public final Single<Boolean> registerDeviceToken(String token) {
        return api.buildDeviceTokenRequest(token)
                .flatMap(new DeviceTokenMapper(this))
                .flatMap(new DeviceTokenResponseMapper(this));
    }

    /**
     * Turns the pending-video list and the token into a push request, sends it with
     * updatePushVideos2 and maps the response with handlePushVideosResponse.
     */
    public final Single<Boolean> fetchVideos(String token) {
        return api.getPendingVideos()
                .flatMap(new PushVideosMapper(this, token))
                .flatMap(new PushVideosListMapper(this))
                .flatMap(new VideosResponseMapper(this));
    }

    /**
     * These helpers each forward one argument to the same api call that the matching mapper class
     * makes.
     */
    public final SingleSource sendDeviceToken(ApiUpdateDeviceToken.Request request) throws Exception {
        return api.updateDeviceToken2(request);
    }

    public final SingleSource handleTokenResponse(Response response) throws Exception {
        return api.handleDeviceTokenResponse(response);
    }

    public final SingleSource sendVideos(String token, ArrayList filesList) throws Exception {
        return api.buildPushVideosRequest(token, filesList);
    }

    public final SingleSource sendVideosList(ApiUpdatePushVideosList.Request request) throws Exception {
        return api.updatePushVideos2(request);
    }

    public final SingleSource handleVideosResponse(Response response) throws Exception {
        return api.handlePushVideosResponse(response);
    }

    public final Single<Boolean> refreshIfEnabled(String token, Boolean isEnabled) throws Exception {
        return (registerDeviceToken(token));
    }

    public static Iterable asIterable(ArrayList given0) throws Exception {
        return(Iterable) given0;
    }

    /**
     * Only the localized message goes into a new Throwable with an "Update push-notifications"
     * prefix, so the stack trace of the original error is not recorded.
     */
    public static void logPushUpdateError(Throwable given0) throws Exception {
        ErrorLogger.recordError(new Throwable(
                "Update push-notifications. Error: "
                        + given0.getLocalizedMessage()
        ));
    }

    /**
     * The same message is written to the log at ERROR level under the "estate_error" tag and is
     * also recorded as a new Throwable.
     */
    public static void logDeleteError(Throwable error) throws Exception {
        String errorMessage = "Failed to delete an old videos. " + error.getLocalizedMessage();
        ErrorLogger.log(Log.ERROR, "estate_error", errorMessage);
        ErrorLogger.recordError(new Throwable(errorMessage));
    }

}
