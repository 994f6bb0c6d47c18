/*
 * Serves the video maker screen by putting three back ends behind one VideoFormDataSource: the
 * local database through RealEstateDbHelper, preferences through AppPreferences, and Android
 * services started with Intents. Most reads first take the current dealer value from preferences
 * and then query the database with it, so they depend on that preference being set. A form is
 * written in one of two ways: saveVideoForm runs inside a Single and returns at once, or
 * UpdateVideoFormDataService runs it and sends its result back through a CallbackResultReceiver
 * that is mapped onto FormCallback. Network calls return the API client's Singles, and
 * getInsertRequest and getDeleteRequest build their request bodies from the stored form and dealer
 * account.
 */
package app.video.maker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.DealerInfoRepositoryImpl;
import app.estate.video.VideoThumbnailHelper;
import app.db.RealEstateDbHelper;
import app.model2.AddressEntity;
import app.model2.AgentInfo;
import app.model2.Attachment;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.receiver.CallbackResultReceiver;
import app.text.Strings;

import com.melrerix.data.network.ErrorLogger;
import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiDeletePromoVideo;
import com.melrerix.data.network.model.RestApiInsertPromoVideo;
import com.melrerix.data.service.InsertTempVideoService;
import com.melrerix.data.service.InventoryDownloadService;
import com.melrerix.data.service.RemoveTempVideosService;
import com.melrerix.data.service.RemoveTempVoiceOversService;
import com.melrerix.data.service.UpdateVideoFormDataService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class VideoMakerMainPresenter extends DealerInfoRepositoryImpl implements VideoFormDataSource {

    /**
     * The context every lookup here goes through (the same one the base class keeps).
     */
    public Context mContext;

    /**
     * Keeps the context that every helper singleton lookup below is made with, alongside passing
     * it to the base class.
     */
    public VideoMakerMainPresenter(Context context) {
        super(context);
        mContext = context;
    }

    public VideoMakerMainPresenter(Context context, int i) {
        super(context);
        mContext = context;
    }

    @Override
    public Single<Response<ResponseBody>> insertPromoVideo(RestApiInsertPromoVideo.Request request) {
        // Sends the body of a request built by getInsertRequest through the JSON API client and
        // returns that Single unchanged.
        return RestApiClient.getInstanceJson(mContext)
                .getApiInterface()
                .insertVideoToDealerWebObservable(request.getBody());
    }

    @Override
    public AgentInfo getSettings() {
        // Returns the template stored for the dealer that preferences mark as current.
        return RealEstateDbHelper
                .getInstance(mContext)
                .findTemplate(AppPreferences.getInstance(mContext).getCurrentDealer());
    }

    @Override
    public Single<VideoForm> getFormObservable(final String key) {
        // The database read runs inside the emitter, so it happens when the Single is subscribed
        // to, not when this method is called, and the subscriber's scheduler decides the thread.
        return Single.create(
                emitter -> {
                    // Skips the database work if the subscriber has already disposed before the
                    // emitter runs.
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(
                                RealEstateDbHelper.getInstance(mContext).findPhotoByKey(key));
                    }
                });

    }

    @Override
    public Single<Response<ResponseBody>> deletePromoVideo(RestApiDeletePromoVideo.Request request) {
        // Same path as insertPromoVideo, but the body comes from getDeleteRequest and goes to the
        // delete endpoint.
        return RestApiClient.getInstanceJson(mContext)
                .getApiInterface()
                .deleteVideoToDealerWebObservable(request.getBody());
    }

    @Override
    public String getCurrentFormId() {
        // The value returned is the approval code from the current dealer's account settings,
        // looked up by the dealer value kept in preferences.
        UserAccount userAccount = RealEstateDbHelper.getInstance(mContext).findDealer(
                AppPreferences.getInstance(mContext).getCurrentDealer());

        // Returns "" when there is no account or the account has no settings.
        if (userAccount == null) return "";
        return userAccount.getSettings() != null ? userAccount.getSettings().getApprovalCode() : "";
    }

    @Override
    public void saveContactInfo(@NonNull ContactInfo contactInfo, @NonNull final FormCallback callback) {
        VideoForm photo = RealEstateDbHelper
                .getInstance(mContext)
                .findPhoto(AppPreferences.getInstance(mContext).getCurrentDealer());
        // When no form is stored for the current dealer, this returns without calling the
        // callback, so the caller gets neither onSuccess nor onFail; updateContactOfVideoForm
        // reports onFail("") in the same case.
        if (photo == null) return;

        photo.setContact(contactInfo);
        // The changed form is not saved here; UpdateVideoFormDataService saves it and reports back
        // through the callback.
        startUpdateService(photo, callback);
    }

    @Override
    public ArrayList<ContactInfo> getAllForms() {
        return RealEstateDbHelper
                .getInstance(mContext)
                .getForms(AppPreferences.getInstance(mContext).getCurrentDealer());
    }

    /**
     * Creates a thumbnail for the merged video under that form's merged-video directory and
     * returns the file, or null when there is no merged video or its video path is empty;
     * saveVideoForm stores the result as the thumbnail path.
     */
    private File getMergedVideoFile(MergedVideo mergedVideo) {
        if (mergedVideo == null) return null;

        String pathVideo = mergedVideo.getVideoPath();
        if (TextUtils.isEmpty(pathVideo)) return null;

        String pathThumb = StorageHelper.getInstance(mContext).getVehicleMergedVideoPath(mergedVideo.getVideoFormId());

        return VideoThumbnailHelper.createThumbnail(mContext, pathVideo, pathThumb);
    }

    /**
     * Removes every trace of one form: first its form, vehicle and account rows keyed by the form
     * id, then its temp video, voice-over and merged video directories on storage.
     */
    private void deleteVideoFormFiles(
            RealEstateDbHelper dbHelper,
            StorageHelper storageHelper,
            String videoFormId) {
        dbHelper.deleteForm(videoFormId);
        dbHelper.deleteVehiclesByKey(videoFormId);
        dbHelper.deleteAccount(videoFormId);

        storageHelper
                .deleteRecursively(new File(storageHelper.getTempVideosPath(videoFormId)));
        storageHelper
                .deleteRecursively(new File(storageHelper.getTempVoiceOversPath(videoFormId)));
        storageHelper
                .deleteRecursively(new File(storageHelper.getVehicleMergedVideoPath(videoFormId)));
    }

    private void startUpdateService(VideoForm videoForm, @NonNull final FormCallback callback) {
        // A Handler made with no arguments is tied to the calling thread's Looper, so this must
        // run on a thread that has one, and the receiver's results are delivered on that thread.
        CallbackResultReceiver receiver = new CallbackResultReceiver(
                new Handler(),
                (resultCode, resultData) -> {
                    // 1 - success, 0 - fail, other codes are ignored
                    if (resultCode != 0) {
                        if (resultCode == 1) {
                            callback.onSuccess();
                        }
                    } else {
                        // Takes the failure message from the result bundle and passes "" when the
                        // service sent no bundle.
                        callback.onFail(
                                resultData != null ? resultData.getString("key.result.message") : "");
                    }
                });

        // The form and the receiver travel as extras; the method returns as soon as the service is
        // started, and the outcome only arrives later through the receiver.
        Intent intent = new Intent(mContext, UpdateVideoFormDataService.class);
        intent.putExtra("key.video.form", videoForm);
        intent.putExtra("key.receiver", receiver);
        mContext.startService(intent);
    }

    /**
     * Saves a form to the local database at once and returns insertPhoto's result. The stored copy
     * is read before anything is written, so the dealer type check below compares against the
     * value saved earlier and not the new one.
     */
    private boolean saveVideoForm(VideoForm photo) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
        StorageHelper storageHelper = StorageHelper.getInstance(mContext);

        VideoForm oldVideoForm = dbHelper.findPhotoByKey(photo.getVideoFormId());
        MergedVideo mergedVideo = photo.getMergedVideo();

        // Sets the thumbnail path on the merged video before it is stored, so the stored row
        // carries it.
        if (mergedVideo != null) {
            File mergedVideoFile = getMergedVideoFile(mergedVideo);
            if (mergedVideoFile != null) {
                mergedVideo.setThumbnailPath(mergedVideoFile.getAbsolutePath());
            }
        }

        // Stores the merged video whether or not the block above found one.
        dbHelper.insertCategory(mergedVideo);

        EmailData emailData = photo.getEmailData();
        // A form with email data gets that data inserted; a form without it has its email rows
        // removed by form id, so no older email data stays behind.
        if (emailData != null) {
            dbHelper.insertEmailData(emailData);
        } else {
            dbHelper.deleteByFormId(photo.getVideoFormId());
        }

        DealerTypes oldDealerType = oldVideoForm != null ? oldVideoForm.getDealerType() : null;
        DealerTypes newDealerType = photo.getDealerType();

        // The files are wiped only when both the stored and the new form have a dealer type and
        // the types differ. For example, a stored type of 1 and a new type of 2 clear the form's
        // temp videos, voice-overs and merged video before the new form is inserted, but a stored
        // type of null clears nothing.
        if (oldDealerType != null
                && newDealerType != null
                && oldDealerType.getType() != newDealerType.getType()) {
            deleteVideoFormFiles(dbHelper, storageHelper, photo.getVideoFormId());
        }

        return dbHelper.insertPhoto(photo);
    }

    @Override
    public Single<Boolean> observeClearVideo() {
        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {
                        AppPreferences.getInstance(mContext).setVideoFormIdOpen("");
                        emitter.onSuccess(true);
                    }
                });
    }

    @Override
    public boolean isEnabled() {
        // Returns true only when the current dealer's account exists, has network settings, and
        // those settings report a Google sign-in.
        UserAccount userAccount = RealEstateDbHelper.getInstance(mContext).findDealer(
                AppPreferences.getInstance(mContext).getCurrentDealer());

        if (userAccount == null) return false;

        UserAccount.NetworkSettings networkSettings = userAccount.getNetworkSettings();

        return networkSettings != null && networkSettings.isGoogleSignedIn();
    }

    @Override
    public long getAvailableStorageMb() {
        return StorageHelper.getInstance(mContext).getAvailableStorageMb(mContext);
    }

    @Override
    public void startInventoryDownload() {
        // Starts InventoryDownloadService with command code 1002 under the command extra; nothing
        // here waits for it to finish.
        Intent intent = new Intent(mContext, InventoryDownloadService.class);
        intent.putExtra("key.command.code", 1002);
        mContext.startService(intent);
    }

    @Override
    public int getFormCount() {
        // Returns the current dealer value from preferences unchanged; getCacheFile passes it
        // straight to findPhoto.
        return AppPreferences.getInstance(mContext).getCurrentDealer();
    }

    @Override
    public ArrayList<TempVoiceOver> getVoiceOvers(String videoFormId) {
        // Reads the voice-overs for the given form id through the helper's getContacts query.
        return RealEstateDbHelper
                .getInstance(mContext)
                .getContacts(videoFormId);
    }

    /**
     * Creates a new temp video file for the current form, or returns null after logging when
     * creation throws IOException.
     */
    @Override
    public File getCacheFile() {
        File photoFile = null;

        VideoForm photo =
                RealEstateDbHelper
                        .getInstance(mContext)
                        .findPhoto(getFormCount());

        // Uses "0" as the form id when there is no form or its id is empty, so a capture with no
        // form yet still gets a file, created with "0" as the form id.
        String formId = photo != null && !TextUtils.isEmpty(photo.getVideoFormId())
                ? photo.getVideoFormId()
                : "0";

        try {
            photoFile = StorageHelper.getInstance(mContext).createTempVideoFile(formId);
        } catch (IOException ex) {
            ErrorLogger.appendAndLog(ex, new StringBuilder("VideoMakerMainPresenter.onCaptureVideo: IOException - "), "estate_error", ex);
        }
        return photoFile;
    }

    @Override
    public Single<Boolean> isDealerEnabled() {
        // Fails with an error when the current dealer has no account; otherwise emits whether its
        // network settings report a Facebook sign-in, and false when there are no settings.
        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {
                        UserAccount userAccount = RealEstateDbHelper.getInstance(mContext).findDealer(AppPreferences.getInstance(mContext).getCurrentDealer());
                        if (userAccount == null) {
                            emitter.onError(new RuntimeException("Wrong dealer info. Please restart the app."));
                            return;
                        }
                        UserAccount.NetworkSettings networkSettings = userAccount.getNetworkSettings();
                        emitter.onSuccess(networkSettings != null && networkSettings.isFacebookSignedIn());
                    }
                }
        );
    }

    @Override
    public void setVideoFormId(int id) {
        // Stores the id as the editable customer id in preferences.
        AppPreferences.getInstance(mContext).setEditableCustomerId(id);
    }

    /**
     * Sends the current form's temp videos and voice-overs to their removal services. It stops
     * early when the dealer value is -1, when no form is found, or when the form id is empty.
     */
    @Override
    public void removeTempFiles() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
        int formId = AppPreferences.getInstance(mContext).getCurrentDealer();
        if (formId == -1) return;

        VideoForm form = dbHelper.findPhoto(formId);
        if (form == null) return;
        String videoFormId = form.getVideoFormId();
        if (TextUtils.isEmpty(videoFormId)) return;

        // Both lists are read from the database before either service starts, and each service
        // gets only the list it was handed. The two services are started one after the other with
        // no ordering between them.
        ArrayList<TempVideo> tempVideos = dbHelper.getVehiclesFor(videoFormId);
        ArrayList<TempVoiceOver> tempVoiceOvers = dbHelper.getContacts(videoFormId);
        Intent intentVideos = new Intent(mContext, RemoveTempVideosService.class);
        intentVideos.putExtra("key.videos.list", tempVideos);
        mContext.startService(intentVideos);

        Intent intentVoiceOvers = new Intent(mContext, RemoveTempVoiceOversService.class);
        intentVoiceOvers.putExtra("key.voiceovers.list", tempVoiceOvers);
        mContext.startService(intentVoiceOvers);
    }

    @Override
    public ArrayList<DealerTypes> getFormList() {
        return DealerTypes.getAll();
    }

    @Override
    public Single<Boolean> isDealerOtherFlag() {
        // Follows the same path as isDealerEnabled, but emits whether the dealer's network
        // settings report a Twitter sign-in.
        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {
                        UserAccount userAccount = RealEstateDbHelper.getInstance(mContext).findDealer(AppPreferences.getInstance(mContext).getCurrentDealer());
                        if (userAccount == null) {
                            emitter.onError(new RuntimeException("Wrong dealer info. Please restart the app."));
                            return;
                        }
                        UserAccount.NetworkSettings networkSettings = userAccount.getNetworkSettings();
                        emitter.onSuccess(networkSettings != null && networkSettings.isTwitterSignedIn());
                    }
                }
        );
    }

    @Override
    public ArrayList<Attachment> getTempVideos(String videoFormKey) {
        // Reads the attachments stored for the given form key.
        return RealEstateDbHelper.getInstance(mContext).getAttachments(videoFormKey);
    }

    @Override
    public boolean isUploading() {
        // True only when the stored inventory download status equals 2.
        return AppPreferences.getInstance(mContext).getInventoryDownloadStatus() == 2;
    }

    @Override
    public void setSelectedDealer(int position) {
        // Stores the position as the editable seller id in preferences.
        AppPreferences.getInstance(mContext).setEditableSellerId(position);
    }

    @Override
    public VideoForm getFormAt(int position) {
        VideoForm videoForm;
        String selectedVideoFormKey = AppPreferences.getInstance(mContext).getVideoFormIdOpen();
        //check if is selected form
        if (TextUtils.isEmpty(selectedVideoFormKey)) {
            //no selected form
            videoForm = RealEstateDbHelper.getInstance(mContext).findPhoto(position);
            if (videoForm != null) {
                //clear address image path if the file is missing
                AddressEntity addressEntity = videoForm.getAddress();
                if (addressEntity != null
                        && !TextUtils.isEmpty(addressEntity.getImagePath())
                        && !StorageHelper.getInstance(mContext).fileExists(addressEntity.getImagePath())) {
                    // The cleared path is set only on the object returned here; nothing is written
                    // back to the database.
                    addressEntity.setImagePath("");
                    videoForm.setAddress(addressEntity);
                }
            }
        } else {
            //there is an open form: load it and mark it as opened
            videoForm = RealEstateDbHelper.getInstance(mContext).findPhotoByKey(selectedVideoFormKey);
            if (videoForm != null) {
                // Only the form that was loaded through the open key is marked opened.
                videoForm.setOpened(true);
            }
        }
        return videoForm;
    }

    @Override
    public void insertTempVideos(ArrayList<TempVideo> videoEntityList, String videoFormId, @NonNull final SyncCallback callback) {

        CallbackResultReceiver receiver = new CallbackResultReceiver(
                new Handler(),
                new CallbackResultReceiver.ResultCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle resultData) {
                        if (resultCode != 0) {
                            if (resultCode == 1) {
                                callback.onSuccess();
                            }
                        } else {
                            String errorMessage = resultData != null ? resultData.getString("key.result.message") : "";
                            callback.onFail(errorMessage);
                        }
                    }
                });

        //start service to insert temp videos
        Intent intent = new Intent(mContext, InsertTempVideoService.class);
        intent.putExtra("key.receiver", receiver);
        intent.putExtra("key.videoform.id", videoFormId);
        intent.putExtra("key.videos.list", videoEntityList);
        mContext.startService(intent);
    }

    @Override
    public Single<VideoForm> updateVideoFormObservable(VideoForm updatedVideoForm) {

        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {

                        if (updatedVideoForm == null) {

                            emitter.onError(new Throwable("Update failed: VideoForm is null"));
                            return;
                        }

                        // save to local db
                        if (!saveVideoForm(updatedVideoForm)) {
                            emitter.onError(new Throwable("Data is not updated. Please, try again"));
                            return;
                        }

                        emitter.onSuccess(
                                RealEstateDbHelper.getInstance(mContext).findPhotoByKey(updatedVideoForm.getVideoFormId()));
                    }
                });
    }

    @Override
    public Single<RestApiDeletePromoVideo.Request> getDeleteRequest(final String videoFormKey) {

        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {

                        //get video form object from DB
                        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
                        VideoForm videoForm = dbHelper.findPhotoByKey(videoFormKey);

                        //get YouTube URL
                        String youtubeUrl;
                        String youtubeId = videoForm.getMergedVideo().getYoutubeId();

                        if (TextUtils.isEmpty(youtubeId)) {
                            emitter.onError(
                                    new Throwable("This video has not been uploaded yet to Youtube. Please, upload video to Youtube.")
                            );
                            return;
                        } else {
                            // For example, a YouTube id of abc gives the watch URL prefix followed
                            // by abc.
                            youtubeUrl = Strings.concat("https://www.youtube.com/watch?v=", youtubeId);
                        }

                        //get dealer information
                        UserAccount userAccount = dbHelper.findDealer(videoForm.getDealerId());

                        RestApiDeletePromoVideo.Request requestData = new RestApiDeletePromoVideo.Request();

                        //set values and build request
                        requestData.build(
                                userAccount.getLogin(),
                                userAccount.getPass(),
                                userAccount.getId(),
                                youtubeUrl);

                        emitter.onSuccess(requestData);
                    }
                });
    }

    @Override
    public void saveAndNotify(VideoForm videoForm, @NonNull FormCallback callback) {
        startUpdateService(videoForm, callback);
    }

    @Override
    public Single<RestApiInsertPromoVideo.Request> getInsertRequest(final String videoFormKey) {

        return Single.create(
                emitter -> {
                    if (!emitter.isDisposed()) {

                        //get video form object from DB
                        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
                        VideoForm videoForm = dbHelper.findPhotoByKey(videoFormKey);

                        //get YouTube URL
                        String youtubeUrl;
                        String youtubeId = videoForm.getMergedVideo().getYoutubeId();

                        if (TextUtils.isEmpty(youtubeId)) {
                            emitter.onError(
                                    new Throwable("This video has not been uploaded yet to Youtube. Please, upload video to Youtube.")
                            );
                            return;
                        } else {
                            youtubeUrl = Strings.concat("https://www.youtube.com/watch?v=", youtubeId);
                        }

                        //get dealer information
                        UserAccount userAccount = dbHelper.findDealer(videoForm.getDealerId());

                        RestApiInsertPromoVideo.Request requestData = new RestApiInsertPromoVideo.Request();

                        //set values and build request
                        requestData.build(
                                userAccount.getLogin(),
                                userAccount.getPass(),
                                userAccount.getId(),
                                youtubeUrl,
                                0L,
                                videoForm.getAddress());

                        emitter.onSuccess(requestData);
                    }
                });
    }

    @Override
    public void updateContactOfVideoForm(@NonNull AgentInfo agentInfo, @NonNull final FormCallback callback) {
        VideoForm photo = RealEstateDbHelper
                .getInstance(mContext)
                .findPhoto(AppPreferences.getInstance(mContext).getCurrentDealer());
        if (photo == null) {
            callback.onFail("");
            return;
        }
        photo.setAgentInfo(agentInfo);
        startUpdateService(photo, callback);
    }

    @Override
    public ArrayList<AgentInfo> getSettingsList() {
        return RealEstateDbHelper
                .getInstance(mContext)
                .getTemplates(AppPreferences.getInstance(mContext).getCurrentDealer());
    }
}
