/*
 * Every StorageSource call except clearTempVideos and clearVideoForm wraps its work in
 * Single.fromCallable. Database and file access therefore run on subscription, on the caller's
 * scheduler, and any exception thrown inside reaches the subscriber as onError. The helpers db()
 * and storage() fetch the singletons on each use. draftOf turns a missing draft into a
 * NoSuchElementException, so every draft-based call fails rather than emitting null. The draft
 * edits read the stored form, change one part and save it through savePhoto.
 */
package app.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import io.reactivex.Single;

import app.db.RealEstateDbHelper;
import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.TempVideo;
import app.model2.UserAccount;
import app.model2.VideoForm;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

/**
 * StorageSource on the app's SQLite database (RealEstateDbHelper), the current dealer in
 * AppPreferences and the per-form folders of StorageHelper.
 */
public class StorageSourceImpl implements StorageSource {

    /** The status the forms list gives a cleared form (see VideoMerger.removeVideoForm). */
    private static final int STATUS_CLEARED = 9;

    /**
     * Holds the application context when one exists, so this source does not keep a shorter-lived
     * context such as an Activity alive. A null context is stored as null.
     */
    private final Context context;

    public StorageSourceImpl(Context context) {
        this.context = context != null && context.getApplicationContext() != null
            ? context.getApplicationContext() : context;
    }

    /**
     * Fetched on each call rather than cached in a field; both helpers receive the stored context.
     */
    private RealEstateDbHelper db() {
        return RealEstateDbHelper.getInstance(context);
    }

    private StorageHelper storage() {
        return StorageHelper.getInstance(context);
    }

    /**
     * Shared by getVideoForm, removeAgent, updatePropertyInfo and getStorageDirectory. Throwing
     * here, inside their callables, makes each of those Singles error when the dealer has no
     * draft.
     */
    private VideoForm draftOf(int dealerId) {
        VideoForm form = db().findPhoto(dealerId);
        if (form == null) {
            throw new NoSuchElementException("No draft video form for dealer " + dealerId);
        }
        return form;
    }

    @Override
    public Single<Integer> getCurrentFormId() {
        // The dealer is read on subscription, not on this call. A Single that is subscribed again
        // after the current dealer changes emits the new id.
        return Single.fromCallable(() -> AppPreferences.getInstance(context).getCurrentDealer());
    }

    @Override
    public Single<VideoForm> getVideoForm(Integer dealerId) {
        // The Integer is unboxed for draftOf, so a null dealerId throws NullPointerException
        // inside the callable and arrives as an error.
        return Single.fromCallable(() -> draftOf(dealerId));
    }

    @Override
    public Single<ArrayList<AgentInfo>> getAgents(Integer dealerId) {
        return Single.fromCallable(() -> db().getTemplates(dealerId));
    }

    @Override
    public Single<VideoForm> loadVideoForm(VideoForm form) {
        return Single.fromCallable(() -> {
            VideoForm stored = db().findPhotoByKey(form.getFormId());
            if (stored == null) {
                throw new NoSuchElementException("No video form " + form.getFormId());
            }
            return stored;
        });
    }

    @Override
    public Single<Boolean> hasItems(Integer dealerId) {
        return Single.fromCallable(() -> {
            UserAccount dealer = db().findDealer(dealerId);
            // Returns false rather than an error when the dealer or its network settings are
            // missing.
            return dealer != null && dealer.getNetworkSettings() != null
                && dealer.getNetworkSettings().isGoogleSignedIn();
        });
    }

    @Override
    public Single<VideoForm> refreshVideoForm(VideoForm form) {
        return Single.fromCallable(() -> {
            // Changes the passed form in place and emits that same object. Whatever the three
            // lookups return replaces its merged video, e-mail data and clips.
            String formId = form.getFormId();
            form.setMergedVideo(db().findCategory(formId));
            form.setEmailData(db().findEmailData(formId));
            form.setTempVideos(db().getVehiclesFor(formId));
            return form;
        });
    }

    @Override
    public Single<Boolean> removeAgent(Integer dealerId, AgentInfo agent) {
        return Single.fromCallable(() -> {
            // Reads the draft, sets the agent and saves it; the Single emits savePhoto's result.
            VideoForm form = draftOf(dealerId);
            form.setAgent(agent);
            return db().savePhoto(form);
        });
    }

    @Override
    public Single<Boolean> updatePropertyInfo(Integer dealerId, PropertyInfo propertyInfo) {
        return Single.fromCallable(() -> {
            VideoForm form = draftOf(dealerId);
            form.setPropertyInfo(propertyInfo);
            return db().savePhoto(form);
        });
    }

