/*
 * Implements the upload data source on top of a database helper, app preferences, a REST client
 * and MainService, which it reaches through explicit intents. Most reads take the current dealer
 * id from preferences and then load that dealer's account from the database, so they need that
 * account to be stored. Most reactive methods wrap their work in Single.create or
 * Completable.create bodies that run on subscription and return early when the subscriber is
 * already disposed; an exception thrown in such a body reaches the subscriber as onError.
 * Video-form actions send MainService an intent carrying a command and the form id, and
 * construction itself sends the resume command.
 */
package app.upload;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.db.RealEstateDbHelper;
import app.dealer.DealerInfo;
import app.model2.MergedVideo;
import app.model2.PendingSms;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.youtube.VideoStatusJob;
import app.youtube.ViewersCounterJob;

import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.ApiUpdateDeviceToken;
import com.melrerix.data.network.model.ApiUpdatePushVideosList;
import com.melrerix.data.service.MainService;

import java.util.ArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UploadRepository implements UploadDataSource {

    public static final String VIEWERS_COUNTER_ACTION = "service-update-viewers-counter";
    public static final String VIDEO_STATUS_ACTION = "service-update-video-status";

    /**
     * Replaced on every getVideoStatistics call that finds an account; kept unchanged when no
     * account is found.
     */
    public DealerInfo statistics;
    /**
     * Used for every database, preference, REST and service call; FakeUploadRepository reads it
     * directly.
     */
    public Context context;

    /**
     * Every instance, including FakeUploadRepository, sends COMMAND_RESUME_PENDING to MainService as
     * soon as it is constructed.
     */
    public UploadRepository(@NonNull Context context) {
        this.context = context;

        // Explicit intent to MainService; the command goes in the "key.command" extra, the same
        // key the video-form methods use.
        Intent msgIntent = new Intent(this.context, MainService.class);
        msgIntent.putExtra("key.command", MainService.COMMAND_RESUME_PENDING);
        this.context.startService(msgIntent);
    }

    @Override
    public Single<Response<ResponseBody>> updateDeviceToken2(ApiUpdateDeviceToken.Request request) {
        // Only request.getBody() is sent, and the Retrofit Single is returned unchanged; its
        // Response fits handleDeviceTokenResponse.
        return RestApiClient.getInstance(context).getApiInterface().updateDeviceToken(request.getBody());
    }

    @Override
    public Single<Boolean> updateDealerInfo(UserAccount dealer) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // A null dealer ends the Single with an error before anything is written.
            if(dealer == null){
                emitter.onError(new Throwable("Update dealer info failed. Dealer is null"));
                return;
            }

            // If insertDealer throws, Single.create delivers the exception as onError; otherwise
            // the Single emits true.
            RealEstateDbHelper.getInstance(context).insertDealer(dealer);

            emitter.onSuccess(true);
        });
    }

    @Override
    public Single<ApiUpdatePushVideosList.Request> buildPushVideosRequest(String deviceToken, ArrayList<MergedVideo> uploadedVideosList) {

        // Builds one push item per uploaded video, pairing the video id with the contact full name
        // of its video form, then adds the current dealer's stored login and password.
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(this.context);

            // build body
            ArrayList<ApiUpdatePushVideosList.PushVideoItem> pushVideosList = new ArrayList<>();

            VideoForm videoInfo;

            // A null list gives an empty item list, so a request is still built; e.g. two videos
            // give two items in list order.
            if (uploadedVideosList != null) {
                for (MergedVideo video : uploadedVideosList) {
                    videoInfo = dbHelper.findPhotoByKey(video.getVideoFormId());

                    pushVideosList.add(new ApiUpdatePushVideosList.PushVideoItem(video.getVideoId(), videoInfo.getContactInfo().getFullName()));
                }
            }

            // request params
            int dealerId = AppPreferences.getInstance(context).getCurrentDealer();
            // The credentials are dereferenced below, so a current dealer id with no stored
            // account throws here and the Single emits an error.
            UserAccount account = dbHelper.findDealer(dealerId);
            ApiUpdatePushVideosList.Request request = new ApiUpdatePushVideosList.Request();

            request.build(
                    dealerId,
                    deviceToken,
                    account.getLogin(),
                    account.getPass(),
                    pushVideosList);

            emitter.onSuccess(request);
        });
    }

    @Override
    public DealerInfo.DealerProfile getVideoStatistics() {

        // Returns only the profile; as a side effect it rebuilds the statistics field from the
        // same account.
        UserAccount account = RealEstateDbHelper.getInstance(context).findDealer(AppPreferences.getInstance(context).getCurrentDealer());

        // Stays null both when no account exists and when the account has no network settings.
        DealerInfo.DealerProfile profile = null;
        if (account != null) {
            statistics = new DealerInfo(
                    account.getId(),
                    account.getName(),
                    account.getApprovalCode(),
                    account.getGoogleAnalyticsId());

            // getSettings() is dereferenced without a check, so the account must carry settings.
            statistics.setSettingsId(account.getSettings().getId());
            statistics.setSettingsName(account.getSettings().getName());
            statistics.setSettingsLogin(account.getSettings().getLogin());
            statistics.setSettingsToken(account.getSettings().getToken());

            final UserAccount.NetworkSettings oauthData = account.getNetworkSettings();
            if (oauthData != null) {
                // The profile copies the sign-in flags and the per-network user names and tokens
                // from the account's network settings.
                profile = new DealerInfo.DealerProfile(0);
                profile.googleSignedIn = oauthData.isGoogleSignedIn();
                profile.facebookSignedIn = oauthData.isFacebookSignedIn();
                profile.twitterSignedIn = oauthData.isTwitterSignedIn();

                profile.googleUserName = oauthData.getGoogleUserName();
                profile.googleUserEmail = oauthData.getGoogleUserEmail();
                profile.googleApiToken = oauthData.getGoogleApiToken();

                profile.facebookUserName = oauthData.getFacebookUserName();
                profile.facebookAccessToken = oauthData.getFacebookAccessToken();
                profile.facebookPageId = oauthData.getFacebookPageId();

                profile.twitterUserName = oauthData.getTwitterUserName();
                profile.twitterUserId = oauthData.getTwitterUserId();
                profile.twitterAccessToken = oauthData.getTwitterAccessToken();
                profile.twitterSecretToken = oauthData.getTwitterSecretToken();
            }

            // Runs even when profile is null, so statistics can hold no profile.
            statistics.setProfile(profile);
        }

        return profile;
    }

    @Override
    public boolean isUploadInProgress() {

        final UserAccount account = RealEstateDbHelper.getInstance(context).findDealer(AppPreferences.getInstance(context).getCurrentDealer());
        // True only when the current dealer exists, has network settings and reports Google signed
        // in; the && order stops getNetworkSettings from being called on a null account.
        return account != null && account.getNetworkSettings() != null && account.getNetworkSettings().isGoogleSignedIn();

    }

    @Override
    public void submitVideoForm(String videoId) {
        final Intent msgIntent = new Intent(this.context, MainService.class);

        // Start, pause and cancel below use the same id extra, each with its own command.
        msgIntent.putExtra("key.command", MainService.COMMAND_UPLOAD);
        msgIntent.putExtra("key.videoform.id", videoId);

        // startService hands MainService one intent per call; nothing is returned to the caller.
        context.startService(msgIntent);
    }

    @Override
    public void startVideoForm(String videoId) {
        final Intent msgIntent = new Intent(this.context, MainService.class);

        msgIntent.putExtra("key.command", MainService.COMMAND_QUEUE_MERGE);
        msgIntent.putExtra("key.videoform.id", videoId);

        this.context.startService(msgIntent);
    }

    @Override
    public void pauseVideoForm(String videoId) {
        final Intent msgIntent = new Intent(this.context, MainService.class);

        msgIntent.putExtra("key.command", MainService.COMMAND_QUEUE_MERGE_NOW);
        msgIntent.putExtra("key.videoform.id", videoId);

        this.context.startService(msgIntent);
    }

    @Override
    public void cancelVideoForm(String videoId) {
        final Intent msgIntent = new Intent(this.context, MainService.class);

        msgIntent.putExtra("key.command", MainService.COMMAND_PUBLISH_PREPARE);
        msgIntent.putExtra("key.videoform.id", videoId);

        this.context.startService(msgIntent);
    }

    @Override
    public boolean isFinished() {
        // Each call reloads the current dealer and rebuilds statistics before the Facebook flag is
        // read.
        return this.getVideoStatistics().isFacebookSignedIn();
    }

    @Override
    public boolean deleteVideoForm(String videoId) {
        RealEstateDbHelper.getInstance(this.context)
                .findPhotoByKey(videoId)
                .getVideoFolder()
                .delete();

        return false;
    }

    @Override
    public boolean isReadyToSubmit() {
        // Like isFinished, this reloads the dealer and rebuilds statistics before it reads the
        // Twitter flag.
        return getVideoStatistics().isTwitterSignedIn();
    }

    @Override
    public void ensureServicesStarted() {
        // Each job is scheduled only while its isRunning flag is false, so repeated calls do not
        // reschedule a job that reports itself running.
        if (!ViewersCounterJob.isRunning) {
            ViewersCounterJob.scheduleJob();
        }

        if (!VideoStatusJob.isRunning) {
            VideoStatusJob.scheduleStatusJob();
        }
    }

    @Override
    public Single<Integer> getVideosCount() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final ArrayList<PendingSms> messages = RealEstateDbHelper.getInstance(this.context).getInspections(AppPreferences.getInstance(this.context).getCurrentDealer());

            // A null list gives 0 instead of an error; e.g. three entries give 3.
            emitter.onSuccess(messages != null ? messages.size() : 0);

        });
    }

    @Override
    public String getVideoFormName(String videoId) {
        final VideoForm form = RealEstateDbHelper.getInstance(context).findPhotoByKey(videoId);

        // No matching form gives an empty string instead of null.
        return form != null ? form.getName(this.context) : "";
    }

    @Override
    public String getVideoPath(String videoId) {
        final MergedVideo video = RealEstateDbHelper.getInstance(context).findCategory(videoId);

        // The video is looked up through findCategory; no match gives an empty path.
        return video != null ? video.getPath() : "";
    }

    @Override
    public Single<String> getDeviceToken() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // The preference is read when the Single is subscribed, not when it is built.
            emitter.onSuccess(AppPreferences.getInstance(context).getFirebaseToken());
        });
    }

    @Override
    public Single<Boolean> isDeviceOnline() {
        return RestApiClient.isDeviceOnlineRx(context);
    }

    @Override
    public Completable removeVideoForm(String videoId) {

        // This body has no disposal check, so the deletes run on every subscription.
        return Completable.create(emitter -> {
            final RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
            final StorageHelper storageHelper = StorageHelper.getInstance(context);

            // The folder and contacts are removed only when deleteAttachments returns true; the
            // Completable completes either way, so a false result is never reported as an error.
            if (dbHelper.deleteAttachments(videoId)) {
                storageHelper.deleteRecursively(storageHelper.getVideoFormFolder(videoId)); // Delete videoForm Folder
                dbHelper.deleteContactsFor(videoId);  //Delete contacts
            }

            emitter.onComplete();
        });
    }

    @Override
    public Single<UserAccount> getDealer() {

        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            int dealerId = AppPreferences.getInstance(this.context).getCurrentDealer();
            // -1 means no current dealer and ends the Single with an error whose message reads
            // "Dealer with id -1 is not found".
            if (dealerId == -1) {
                emitter.onError(new Throwable("Dealer with id " + dealerId + " is not found"));
                return;
            }

            // Any other id goes straight to findDealer; RxJava 2 rejects onSuccess(null) and
            // signals an error, so an id with no stored account also fails.
            emitter.onSuccess(RealEstateDbHelper.getInstance(this.context).findDealer(dealerId));
        });
    }

    @Override
    public Single<Response<ResponseBody>> updatePushVideos2(ApiUpdatePushVideosList.Request request) {
        // Counterpart of updateDeviceToken2 for the pushed-videos list; its Response fits
        // handlePushVideosResponse.
        return RestApiClient.getInstance(context).getApiInterface().updatePushVideos(request.getBody());
    }

    @Override
    public Completable cancelVideoSubmit(String videoId) {
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            final RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(this.context);

            // A missing video ends with an error instead of completing quietly.
            final MergedVideo video = dbHelper.findCategory(videoId);
            if (video == null) {
                emitter.onError(new Throwable("Cannot find video."));
                return;
            }

            // The flag is set only on the loaded object and lasts only once insertCategory writes
            // it back; a false return from that write is reported as an error.
            video.setCanceled(true);

            if (dbHelper.insertCategory(video) == false) {
                emitter.onError(new Throwable("Cannot cancel submit."));
                return;
            }

            emitter.onComplete();
        });
    }

    @Override
    public Single<Boolean> handleDeviceTokenResponse(Response<ResponseBody> response) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // Checks run in this order: missing response, non-2xx status, then body text; each
            // thrown exception is delivered as onError.
            if (response == null) {
                throw new RuntimeException("Network error. wsAPNS.php response is empty.");
            }

            if (!response.isSuccessful()) {
                final int responseCode = response.code();
                final String responceMessage;
                if (response.errorBody() != null) {
                    // The status code is put in brackets before the text, e.g. a 500 whose error
                    // body reads "down" gives "[500]down".
                    responceMessage = "[" + responseCode + "]" + response.errorBody().string();
                } else {
                    responceMessage = "[" + responseCode + "]Update device token failed.";
                }
                throw new RuntimeException(responceMessage);
            }

            // OkHttp's string() reads the body, which can be read only once; a 2xx body that
            // contains the phrase is still rejected as "[401] Invalid credentials".
            if (response.body() != null && response.body().string().contains("invalid credentials")) {
                throw new RuntimeException("[401] Invalid credentials");
            }

            emitter.onSuccess(true);
        });
    }

    @Override
    public Single<ArrayList<MergedVideo>> getPendingVideos() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }


            ArrayList<MergedVideo> videosList = RealEstateDbHelper.getInstance(this.context).listCategories();

            emitter.onSuccess(videosList);
        });
    }

    @Override
    public Single<ArrayList<MergedVideo>> getAllVideos() {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            ArrayList<MergedVideo> videosList = RealEstateDbHelper.getInstance(this.context).getAllCategories();

            emitter.onSuccess(videosList);
        });
    }

    @Override
    public Single<Boolean> handlePushVideosResponse(Response<ResponseBody> response) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            if (response == null) {
                throw new RuntimeException("Network error. wsAPNS.php response is empty.");
            }

            // Unlike the device-token handler, the message carries no status code and a successful
            // body is not inspected.
            if (response.isSuccessful() == false) {
                if (response.errorBody() != null) {
                    throw new RuntimeException(response.errorBody().string());
                } else {
                    throw new RuntimeException("Update push videos failed.");
                }
            }

            emitter.onSuccess(true);
        });
    }

    @Override
    public Single<Boolean> saveDeviceToken(String deviceToken) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            // Emits true after the write; an exception from the preference write becomes onError.
            AppPreferences.getInstance(this.context).setFirebaseToken(deviceToken);

            emitter.onSuccess(true);
        });
    }

    @Override
    public Single<ApiUpdateDeviceToken.Request> buildDeviceTokenRequest(String deviceToken) {
        return Single.create(emitter -> {
            if (emitter.isDisposed()) {
                return;
            }

            int dealerId = AppPreferences.getInstance(this.context).getCurrentDealer();
            // Same credential lookup as buildPushVideosRequest; if no account is stored for the
            // current dealer, the dereference throws and the Single emits an error.
            UserAccount account = RealEstateDbHelper.getInstance(this.context).findDealer(dealerId);
            ApiUpdateDeviceToken.Request request = new ApiUpdateDeviceToken.Request();
            request.build(
                    dealerId,
                    deviceToken,
                    account.getLogin(),
                    account.getPass());

            emitter.onSuccess(request);
        });
    }


}
