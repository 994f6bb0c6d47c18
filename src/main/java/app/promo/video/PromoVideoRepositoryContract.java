/*
 * Declares what the promo video screens can ask of their data layer: storage and cache checks,
 * dealer code handling, contact and agent lists, default headers and settings groups, and reading,
 * saving and syncing video forms. PromoVideoManager implements it. Methods returning Single or
 * Completable deliver results asynchronously. SaveCallback and ListCallback carry the outcome of
 * callback-based saves as success or a failure message.
 */
package app.promo.video;

import headers.ItemHeader;
import app.video.form.SettingsGroup;
import app.video.form.VideoForm;

import app.contact.ContactItem;
import app.promo.PromoVideoItem;

import contact.ContactModel;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;

public interface PromoVideoRepositoryContract {

    Single<Boolean> observeCleanup();

    boolean isDownloading();

    boolean isInitialized();

    File getCacheDir();

    void clearCache();

    void resetState();

    void setMode(int mode);

    void saveDealer(@NonNull ContactItem item, @NonNull SaveCallback callback);

    String getDealerCode();

    Single<Boolean> observeLoading();

    void updateCode(String code);

    void setSelectedIndex(int index);

    /**
     * In PromoVideoManager, for promo forms, the flag chooses between inserting and deleting the
     * promo video on the service.
     */
    Single<Boolean> saveVideoAndSync(@NonNull VideoForm item, boolean online);

    void saveVideoInfo(@NonNull VideoForm item, @NonNull SaveCallback callback);

    boolean matchesDealerCode(String code);

    boolean isEmailValid();

    boolean isStorageSufficient();

    Completable getCleanupCompletable();

    ArrayList<ContactItem> getDealers();

    Single<Boolean> observeInit();

    boolean hasPromo(String code);

    boolean hasVideosFor(String code);

    ArrayList<ItemHeader> getDefaultList();

    SettingsGroup createDefaultGroup();

    SettingsGroup createDefaultFilter();

    SettingsGroup getDefaultSettings();

    ItemHeader createDefaultDetails();

    ItemHeader createDefaultHeader();

    VideoForm getCurrentVideo();

    ArrayList<ContactModel> getPromoList();

    void savePromo(@NonNull ContactModel item, @NonNull SaveCallback callback);

    /**
     * PromoVideoManager calls neither callback method for a null or empty list.
     */
    void updatePromoVideos(ArrayList<PromoVideoItem> list, String code, @NonNull ListCallback callback);

    interface SaveCallback {
        void onSuccess();

        void onFail(String errMessage);
    }

    interface ListCallback {
        void onSuccess();

        void onFail(String errMessage);
    }
}
