/*
 * Wraps one private SharedPreferences file, giving typed getters and setters for app settings and
 * per-screen state, each keyed by a string constant declared below. Each setter opens an editor,
 * puts one or two values and calls apply. Later reads in the process see the new values at once,
 * while the disk write happens in the background. Each getter supplies a fixed default when its
 * key is absent: -1, 0, 999, 3000, an empty string, true or false, depending on the key. One
 * lazily created instance is shared through getInstance, and its getters and setters all go
 * through the same sharedPreferences field.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    // ================================================================================
    // Constants
    // ================================================================================

    public static final String PREFERENCES_FILE = "dvs.main.preferences";

    /**
     * These key strings are what is stored on disk, so renaming one leaves values saved under the
     * old name unreadable on installs that already have them.
     */
    public static final String CURRENT_DEALER = "current.dealer";
    public static final String EDITABLE_CUSTOMER_ID = "editable.customer.id";
    public static final String EDITABLE_SELLER_ID = "editable.seller.id";
    public static final String EMAIL_COMPOSER_VIDEO_FORM_ID = "email.composer.videoform.id";
    public static final String MESSAGE_TEMPLATE_TYPE = "message.template.selected.type";
    public static final String MESSAGE_TEMPLATE_SOURCE = "message.template.selected.source";
    public static final String VIDEO_FORM_ID_OPEN = "videoform.id.open";
    // Inventory Download
    public static final String INVENTORY_DOWNLOAD_STATUS = "inventory.download.status";
    public static final String INVENTORY_DOWNLOAD_MESSAGE = "inventory.download.message";
    // Video player
    public static final String VIDEO_PLAYER_CLIP_INDEX = "video.player.clip.index";
    public static final String VIDEO_PLAYER_CLIP_TIME = "video.player.clip.time";
    public static final String NEW_VIDEO_TYPE_ID = "new.video.selected.type.id";

    public static final String PIP_PREFERENCE = "key.preference.pip";
    public static final String USE_NATIVE_SMS = "key.use.native.sms";
    public static final String STORE_VIDEO_GALLERY = "key.store.video.gallery";
    public static final String FIREBASE_TOKEN = "key.firebase.token";
    public static final String SLIDE_DURATION = "key.slide.duration";
    public static final String USER_LOGIN_TOKEN = "key.user.login.token";
    /**
     * Has no setter; it is only read by getUploadedVideosCount and advanced by
     * incrementUploadedVideosCount.
     */
    public static final String UPLOADED_VIDEOS_COUNT = "key.uploaded.videos.count";

    public static final String SUBSCRIPTION_PURCHASED = "key.subscription.was.purchased";
    public static final String PROPERTY_PHOTOS_MESSAGE = "key.property.photos.message";

    //Guide
    public static final String GUIDE_SHOWN = "is.guide.shown";

    //Device
    public static final String DEVICE_UID = "key.device.uid";


    /**
     * Set on the first getInstance call. The constructor stays public, so code may also build
     * separate instances over the same file.
     */
    public static AppPreferences instance;
    /**
     * Holds every value this class reads or writes. Android hands back the same SharedPreferences
     * object for the same file name within a process, so separate instances share data.
     */
    public SharedPreferences sharedPreferences;



    /**
     * MODE_PRIVATE keeps the file readable only by this app's user id.
     */
    public AppPreferences(Context appContext) {
        this.sharedPreferences = appContext.getSharedPreferences(
                PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance with the first context passed in, and ignores any context passed on
     * later calls.
     */
    public static AppPreferences getInstance(Context appContext) {
        if (instance == null) {
            instance = new AppPreferences(appContext);
        }
        return instance;
    }

    /**
     * The guide flag is stored as an int, 1 for shown and 0 otherwise, so any value other than 1
     * reads as not shown.
     */
    public boolean isGuideShown() {
        return sharedPreferences.getInt(GUIDE_SHOWN, 0) == 1;
    }

    /**
     * Defaults to true, so the message counts as enabled until setPropertyPhotosMessage(false) is
     * called.
     */
    public boolean isPropertyPhotosMessage() {
        return sharedPreferences.getBoolean(PROPERTY_PHOTOS_MESSAGE, true);
    }

    public void setEditableCustomerId(int id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(EDITABLE_CUSTOMER_ID, id);
        editor.apply();
    }

    /**
     * Until this is called, getDeviceUid returns an empty string.
     */
    public void setDeviceUid(String uid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(DEVICE_UID, uid);
        editor.apply();
    }

    public void setEmailComposerVideoFormId(String videoFormId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(EMAIL_COMPOSER_VIDEO_FORM_ID, videoFormId);
        editor.apply();
    }

    public void setFirebaseToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FIREBASE_TOKEN, token);
        editor.apply();
    }

    /**
     * Writes 1 or 0 rather than a boolean to match isGuideShown. Reading this key with getBoolean
     * would throw ClassCastException.
     */
    public void setGuideShown(boolean isShown) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(GUIDE_SHOWN, isShown ? 1 : 0);
        editor.apply();
    }

    /**
     * Both values go through one editor, so a single apply updates them together, and readers
     * never see a status paired with an older message.
     */
    public void saveInventoryDownload(int statusCode, String message) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(INVENTORY_DOWNLOAD_STATUS, statusCode);
        editor.putString(INVENTORY_DOWNLOAD_MESSAGE, message);
        editor.apply();
    }

    /**
     * Read back by getCurrentDealer, whose result LegacyDealerSourceImpl passes to its database
     * lookup.
     */
    public void setCurrentDealer(int dealerId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(CURRENT_DEALER, dealerId);
        editor.apply();
    }

    public void setNewVideoTypeId(int videoTypeId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(NEW_VIDEO_TYPE_ID, videoTypeId);
        editor.apply();
    }

    public void setPipEnabled(boolean PiP) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PIP_PREFERENCE, PiP);
        editor.apply();
    }

    public void setMessageTemplateSource(int sourceId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(MESSAGE_TEMPLATE_SOURCE, sourceId);
        editor.apply();
    }

    public void setMessageTemplateType(int typeId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(MESSAGE_TEMPLATE_TYPE, typeId);
        editor.apply();
    }

    public void setEditableSellerId(int id) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(EDITABLE_SELLER_ID, id);
        editor.apply();
    }

    public void setPropertyPhotosMessage(boolean isShow) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(PROPERTY_PHOTOS_MESSAGE, isShow);
        editor.apply();
    }

    /**
     * The Long is unboxed for putLong, so a null argument throws NullPointerException before
     * anything is written.
     */
    public void setSlideDuration(Long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(SLIDE_DURATION, value);
        editor.apply();
    }

    public void setStoreVideoGallery(boolean isOn) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(STORE_VIDEO_GALLERY, isOn);
        editor.apply();
    }

    public void setSubscriptionPurchased(boolean subscriptionPurchased) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SUBSCRIPTION_PURCHASED, subscriptionPurchased);
        editor.apply();
    }

    public void setUseNativeSms(boolean useNativeSMS) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(USE_NATIVE_SMS, useNativeSMS);
        editor.apply();
    }

    public void setUserLoginToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_LOGIN_TOKEN, token);
        editor.apply();
    }

    public void setVideoFormIdOpen(String videoFomId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VIDEO_FORM_ID_OPEN, videoFomId);
        editor.apply();
    }

    /**
     * Index and time are written as a pair. resetVideoPlayerClip writes both back to 0, which
     * matches what the getters return when nothing is stored.
     */
    public void saveVideoPlayerClip(int index, int clipTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(VIDEO_PLAYER_CLIP_INDEX, index);
        editor.putInt(VIDEO_PLAYER_CLIP_TIME, clipTime);
        editor.apply();
    }

    /**
     * Writes -1 instead of removing the key, so the getter returns the same value as when nothing
     * was ever stored.
     */
    public void clearEditableCustomerId() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(EDITABLE_CUSTOMER_ID, -1);
        editor.apply();
    }

    /**
     * Same approach as clearEditableCustomerId: -1 matches getEditableSellerId's default.
     */
    public void clearEditableSellerId() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(EDITABLE_SELLER_ID, -1);
        editor.apply();
    }

    /**
     * -1 matches getNewVideoTypeId's default, so cleared and never-set cannot be told apart.
     */
    public void clearNewVideoTypeId() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(NEW_VIDEO_TYPE_ID, -1);
        editor.apply();
    }

    public void resetVideoPlayerClip() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(VIDEO_PLAYER_CLIP_INDEX, 0);
        editor.putInt(VIDEO_PLAYER_CLIP_TIME, 0);
        editor.apply();
    }

    /**
     * Returns -1 both before any id is set and after clearEditableCustomerId.
     */
    public int getEditableCustomerId() {
        return sharedPreferences.getInt(EDITABLE_CUSTOMER_ID, -1);
    }

    /**
     * Returns an empty string when unset. putString with null removes the key, so
     * setDeviceUid(null) also reads back as empty.
     */
    public String getDeviceUid() {
        return sharedPreferences.getString(DEVICE_UID, "");
    }

    public String getEmailComposerVideoFormId() {
        return sharedPreferences.getString(EMAIL_COMPOSER_VIDEO_FORM_ID, "");
    }

    public String getFirebaseToken() {
        return sharedPreferences.getString(FIREBASE_TOKEN, "");
    }

    public String getInventoryDownloadMessage() {
        return sharedPreferences.getString(INVENTORY_DOWNLOAD_MESSAGE, "");
    }

    public int getInventoryDownloadStatus() {
        // -1 until saveInventoryDownload has stored a status code.
        return sharedPreferences.getInt(INVENTORY_DOWNLOAD_STATUS, -1);
    }

    /**
     * Falls back to 999 when setCurrentDealer was never called. The value is not range-checked
     * here.
     */
    public int getCurrentDealer() {
        return sharedPreferences.getInt(CURRENT_DEALER, 999);
    }

    public int getNewVideoTypeId() {
        return sharedPreferences.getInt(NEW_VIDEO_TYPE_ID, -1);
    }

    /**
     * -1 until setMessageTemplateSource stores a value. No method here clears this key back to -1.
     */
    public int getMessageTemplateSource() {
        return sharedPreferences.getInt(MESSAGE_TEMPLATE_SOURCE, -1);
    }

    public int getMessageTemplateType() {
        return sharedPreferences.getInt(MESSAGE_TEMPLATE_TYPE, -1);
    }

    public int getEditableSellerId() {
        return sharedPreferences.getInt(EDITABLE_SELLER_ID, -1);
    }

    /**
     * Defaults to 3000 when unset. The key is written with putLong, so reading it through any
     * other typed getter would throw ClassCastException.
     */
    public Long getSlideDuration() {
        return sharedPreferences.getLong(SLIDE_DURATION, 3000L);
    }

    public boolean getStoreVideoGallery() {
        return sharedPreferences.getBoolean(STORE_VIDEO_GALLERY, false);
    }

    public int getUploadedVideosCount() {
        // 0 until the first incrementUploadedVideosCount call.
        return sharedPreferences.getInt(UPLOADED_VIDEOS_COUNT, 0);
    }

    public boolean getUseNativeSms() {
        return sharedPreferences.getBoolean(USE_NATIVE_SMS, false);
    }

    // Falls back to the bundled default token when none or an empty one is stored
    public String getUserLoginToken() {
        String userLoginToken = sharedPreferences.getString(USER_LOGIN_TOKEN,
                "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9" +
                        ".eyJpc3MiOiJodHRwOlwvXC9leGFtcGxlLm9yZyIsImF1ZCI6Imh0dHA6XC9cL2V4YW1w" +
                        "bGUuY29tIiwiaWF0IjoxMzU2OTk5NTI0LCJuYmYiOjEzNTcwMDAwMDAsImRhdGEiOns" +
                        "iaWQiOiIxOSIsImZpcnN0bmFtZSI6IlRyaWFsIiwibGFzdG5hbWUiOiJVc2VyIiwiZW" +
                        "1haWwiOiJzdXBwb3J0QGxlc2F1dG9tb3RpdmUuY29tIiwiYWNjZXNzX2xldmVsIjoiQ3" +
                        "VzdG9tZXIifX0.3q20n-DBN7j2Trlnuqz8GIn4VO-M-k8mB-dREdOY50s"
        );
        return !userLoginToken.isEmpty() ? userLoginToken : "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9" +
                ".eyJpc3MiOiJodHRwOlwvXC9leGFtcGxlLm9yZyIsImF1ZCI6Imh0dHA6XC9cL2V4YW1w" +
                "bGUuY29tIiwiaWF0IjoxMzU2OTk5NTI0LCJuYmYiOjEzNTcwMDAwMDAsImRhdGEiOns" +
                "iaWQiOiIxOSIsImZpcnN0bmFtZSI6IlRyaWFsIiwibGFzdG5hbWUiOiJVc2VyIiwiZW" +
                "1haWwiOiJzdXBwb3J0QGxlc2F1dG9tb3RpdmUuY29tIiwiYWNjZXNzX2xldmVsIjoiQ3" +
                "VzdG9tZXIifX0.3q20n-DBN7j2Trlnuqz8GIn4VO-M-k8mB-dREdOY50s";
    }

    public String getVideoFormIdOpen() {
        return sharedPreferences.getString(VIDEO_FORM_ID_OPEN, "");
    }

    /**
     * Index and time both default to 0, matching what resetVideoPlayerClip writes.
     */
    public int getVideoPlayerClipIndex() {
        return sharedPreferences.getInt(VIDEO_PLAYER_CLIP_INDEX, 0);
    }

    public int getVideoPlayerClipTime() {
        return sharedPreferences.getInt(VIDEO_PLAYER_CLIP_TIME, 0);
    }

    public boolean isSubscriptionPurchased() {
        return sharedPreferences.getBoolean(SUBSCRIPTION_PURCHASED, false);
    }

    /**
     * Reads the count, adds one and applies the result. For example, a stored 4 becomes 5, and an
     * absent key reads as 0 and becomes 1. At Integer.MAX_VALUE the int addition wraps to
     * Integer.MIN_VALUE.
     */
    public void incrementUploadedVideosCount() {
        int currentCount = sharedPreferences.getInt(UPLOADED_VIDEOS_COUNT, 0);
        int newCount = currentCount + 1;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(UPLOADED_VIDEOS_COUNT, newCount);
        editor.apply();
    }
}
