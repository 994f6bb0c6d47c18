/*
 * Uploads recorded property videos either to YouTube or, in three server steps, to a landing page,
 * and keeps each video form's status and progress in the local database as it goes.
 * uploadPendingVideos drives a run: it stores the caller's callbacks in mCallbacks, picks one form
 * by id or all pending forms of the current dealer, copies each merged video to the camera folder
 * when the preference allows, and routes the form by its type to uploadToYoutube or
 * uploadToLanding. During an upload, onYoutubeUploadProgress or onStorageUploadProgress write
 * status 5 through updateVideoForm and forward percentages to the callbacks. A successful result
 * is followed by uploadThumbnail and a final status write, while the first failure writes status
 * 7, calls onError and stops the run. The instance shares mContext, mCallbacks and the
 * lastProgressTime throttle across these calls.
 */
package app.estate.video;

import app.network.ServerUrls;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.InputStreamContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoSnippet;
import com.google.api.services.youtube.model.VideoStatus;
import com.google.common.collect.Lists;
import com.melrerix.data.network.RestApiClient;
import com.melrerix.data.network.model.RestApiGetCGSToken;
import com.melrerix.data.network.model.RestApiPreUploadVideoToWebPage;
import com.melrerix.data.network.model.RestApiUploadVideoToGoogleStorage;
import com.melrerix.youtubeauth.AuthFlowFactory;
import com.melrerix.youtubeauth.AuthFlowHandler;

import api.upload.PhotoUploadApi;
import app.db.RealEstateDbHelper;
import app.mapper.PropertyMapperKt;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.remote.DeviceDataRemote;
import app.remote.PropertyUploadAgentRemote;
import app.remote.PropertyUploadCustomerRemote;
import app.remote.PropertyUploadRemote;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import static app.resources.ResourceIds.string.APP_NAME;
import static app.resources.ResourceIds.string.SERVER_TIMEOUT_CAPTION;
import static app.resources.ResourceIds.string.SERVER_UNAVAILABLE_CAPTION;
import static app.resources.ResourceIds.string.UPLOAD_TO_PROGRESS_CAPTION;
import static app.resources.ResourceIds.string.USER_RECOVERABLE_AUTH_ERROR;
import static app.resources.ResourceIds.string.VIDEO_UPLOADED_TO_PROGRESS_CAPTION;
import static app.resources.ResourceIds.string.YOUTUBE_ACCOUNT_UNAUTHORIZED;
import static app.resources.ResourceIds.string.YOUTUBE_ACCOUNT_UNINITIALIZED;
import static app.resources.ResourceIds.string.YOUTUBE_CLIENT_ID;
import static app.resources.ResourceIds.string.YOUTUBE_CLIENT_SECRET;

/**
 * Instance methods need a Context for resources, preferences and the database, while the two
 * cancel helpers and applyAuthHeader are static and take what they need as arguments.
 */
public class UploadVideoHelper {

    /**
     * Content type given to InputStreamContent for the YouTube upload; being a wildcard, every
     * video file is sent under the same type whatever its container.
     */
    public static final String VIDEO_MIME_TYPE = "video/*";

    /**
     * Character class matching one comma, pipe, semicolon, dot or whitespace character; each match
     * is a split point, so runs of separators produce empty pieces that uploadToYoutube drops.
     */
    public static final String TAG_SEPARATOR_REGEX = "([,|;|\\.|\\s])";

    /**
     * Tags longer than this many characters after trimming are left out entirely, not shortened.
     */
    public static final int MAX_TAG_LENGTH = 30;

    public static final List<String> SCOPES = Lists.newArrayList("https://www.googleapis.com/auth/youtube");

    /**
     * Used by every instance method for resources, preferences and the database; stays null after
     * the no-argument constructor until assigned.
     */
    public Context mContext;

    /**
     * Set by uploadPendingVideos; the progress and result code checks it for null before each
     * call.
     */
    public UploadCallbacks mCallbacks;

    /**
     * Millisecond timestamp of the last reported storage progress, read by onStorageUploadProgress
     * to throttle reports; uploadToLanding resets it to zero before step 3.
     */
    public long lastProgressTime = 0;


    /**
     * Leaves mContext unset, so only the static methods work until mContext is assigned.
     */
    public UploadVideoHelper() {
    }

    public UploadVideoHelper(Context context) {
        mContext = context;
    }

    /**
     * Rewrites the stored form with status 4 and returns whether that database write reported
     * success; a null or empty uuid, or a key with no stored form, returns false without writing.
     */
    public static boolean cancelVideoForm(Context context, String uuid) {
        if (TextUtils.isEmpty(uuid)) return false;
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);

        boolean isOk = false;
        VideoForm videoForm = dbHelper.findPhotoByKey(uuid);
        if (videoForm != null) {
            videoForm.setStatus(new VideoFormStatus(4));
            isOk = dbHelper.insertPhoto(videoForm);
        }

