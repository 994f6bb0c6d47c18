/*
 * Declares the contract for upload data: network calls and response checks for the device token
 * and the pushed-videos list, reads of the current dealer and its videos, and void actions on a
 * video form by id. Methods returning Single or Completable do their work when subscribed; the
 * others run at once on the calling thread. The request builders, network calls and response
 * handlers have matching types, so a build call's request can feed the network call and its
 * Retrofit Response can feed the matching handle method.
 */
package app.upload;

import app.dealer.DealerInfo;
import app.model2.MergedVideo;
import app.model2.UserAccount;

import com.melrerix.data.network.model.ApiUpdateDeviceToken;
import com.melrerix.data.network.model.ApiUpdatePushVideosList;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface UploadDataSource {

    Single<Response<ResponseBody>> updateDeviceToken2(ApiUpdateDeviceToken.Request request);

    Single<Boolean> updateDealerInfo(UserAccount dealer);

    Single<ApiUpdatePushVideosList.Request> buildPushVideosRequest(String deviceToken, ArrayList<MergedVideo> uploadedVideosList);

    DealerInfo.DealerProfile getVideoStatistics();

    boolean isUploadInProgress();

    void submitVideoForm(String videoFormId);


    void startVideoForm(String videoFormId);

    void pauseVideoForm(String videoFormId);

    void cancelVideoForm(String videoFormId);

    boolean isFinished();

    boolean deleteVideoForm(String videoFormId);

    boolean isReadyToSubmit();

    void ensureServicesStarted();


    Single<Integer> getVideosCount();

    String getVideoFormName(String videoId);

    String getVideoPath(String videoId);

    Single<String> getDeviceToken();

    Single<Boolean> isDeviceOnline();

    Completable removeVideoForm(String videoFormId);

    Single<UserAccount> getDealer();



    Single<Response<ResponseBody>> updatePushVideos2(ApiUpdatePushVideosList.Request request);

    Completable cancelVideoSubmit(String videoId);

    Single<Boolean> handleDeviceTokenResponse(Response<ResponseBody> response);

    Single<ArrayList<MergedVideo>> getPendingVideos();

    Single<ArrayList<MergedVideo>> getAllVideos();

    Single<Boolean> handlePushVideosResponse(Response<ResponseBody> response);

    Single<Boolean> saveDeviceToken(String deviceToken);

    Single<ApiUpdateDeviceToken.Request> buildDeviceTokenRequest(String deviceToken);

    /**
     * Callback with two outcomes: a failure that carries a message and a completion with no value.
     */
    interface UploadCallback {

        void onFail(String message);

        void onComplete();
    }
}