    @Override
    public Single<File> getStorageDirectory(Integer dealerId) {
        return Single.fromCallable(() -> storage().createTempVideoFile(draftOf(dealerId).getFormId()));
    }

    @Override
    public Single<Boolean> searchItems(ArrayList<TempVideo> videos, String formId) {
        return Single.fromCallable(() -> {
            // Empty input gives false, not an error, and nothing is copied or stored.
            if (videos == null || videos.isEmpty() || TextUtils.isEmpty(formId)) {
                return false;
            }
            StorageHelper storageHelper = storage();
            // Starts true and is ANDed with each clip's write. The right side of &= is always
            // evaluated, so every clip is still stored after a failure. For example, writes
            // returning true, false, true emit false.
            boolean saved = true;
            for (TempVideo video : videos) {
                File existing = new File(storageHelper.getTempVideosPath(formId), video.getFileName());
                // A clip of the same name already in the form's folder is pointed to, not copied
                // again.
                if (existing.isFile()) {
                    video.setFilePath(existing.getAbsolutePath());
                } else {
                    File copy = storageHelper.createTempVideoFile(formId);
                    // When the copy fails, the clip keeps its original path and is still stored
                    // below.
                    if (storageHelper.copyFileToTempVideos(formId, new File(video.getFilePath()), copy)) {
                        video.setFilePath(copy.getAbsolutePath());
                    }
                }
                saved &= db().updateVehicleFlag(video, false, formId);
            }
            return saved;
        });
    }

    @Override
    public Single<ContactInfo> getContactAt(Integer dealerId, int customerId) {
        return Single.fromCallable(() -> {
            ContactInfo customer = db().findFormByIds(dealerId, customerId);
            if (customer == null) {
                throw new NoSuchElementException("No customer " + customerId);
            }
            return customer;
        });
    }

    @Override
    public boolean clearTempVideos(String formId) {
        // Rows are removed before the folder is deleted, and the folder is deleted either way. The
        // returned value reflects only the database deletion.
        boolean removed = db().deleteVehiclesByKey(formId);
        StorageHelper storageHelper = storage();
        storageHelper.deleteRecursively(new File(storageHelper.getTempVideosPath(formId)));
        return removed;
    }

    @Override
    public boolean clearVideoForm(String formId) {
        // Runs synchronously. An unknown form id returns false and writes nothing.
        VideoForm form = db().findPhotoByKey(formId);
        if (form == null) {
            return false;
        }
        form.setStatus(new VideoFormStatus(STATUS_CLEARED));
        return db().insertPhoto(form);
    }

    @Override
    public Single<Boolean> saveContact(Integer dealerId, ContactInfo contact) {
        return Single.fromCallable(() -> {
            // The contact is stored first. Without a draft the result is saveForm's alone; with
            // one, it is saveForm AND savePhoto (for example, true then false emits false).
            boolean saved = db().saveForm(dealerId, contact);
            VideoForm form = db().findPhoto(dealerId);
            if (form != null) {
                form.setContactInfo(contact);
                saved &= db().savePhoto(form);
            }
            return saved;
        });
    }

    @Override
    public Single<Boolean> isMerged(String formId) {
        return Single.fromCallable(() -> {
            MergedVideo video = db().findCategory(formId);
            // A stored merged video with an empty local path counts as not merged.
            return video != null && !TextUtils.isEmpty(video.getLocalPath());
        });
    }

    @Override
    public Single<Boolean> isExported(String formId) {
        return Single.fromCallable(() -> {
            MergedVideo video = db().findCategory(formId);
            return video != null && !TextUtils.isEmpty(video.getYoutubeVideoId());
        });
    }

    @Override
    public Single<Boolean> saveMergedVideo(MergedVideo video) {
        return Single.fromCallable(() -> db().insertCategory(video));
    }

    @Override
    public Single<File> downloadVideo(String formId, String url) {
        return Single.fromCallable(() -> {
            // Fails with IOException before any target file is requested.
            if (TextUtils.isEmpty(url)) {
                throw new IOException("No video to fetch for form " + formId);
            }
            File target = storage().createMergedVideoFile(formId);
            // Only these exact lowercase prefixes go over the network. Any other value is treated
            // as a local file path and copied through StorageHelper.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Try-with-resources closes both streams even when a read or write throws, and
                // that exception then fails the Single.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    // Copies 8192-byte chunks until read returns -1, writing only the bytes
                    // actually read.
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } else if (!storage().copyFile(new File(url), target)) {
                throw new IOException("Cannot copy " + url);
            }
            return target;
        });
    }
}