        return isOk;
    }

    /**
     * Moves each form of the current dealer that has status 5 to status 4 and returns true when at
     * least one of those writes succeeded; with no such forms, or with every write failing, it
     * returns false.
     */
    public static boolean cancelPendingUploads(Context context) {

        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);

        int dealerId = AppPreferences.getInstance(context).getCurrentDealer();
        List<VideoForm> videoForms = dbHelper.getPhotosFor(dealerId, 5);
        int counter = 0;
        for (VideoForm videoForm : videoForms) {
            videoForm.setStatus(new VideoFormStatus(4));
            if (dbHelper.insertPhoto(videoForm)) {
                counter++;
            }
        }

        return counter > 0 ? true : false;
    }


    /**
     * Replaces the request's headers with a fresh set holding only Authorization, using the token
     * string as the whole header value, so any scheme prefix must already be part of it. The
     * YouTube client uses this as its request initializer, so it runs for each request of the
     * upload.
     */
    public static void applyAuthHeader(final String token, final HttpRequest httpRequest) throws IOException {
        httpRequest.setHeaders(new HttpHeaders().setAuthorization(token));
    }

    /**
     * Copies the merged video into the public camera folder so it shows up in the gallery, but
     * only when the user enabled gallery storage and the cached file still exists.
     */
    public final void saveToGallery(MergedVideo mergedVideo) {

        AppPreferences appPreferences = AppPreferences.getInstance(mContext);

        if (!appPreferences.getStoreVideoGallery()) {
            return;
        }

        File cacheVideoFile = new File(mergedVideo.getVideoPath());
        if (!cacheVideoFile.exists()) {
            return;
        }

        String fileName = cacheVideoFile.getName();
        // The camera folder is checked for a file carrying the cached video's own name; if one
        // exists nothing is copied.
        File publicVideoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera" + File.separator + fileName);
        if (publicVideoFile.exists()) {
            return;
        }

        // The name follows merged_video_ plus the yyyyMMdd_HHmmssSSS pattern plus .mp4, so copies
        // made in different milliseconds get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
        publicVideoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera" + File.separator + "merged_video_" + timeStamp + ".mp4");
        if (StorageHelper.getInstance(mContext).copyFile(cacheVideoFile, publicVideoFile)) {
            String[] pathArray = new String[]{publicVideoFile.getAbsolutePath()};
            String[] mimeTypeArray = new String[]{"video/mp4"};
            // Scanning registers the new file with the media store so gallery apps list it; when
            // the copy fails no scan happens.
            MediaScannerConnection.scanFile(mContext, pathArray, mimeTypeArray, null);
        }
    }

    /**
     * Starts an access token request for the current dealer's account and returns that account's
     * token, or an empty string when no dealer account is stored.
     */
    public final String refreshAccessToken() {

        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);

        // The account belongs to the dealer chosen in preferences; dbHelper above is only used by
        // the listener to persist a new token.
        final UserAccount account = RealEstateDbHelper.getInstance(mContext).findDealer(AppPreferences.getInstance(mContext).getCurrentDealer());
        if (account != null) {

            final String token = account.getNetworkSettings().getAccessToken();

            AuthFlowFactory
                    .create(mContext.getResources().getString(YOUTUBE_CLIENT_ID), mContext.getResources().getString(YOUTUBE_CLIENT_SECRET))
                    .requestAccessToken(mContext, token, new AuthFlowHandler.AuthListener() {
                        @Override
                        public void onTokenReceived(String tokenValue) {
                            // The account is stored only when the received token differs, so an
                            // unchanged token causes no database write.
                            if (!token.equals(tokenValue)) {
                                account.getNetworkSettings().setAccessToken(tokenValue);
                                dbHelper.insertDealer(account);
                            }
                        }

                        @Override
                        public void onFail(String errorMessage) {
                            Log.e("estate_error", "UploadVideoHelper.onFail: ERROR - " + errorMessage);
                        }
                    });

            // Reads the token from the same account object the listener updates, so a token
            // delivered before requestAccessToken returns is returned here, while one delivered
            // later is only persisted for the next call.
            return account.getNetworkSettings().getAccessToken();
        }

        return "";
    }

    public final VideoForm findVideoForm(String videoId) {
        return RealEstateDbHelper.getInstance(mContext).findPhotoByKey(videoId);
    }

    /**
     * Collects the current dealer's forms with status 4 that have a merged video; a null list from
     * the database gives an empty result, so callers can test isEmpty safely.
     */
    public final ArrayList<VideoForm> getPendingVideoForms() {
        ArrayList<VideoForm> result = new ArrayList<>();
        AppPreferences appPreferences = AppPreferences.getInstance(mContext);

        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
        ArrayList<VideoForm> videoForms = dbHelper.getPhotosFor(appPreferences.getCurrentDealer(), 4);

        if (videoForms != null) {
            for (VideoForm videoForm : videoForms) {
                if (videoForm.getMergedVideo() != null)
                    result.add(videoForm);
            }
        }

        return result;
    }


    /**
     * Maps the YouTube uploader's state to stored progress: both handled states write status 5 and
     * report to the callbacks, and every other state, including completion, does nothing here.
     */
    public final void onYoutubeUploadProgress(MergedVideo mergedVideo, VideoForm videoForm, String contactDisplayName, MediaHttpUploader uploader) throws IOException {

        switch (uploader.getUploadState()) {
            case INITIATION_STARTED:
                mergedVideo.setProgress(0);
                videoForm.setMergedVideo(mergedVideo);
                updateVideoForm(videoForm, 5, null, null, null);
                if (mCallbacks != null)
                    mCallbacks.onProgress(0, String.format(mContext.getResources().getString(UPLOAD_TO_PROGRESS_CAPTION), contactDisplayName));
                break;
            case MEDIA_IN_PROGRESS:
                // getProgress is the uploaded fraction from 0 to 1; for example 0.374 times 100 is
                // 37.4, which the cast truncates to 37. It relies on the length set on the media
                // content in uploadToYoutube.
                int progress = (int) (100 * uploader.getProgress());
                mergedVideo.setProgress(progress);
                videoForm.setMergedVideo(mergedVideo);
                updateVideoForm(videoForm, 5, null, null, null);
                if (mCallbacks != null)
                    mCallbacks.onProgress(progress, String.format(mContext.getResources().getString(UPLOAD_TO_PROGRESS_CAPTION), contactDisplayName));
                break;
        }
    }

    /**
     * Progress listener for the storage upload in step 3 of uploadToLanding; reports at most about
     * once per second so the database and callbacks are not written for every chunk.
     */
    public final void onStorageUploadProgress(MergedVideo mergedVideo, VideoForm videoForm, ContactInfo contactInfo, int progress, long totalBytesWritten) {

        long currTime = System.currentTimeMillis();

        // For example, with lastProgressTime at 10000, a call at 10400 is dropped (400 is not
        // above 1000) and a call at 11001 is reported and becomes the new reference.
        if ((currTime - lastProgressTime) <= 1000) return;

        lastProgressTime = currTime;

        mergedVideo.setProgress(progress);
        videoForm.setMergedVideo(mergedVideo);
        updateVideoForm(videoForm, 5, null, null, null);
        // The caption is formatted with the contactInfo object itself, so its string form appears
        // in the message.
        if (mCallbacks != null)
            mCallbacks.onProgress(mergedVideo.getProgress(), String.format(mContext.getResources().getString(UPLOAD_TO_PROGRESS_CAPTION), contactInfo));
    }

    /**
     * Sends one Video Upload analytics event whose action is the form's status name and whose
     * label is the agent's full name, first to a fixed tracker and then possibly to the dealer's
     * own.
     */
    public final void trackUploadEvent(VideoForm videoForm) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(mContext);
        com.google.android.gms.analytics.HitBuilders.EventBuilder eventBuilder = new HitBuilders
                .EventBuilder()
                .setCategory("Video Upload")
                .setAction(videoForm.getStatus().getName())
                .setLabel(videoForm.getAgentInfo().getFullName());

        com.google.android.gms.analytics.Tracker tracker = analytics.newTracker("UA-00000000-0");
        tracker.send(eventBuilder.build());

        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(mContext);
        // The dealer is found by the form's own dealer id rather than the current preference, so
        // the event reaches the analytics ID of the dealer who owns the form.
        UserAccount dealer = dbHelper.findDealer(videoForm.getDealerId());

        String gAppTrackingId = dealer.getGoogleAnalyticsId();

        // The dealer's own tracker gets the same event, unless it is the app's tracker
        if (!TextUtils.isEmpty(gAppTrackingId) && !gAppTrackingId.trim().equals("UA-00000000-0")) {
            tracker = analytics.newTracker(gAppTrackingId);
            tracker.send(eventBuilder.build());
        }
    }

    /**
     * Writes the new status and stores the form, then sets the merged video's YouTube id, URL and
     * thumbnail URL and stores the merged video on its own.
     */
    public final void updateVideoForm(VideoForm videoForm, int status, String videoId, String youtubeUrl, String thumbnailUrl) {
        videoForm.setStatus(new VideoFormStatus(status));
        RealEstateDbHelper.getInstance(mContext).insertPhoto(videoForm);
        MergedVideo mergedVideo = videoForm.getMergedVideo();
        if (mergedVideo != null) {
            // Null or empty values become empty strings, so each call overwrites all three fields;
            // progress updates pass nulls and thereby clear them.
            videoId = TextUtils.isEmpty(videoId) ? "" : videoId;
            youtubeUrl = TextUtils.isEmpty(youtubeUrl) ? "" : youtubeUrl;
            thumbnailUrl = TextUtils.isEmpty(thumbnailUrl) ? "" : thumbnailUrl;

            mergedVideo.setYoutubeVideoId(videoId);
            mergedVideo.setYoutubeUrl(youtubeUrl);
            mergedVideo.setThumbnailUrl(thumbnailUrl);
        }

        // The merged video is written after its fields change, whereas the form was written above
        // before these changes.
        RealEstateDbHelper.getInstance(mContext).insertCategory(mergedVideo);
    }

    // *** Upload to Youtube ***

    public final UploadResult uploadToYoutube(final VideoForm videoForm) {

        // Uploads the form's merged video to YouTube in resumable chunks and returns an
        // UploadResult carrying the new video id on success or a user-facing message on failure;
        // exceptions raised during the upload are turned into failed results rather than thrown.
        String contactDisplayName = videoForm.getContactInfo().getDisplayName();

        // The token is fetched before the online check, so a refresh is attempted even when the
        // device is offline.
        String oauthToken = refreshAccessToken();
        final MergedVideo mergedVideo = videoForm.getMergedVideo();
        final String videoFilePath = mergedVideo.getVideoPath();

        //Log information
        ErrorLogger.recordMessage("Start uploading video to Youtube to " + contactDisplayName);

        //Check internet connection status
        if (!RestApiClient.isDeviceOnline(mContext)) {
            // Fails before any network call and without a progress report; uploadPendingVideos
            // then writes status 7 for the form.
            return new UploadResult(videoForm, false, mContext.getResources().getString(SERVER_UNAVAILABLE_CAPTION), null, null);
        }

        File governmentIssuedFile = null;
        BufferedInputStream videoStream = null;
        Video returnedVideo;

        try {
            // Assigned before the stream opens so the FileNotFoundException handler below can
            // still name the file.
            governmentIssuedFile = new File(videoFilePath);

            // Add extra information to the video before uploading.
            Video videoObjectDefiningMetadata = new Video();

            // The privacy status comes from the video form.
            VideoStatus status = new VideoStatus();
            // Privacy status is taken as given from the form.
            status.setPrivacyStatus(videoForm.getPrivacyStatus());
            videoObjectDefiningMetadata.setStatus(status);

            // We set a majority of the metadata with the VideoSnippet object.
            VideoSnippet snippet = new VideoSnippet();

            // Set the video's title.
            snippet.setTitle(videoForm.getYoutubeTitle(mContext));

            // Set the video's description.
            snippet.setDescription(videoForm.getYoutubeDescription(mContext));

            // Set the video's tags
            String tagsString = videoForm.getTags(); // multiple tags separated by commas, semicolons, dots, pipes or whitespace
            if (!TextUtils.isEmpty(tagsString)) {
                // For example "home, pool;garden" splits into home, an empty piece, pool and
                // garden; the empty piece is dropped, giving three tags, and a
                // thirty-one-character tag would also be dropped.
                String[] tagArray = tagsString.split(TAG_SEPARATOR_REGEX);
                ArrayList<String> tagsResult = new ArrayList<>();
                for (String tag : tagArray) {
                    String trimmedTag = tag.trim();
                    if (!trimmedTag.equals("") && trimmedTag.length() <= MAX_TAG_LENGTH)
                        tagsResult.add(trimmedTag);
                }
                snippet.setTags(tagsResult);
            }

            videoObjectDefiningMetadata.setSnippet(snippet);

            // The stream is closed in the finally block on every outcome.
            videoStream = new BufferedInputStream(new FileInputStream(governmentIssuedFile));
            InputStreamContent mediaContent = new InputStreamContent(VIDEO_MIME_TYPE, videoStream);
            // A known length lets MediaHttpUploader compute the fraction uploaded, which
            // onYoutubeUploadProgress turns into a percentage.
            mediaContent.setLength(governmentIssuedFile.length());

            // Insert the video. The command sends three arguments. The first
            // specifies which information the API request is setting and which
            // information the API response should return. The second argument
            // is the video resource that contains metadata about the new video.
            // The third argument is the actual video content.


            YouTube uploader = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(),
                    request -> applyAuthHeader(oauthToken, request))
                    .setApplicationName(mContext.getResources().getString(APP_NAME))
                    .setRootUrl(ServerUrls.of(YouTube.DEFAULT_ROOT_URL))
                    .build();

            // The part names go as one comma-joined string inside a single-element list.
            YouTube.Videos.Insert videoInsert = uploader.videos()
                    .insert(Collections.singletonList("snippet,statistics,status"), videoObjectDefiningMetadata, mediaContent);
            // Asks YouTube not to apply stabilization to the footage.
            videoInsert.setStabilize(false);

            // Set the upload type and add an event listener.
            MediaHttpUploader mediaHttpUploader = videoInsert.getMediaHttpUploader();

            // Use the resumable media upload protocol instead of sending
            // the entire media content in a single request.
            mediaHttpUploader.setDirectUploadEnabled(false);

            // Set events listener when Android Google API uploads a file to the Youtube
            mediaHttpUploader.setProgressListener(uploader1 -> {
                // Runs for each uploader state change on the uploading thread; an IOException
                // thrown by the progress handling propagates out of execute into the handlers
                // below.
                onYoutubeUploadProgress(mergedVideo, videoForm, contactDisplayName, uploader1);
            });

            // MediaHttpUploader requires the chunk size to be a multiple of 256 KB, and 524288
            // bytes is two of them; a 5 MB file (5242880 bytes) is therefore sent in ten chunks,
            // with a progress call after each.
            mediaHttpUploader.setChunkSize(1024 * 512); // 1/2 MB


            // These lines go to the error log before the request, so the report for a failed
            // upload includes the file and its metadata.
            ErrorLogger.recordMessage("File: " + governmentIssuedFile.getAbsolutePath());
            ErrorLogger.recordMessage("File size: " + governmentIssuedFile.length() + " bytes");
            ErrorLogger.recordMessage("Video title: " + snippet.getTitle());
            ErrorLogger.recordMessage("Video description: " + snippet.getDescription());

            // Call sending request
            returnedVideo = videoInsert.execute();

            Objects.toString(returnedVideo.getSnippet());

        } catch (UserRecoverableAuthIOException e) {
            // UserRecoverableAuthIOException, FileNotFoundException and SocketTimeoutException are
            // all IOExceptions, so they must precede the general IOException handler or Java
            // rejects the unreachable catch. The exception's intent is returned so the caller can
            // let the user resolve the authorization.
            Log.e("estate_error", "UploadYoutubeVideoService.uploadIntoYoutube: UserRecoverableAuthIOException: " + e.getLocalizedMessage(), e);
            String errorMessage = mContext.getResources().getString(USER_RECOVERABLE_AUTH_ERROR);

            //Save error for reports and google analytics
            ErrorLogger.recordMessage("UserRecoverableAuthIOException: " + e.getLocalizedMessage());
            ErrorLogger.recordError(new Throwable("Youtube upload failed. " + errorMessage + ". UserRecoverableAuthIOException: " + e.getLocalizedMessage()));
            //Open intent to fix the problem
            return new UploadResult(videoForm, false, errorMessage, e.getIntent(), null);
        } catch (FileNotFoundException e) {
            //Save error for reports and google analytics
            ErrorLogger.recordError(new Throwable("Youtube upload failed. FileNotFoundException: " + e.getLocalizedMessage()));
            // Reported with the file's name only, not its full path.
            return new UploadResult(videoForm, false, "File not found: " + governmentIssuedFile.getName(), null, null);
        } catch (SocketTimeoutException e) {
            //Save error for reports and google analytics
            ErrorLogger.recordError(new Throwable("Youtube upload failed. SocketTimeoutException: " + e.getLocalizedMessage()));
            // Timeouts get the localized timeout caption instead of the exception text.
            return new UploadResult(videoForm, false, mContext.getResources().getString(SERVER_TIMEOUT_CAPTION), null, null);
        } catch (IOException e) {
            String errorMessage = e.getMessage();
            //Log information
            String LOG_ERROR_TAG = "estate_error";
            Log.e(LOG_ERROR_TAG, "UploadVideoHelper.uploadIntoYoutube: IOException: " + e.getLocalizedMessage(), e);
            // A message containing youtubeSignupRequired maps to the uninitialized-account caption
            // and one containing Unauthorized to the unauthorized caption; any other message,
            // possibly null, is returned unchanged.
            if (errorMessage != null && errorMessage.contains("youtubeSignupRequired"))
                errorMessage = mContext.getResources().getString(YOUTUBE_ACCOUNT_UNINITIALIZED);
            else if (errorMessage != null && errorMessage.contains("Unauthorized"))
                errorMessage = mContext.getResources().getString(YOUTUBE_ACCOUNT_UNAUTHORIZED);
            //Save error for reports and google analytics
            ErrorLogger.recordMessage("IOException: " + e.getLocalizedMessage());
            ErrorLogger.recordError(new Throwable("Youtube upload failed. " + errorMessage + ". IOException: " + e.getLocalizedMessage()));

            return new UploadResult(videoForm, false, errorMessage, null, null);
        } catch (Exception e) {
            //Save error for reports and google analytics
            ErrorLogger.recordError(new Throwable("Youtube upload failed. Exception: " + e.getLocalizedMessage()));
            // Runtime exceptions also end here, with the exception's message appended to a fixed
            // prefix.
            return new UploadResult(videoForm, false, "Youtube upload failed: " + e.getMessage(), null, null);
        } finally {
            // Closing runs on success and on each failed return; a failure to close is ignored so
            // it cannot replace the result.
            if (videoStream != null) {
                try {
                    videoStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Reached only when execute returned without an exception; the video id becomes the
        // result's youtubeVideoId, from which getYoutubeUrl builds the short link.
        return new UploadResult(videoForm, true, String.format(mContext.getResources().getString(VIDEO_UPLOADED_TO_PROGRESS_CAPTION), contactDisplayName), null, returnedVideo.getId());
    }

    // *** Upload to Landing page ***

    public final UploadResult uploadToLanding(final VideoForm videoForm) {

        // Uploads a real video for the landing page in three server steps: registering the upload
        // with customer, property, agent and device data, fetching a storage token, then sending
        // the file to storage. The first failing step ends the method with a failed result.
        final ContactInfo contactInfo = videoForm.getContactInfo();
        final MergedVideo mergedVideo = videoForm.getMergedVideo();
        final PropertyInfo propertyInfo = videoForm.getPropertyInfo();
        final AgentInfo agentInfo = videoForm.getAgentInfo();

        final String videoFilePath = mergedVideo.getVideoPath();
        final String authToken = AppPreferences.getInstance(mContext).getUserLoginToken();
        final String uid = AppPreferences.getInstance(mContext).getDeviceUid();

        //Log information
        ErrorLogger.recordMessage("Start uploading a Real video to landing for " + contactInfo);
        //Check internet connection status
        if (!RestApiClient.isDeviceOnline(mContext)) {
            String message = mContext.getResources().getString(SERVER_UNAVAILABLE_CAPTION);
            return new UploadResult(videoForm, false, message, null, null);
        }

        // Reports 1% and writes status 5 before the steps start, so the form shows as in progress
        // while steps 1 and 2 run, since neither reports progress itself.
        mergedVideo.setProgress(1); // 1%
        videoForm.setMergedVideo(mergedVideo);
        updateVideoForm(videoForm, 5, null, null, null);
        if (mCallbacks != null)
            mCallbacks.onProgress(mergedVideo.getProgress(), String.format(mContext.getResources().getString(UPLOAD_TO_PROGRESS_CAPTION), contactInfo));


        //Parse customer data to landing page request object
        String firstName = contactInfo.getFirstName();
        String lastName = contactInfo.getLastName();
        String email = contactInfo.getEmail();
        // The agent's country code is applied when formatting the customer's phone as well as the
        // agent's.
        String phone = PropertyMapperKt.formatPhoneNumber(contactInfo.getPhone(), agentInfo.getCountryCode());

        PropertyUploadCustomerRemote customerRemoteRemote = new PropertyUploadCustomerRemote(
                firstName,
                lastName,
                email,
                phone
        );

        //Parse property data to network request object
        String address = propertyInfo.getAddress();
        Float bedroomsCount = propertyInfo.getBedroomsCount();
        Float bathroomsCount = propertyInfo.getBathroomsCount();
        String city = propertyInfo.getCity();
        String state = propertyInfo.getState();
        Integer yearBuilt = propertyInfo.getYearBuilt();
        String propertyType = propertyInfo.getPropertyType();
        Float squareFootage = propertyInfo.getSquareFootage();
        Float lotSize = propertyInfo.getLotSize();
        Float price = propertyInfo.getPrice();
        String description = propertyInfo.getDescription();

        PropertyUploadRemote propertyRemote = new PropertyUploadRemote(
                address,
                bedroomsCount,
                bathroomsCount,
                city,
                state,
                yearBuilt,
                propertyType,
                squareFootage,
                lotSize,
                price,
                description
        );

        //Parse agent data to network request object
        String uuid = agentInfo.getUuid();
        String email2 = agentInfo.getEmail();
        String firstName2 = agentInfo.getFirstName();
        String lastName2 = agentInfo.getLastName();
        String phone2 = PropertyMapperKt.formatPhoneNumber(agentInfo.getPhone(), agentInfo.getCountryCode());
        String broker = agentInfo.getBroker();
        String licenceNumber = agentInfo.getLicenceNumber();
        String website = agentInfo.getWebsite();
        // The MLS number is read from the property but travels inside the agent object.
        String mls = propertyInfo.getMls();
        String profilePhotoUrl = agentInfo.getPhotoUrl();

        PropertyUploadAgentRemote agentUploadRemote = new PropertyUploadAgentRemote(
                uuid,
                email2,
                firstName2,
                lastName2,
                phone2,
                broker,
                licenceNumber,
                website,
                profilePhotoUrl,
                mls
        );

        //Parse device data to network request object
        DeviceDataRemote device = new DeviceDataRemote();
        // The device uid from preferences is the only field set on the device data.
        device.setToken(uid);

        //Prepare destination file name
        final String destFileName = UUID.randomUUID() + ".mp4";
        // The random name fixes the storage object name before any upload: step 1 sends this link
        // to the server and step 3 uploads under the same destFileName into realestate/saveVideo,
        // so both steps must use this one name.
        String destFileLink = "https://cdn.example/realestate/saveVideo/" + destFileName;

        try {
            //STEP 1
            //Send to the server information about new upload
            String outputImagePath = mergedVideo.getImagePath();
            // The merged video's preview image file is sent with the step 1 request.
            File outputImageFile = new File(outputImagePath);
            RestApiPreUploadVideoToWebPage.Request uploadRequest = new RestApiPreUploadVideoToWebPage.Request(authToken, customerRemoteRemote,
                    device, propertyRemote, agentUploadRemote, outputImageFile, destFileLink);

            ErrorLogger.recordMessage("[Real Video] Step 1 of 3. Sending request to /api/image_video/index-real-video2.php");
            //Write the request body to the log/error file
            ErrorLogger.recordMessage("[Real Video] Step 1 of 3. Request: " + uploadRequest.toString());

            // Call sending request
            RestApiPreUploadVideoToWebPage.Response uploadResponse = RestApiClient.getInventoryInstance(mContext)
                    .preUploadVideoToWebPage(uploadRequest);

            ErrorLogger.recordMessage("[Real Video] Step 1 of 3. Response: " + uploadResponse.getStatus() + " - " + uploadResponse.getMessage() + " | Video Key: " + uploadResponse.getVideoKey());

            // Each step returns a failed result as soon as its response reports failure, so later
            // steps never run; the form's final status is left to the caller.
            if (!uploadResponse.isSuccess()) {
                String errorMessage = "Real Video upload failed. Step 1 of 3. Error: " + uploadResponse.getMessage();
                ErrorLogger.recordError(new Throwable(errorMessage));
                return new UploadResult(videoForm, uploadResponse.isSuccess(), "Upload failed: " + uploadResponse.getMessage(), null, null);
            }


            // This key is what the successful result carries, and getLandingPageUrl builds the
            // page address from it.
            final String videoKey = uploadResponse.getVideoKey();


            //STEP 2
            //Get a token for Google Cloud Storage
            RestApiGetCGSToken.Request tokenRequest = new RestApiGetCGSToken.Request(authToken);

            ErrorLogger.recordMessage("[Real Video] Step 2 of 3. Sending request to /api/image_video/get-gcs-token.php");
            //Write the request body to the log/error file
            ErrorLogger.recordMessage("[Real Video] Step 2 of 3. Request: " + tokenRequest.toString());

            // Call sending request
            RestApiGetCGSToken.Response tokenResponse = RestApiClient.getInventoryInstance(mContext).getStorageTokenForUploadVideo(tokenRequest);

            ErrorLogger.recordMessage("[Real Video] Step 2 of 3. Response: " + tokenResponse.getStatusCode() + " " + tokenResponse.getMessage());

            if (!tokenResponse.isSuccess()) {
                //Save error for reports and google analytics
                String errorMessage = "Real Video upload failed. Step 2 of 3. Error: " + tokenResponse.getErrorMessage();
                ErrorLogger.recordError(new Throwable(errorMessage));
                return new UploadResult(videoForm, false, "Upload failed: " + tokenResponse.getErrorMessage(), null, null);
            }

            // Token used by the step 3 storage request below.
            final String GCSToken = tokenResponse.getGcsToken();


            //STEP 3
            //Upload File
            lastProgressTime = 0;//reset time
            // Each storage callback goes through onStorageUploadProgress, which drops calls less
            // than a second apart; the zero reset just above makes sure the first one is reported.
            RestApiUploadVideoToGoogleStorage.UploadListener listener = (progress, totalBytesWritten) -> onStorageUploadProgress(mergedVideo, videoForm, contactInfo, progress, totalBytesWritten);

            //Create Request
            RestApiUploadVideoToGoogleStorage.Request request = new RestApiUploadVideoToGoogleStorage.Request(
                    GCSToken,
                    videoFilePath,
                    destFileName,
                    "realestate/saveVideo",
                    listener
            );

            // Steps 2 and 3 log before and after their calls like step 1, so the report shows
            // which step was last reached.
            ErrorLogger.recordMessage("[Real Video] Step 3 of 3. Sending request to /upload/storage/v1/b/example-bucket/");
            //Write the request body to the log/error file
            ErrorLogger.recordMessage("[Real Video] Step 3 of 3. Request: " + request.toString());


            // Call sending request
            RestApiUploadVideoToGoogleStorage.Response response = RestApiClient.getInstanceToUploadFiles(mContext).uploadVideoToGoogleStorage(request);

            ErrorLogger.recordMessage("[Real Video] Step 3 of 3. Response: " + response.getMessage());

            if (!response.isSuccess()) {

                //Save error for reports and google analytics
                String errorMessage = "Real Video upload failed. Step 2 of 3. Error: " + response.getMessage();
                ErrorLogger.recordError(new Throwable(errorMessage));

                return new UploadResult(videoForm, false, "Upload failed: " + response.getMessage(), null, null);
            }

            // Success carries the step 1 video key, not a YouTube id, in the result's id field.
            return new UploadResult(videoForm, true, String.format(mContext.getResources().getString(VIDEO_UPLOADED_TO_PROGRESS_CAPTION), contactInfo.getDisplayName()), null, videoKey);

        } catch (Exception e) {

            //Save error for reports and google analytics
            String errorMessage = "Video-to-Landing upload failed. Exception: " + e.getLocalizedMessage();
            // Any exception thrown during the three steps becomes a failed result carrying its
            // message.
            ErrorLogger.recordError(new Throwable(errorMessage));

            Log.e("estate_error", "UploadVideoHelper.uploadToWebsite: " + e.getLocalizedMessage(), e);

            return new UploadResult(videoForm, false, "Upload failed: " + e.getMessage(), null, null);
        }
    }

    /**
     * Uploads one form when videoFormId is given, otherwise all pending forms, and repeats with
     * newly pending forms until none remain or an upload fails; it reports through callbacks
     * rather than a return value.
     */
    public void uploadPendingVideos(String videoFormId, @NonNull UploadCallbacks callbacks) {

        mCallbacks = callbacks;


        ArrayList<VideoForm> videoForms = new ArrayList<>();

        // A requested form must exist and have a merged video; otherwise onError fires and nothing
        // is uploaded.
        if (!TextUtils.isEmpty(videoFormId)) {
            VideoForm videoForm = findVideoForm(videoFormId);
            if (videoForm != null && videoForm.getMergedVideo() != null) {
                videoForms.add(videoForm);
            }
            if (videoForms.isEmpty()) {
                // The third argument here is the requested id, whereas failures in the loop pass
                // the form's title.
                if (mCallbacks != null)
                    mCallbacks.onError("Cannot find a video file. Please, try again or contact to support and describe an issue.",
                            null, videoFormId);

                return;
            }
        } else {
            // An empty pending list ends the call through onNoVideos without starting any upload.
            videoForms = getPendingVideoForms();
            if (videoForms.isEmpty()) {
                if (mCallbacks != null) mCallbacks.onNoVideos();
                return;
            }
        }

        boolean hasError = false;


        // Runs passes over the list until a pass finds nothing pending or an upload has failed.
        while (videoForms.size() > 0 && !hasError) {

            for (VideoForm videoForm : videoForms) {

                MergedVideo mergedVideo = videoForm.getMergedVideo();

                // Once hasError is set the rest of this pass is skipped, and the while condition
                // then ends the run.
                if (mergedVideo != null && !hasError) {
                    saveToGallery(mergedVideo);
                    UploadResult result;
                    // Form type 1 (real video) routes the form to the landing page, with 6 written on
                    // success. Any other type goes to YouTube, with 12 written on success.
                    // Failure writes 7 in both cases.
                    int uploadType = videoForm.getType().getType();
                    int successValue;
                    // Type 1 goes to the landing page, any other to Youtube
                    if (uploadType == 1) {
                        successValue = 6;
                        result = uploadToLanding(videoForm);
                    } else {
                        successValue = 12;
                        result = uploadToYoutube(videoForm);
                    }

                    if (result.isSuccess()) {
                        // The thumbnail is uploaded only after a successful video upload, and its
                        // URL is read back from the returned form in the next line.
                        VideoForm videoForm2 = uploadThumbnail(result.getVideoForm());
                        // For landing uploads the id slot receives the step 1 video key and the
                        // URL slot the landing page address built from it.
                        updateVideoForm(videoForm2, successValue, result.getYoutubeVideoId(), uploadType == 1 ? result.getLandingPageUrl() : result.getYoutubeUrl(), videoForm2.getMergedVideo().getThumbnailUrl());
                        if (mCallbacks != null)
                            mCallbacks.onSuccess3(result.getMessage(), uploadType == 1 ? result.getLandingPageUrl() : result.getYoutubeUrl(), videoForm2.getId());
                        hasError = false;
                    } else {
                        hasError = true;
                        // Failure writes status 7 with the ids cleared, before onError gives the
                        // user the message and any resolution intent.
                        updateVideoForm(result.getVideoForm(), 7, null, null, null);
                        if (mCallbacks != null)
                            mCallbacks.onError(result.getMessage(), result.getResolutionIntent(), videoForm.getTitle());
                    }
                }

            }

            // The re-query returns forms that reached status 4 meanwhile; forms just handled now
            // carry status 6, 7 or 12, so it does not return them. In single-id mode this also
            // continues with the dealer's other pending forms.
            videoForms = getPendingVideoForms();
        }

    }

    /**
     * Uploads the merged video's preview image and stores the returned link as its thumbnail URL;
     * a null form returns null, and a form without a merged video or image path comes back
     * unchanged.
     */
    public final VideoForm uploadThumbnail(final VideoForm videoForm) {

        if (videoForm == null) return null;

        final MergedVideo mergedVideo = videoForm.getMergedVideo();
        if (mergedVideo == null) return videoForm;

        String photoPath = mergedVideo.getImagePath();
        if (TextUtils.isEmpty(photoPath)) {
            return videoForm;
        }

        AppPreferences appPreferences = AppPreferences.getInstance(mContext);

        String authToken = appPreferences.getUserLoginToken();

        final PhotoUploadApi.Request request = new PhotoUploadApi.Request(authToken, new File(photoPath), "profile");

        //Log information to report
        ErrorLogger.recordMessage("Request URL: https://backend.example/api/image_video/upload_image.php");
        ErrorLogger.recordMessage("Upload file: " + request.photoFile.getAbsolutePath());

        // The callback writes into the same mergedVideo and videoForm objects this method returns,
        // so the thumbnail URL reaches the caller only if onSuccess has run before the return
        // below.
        RestApiClient.getUpDownFileInstance(mContext).uploadImage(request, new RestApiClient.ICallBacks() {
            @Override
            public void onSuccess(int code, Object body) {
                try {
                    PhotoUploadApi.Response response = (PhotoUploadApi.Response) body;

                    String thumbnailUrl = response.fileLink;
                    // A missing link, or one without http in it, is stored as an empty string.
                    if (thumbnailUrl == null || !thumbnailUrl.contains("http")) {
                        thumbnailUrl = "";
                    }

                    mergedVideo.setThumbnailUrl(thumbnailUrl);
                    videoForm.setMergedVideo(mergedVideo);

                } catch (Exception e) {
                    Log.e("estate_error", "UploadVideoHelper.onSuccess: IOException - " + e.getLocalizedMessage(), e);

                    //Save error for reports and google analytics
                    ErrorLogger.recordError(new Throwable("Upload Youtube video thumbnail. Error: " + e.getLocalizedMessage()));
                }
            }

            // Failure leaves the thumbnail URL as it was and only records the error.
            @Override
            public void onFail(String errMessage) {
                //Save error for reports and google analytics
                ErrorLogger.recordError(new Throwable("Upload Youtube video thumbnail. Error: " + errMessage));
            }
        });

        return videoForm;
    }

    /**
     * Receives the results of uploadPendingVideos, which requires a non-null implementation.
     */
    public interface UploadCallbacks {
        void onNoVideos();

        void onProgress(int percent, String message);

        /**
         * Receives the result message, the landing page or YouTube URL, and the form id.
         */
        void onSuccess3(String message, String url, String videoFormId);

        /**
         * resolution is non-null only for the recoverable authorization failure from
         * uploadToYoutube; title is the form's title or, when the requested form is missing, its
         * id.
         */
        void onError(String message, Intent resolution, String title);
    }

    /**
     * Outcome of one upload, carrying the form, success flag, message, optional resolution intent
     * and the id the URLs are built from.
     */
    public static class UploadResult {
        public String message;
        public Intent resolutionIntent;
        /**
         * Holds the YouTube video id for YouTube uploads and the step 1 video key for landing
         * uploads; null on failure.
         */
        public String youtubeVideoId;
        public VideoForm videoForm;
        public boolean success;


        public UploadResult(VideoForm videoForm, boolean isSuccess, String message, Intent resolutionIntent, String youtubeVideoId) {
            this.videoForm = videoForm;
            this.message = message;
            this.success = isSuccess;
            this.resolutionIntent = resolutionIntent;
            this.youtubeVideoId = youtubeVideoId;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Html.fromHtml returns styled text whose string form drops the tags, so concatenation
         * appends the bare URL; an empty message gives an empty string.
         */
        public String getMessageWithLink() {
            return !TextUtils.isEmpty(message) ? message + " " + Html.fromHtml("<a>" + getYoutubeUrl() + "</a>") : "";
        }

        public Intent getResolutionIntent() {
            return resolutionIntent;
        }

        public VideoForm getVideoForm() {
            return videoForm;
        }

        /**
         * Without an id this returns an empty string rather than an address with no key.
         */
        public String getLandingPageUrl() {
            return !TextUtils.isEmpty(youtubeVideoId) ? "https://backend.example/api/image_video/landingPage/index.php?key=" + youtubeVideoId : "";
        }

        public String getYoutubeVideoId() {
            return youtubeVideoId;
        }

        /**
         * Without an id this returns an empty string rather than a bare short link.
         */
        public String getYoutubeUrl() {
            return (!TextUtils.isEmpty(youtubeVideoId)) ? "http://youtu.be/" + youtubeVideoId : "";
        }

        public boolean isSuccess() {
            return success;
        }

    }


}
