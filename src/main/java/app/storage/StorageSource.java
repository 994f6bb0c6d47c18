package app.storage;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.TempVideo;
import app.model2.VideoForm;

/**
 * The local store behind app.mapping.LibraryRepository: the current dealer's draft video form, its
 * customer, sellers, property, clips and merged video, in the app's SQLite database and its
 * per-form folders.
 *
 * The Integer that most calls take is the id getCurrentFormId emits: the current dealer's id, by
 * which the dealer's draft form (status 0), customers and sellers are found. A String form id is a
 * stored form's own id. Every Single does its work when subscribed; clearTempVideos and
 * clearVideoForm work at once.
 */
public interface StorageSource {

    /** The id the current form is found by: the current dealer's id. */
    Single<Integer> getCurrentFormId();

    /** The dealer's draft form with its merged video, ready clips and e-mail; fails when there is none. */
    Single<VideoForm> getVideoForm(Integer dealerId);

    /** The dealer's sellers. */
    Single<ArrayList<AgentInfo>> getAgents(Integer dealerId);

    /** The stored version of this form, found by its form id; fails when it is not stored. */
    Single<VideoForm> loadVideoForm(VideoForm form);

    /** The stored version of this form; the same as loadVideoForm. */
    default Single<VideoForm> load(VideoForm form) {
        return loadVideoForm(form);
    }

    /** Whether the dealer is signed in to YouTube (Google), so a video can be made and uploaded. */
    Single<Boolean> hasItems(Integer dealerId);

    /** The form with its stored merged video, e-mail and all of its clips attached again. */
    Single<VideoForm> refreshVideoForm(VideoForm form);

    /** Makes the chosen seller the sending agent of the dealer's draft form and saves the form. */
    Single<Boolean> removeAgent(Integer dealerId, AgentInfo agent);

    /** Stores the property on the dealer's draft form. */
    Single<Boolean> updatePropertyInfo(Integer dealerId, PropertyInfo propertyInfo);

    /** A new file in the draft form's clip folder for the camera to record into. */
    Single<File> getStorageDirectory(Integer dealerId);

    /**
     * Adds the clips to the form: each file is copied into the form's clip folder (a file of the
     * same name already there is reused) and the clip is stored for the form.
     */
    Single<Boolean> searchItems(ArrayList<TempVideo> videos, String formId);

    /** The dealer's customer with this customer id; fails when there is none. */
    Single<ContactInfo> getContactAt(Integer dealerId, int customerId);

    /** Removes the form's clips, rows and files. */
    boolean clearTempVideos(String formId);

    /** Closes the form: it is marked cleared (status 9) and saved, as the forms list clears forms. */
    boolean clearVideoForm(String formId);

    /** Stores the customer for the dealer and makes it the customer of the dealer's draft form. */
    Single<Boolean> saveContact(Integer dealerId, ContactInfo contact);

    /** Whether the form has a merged video file. */
    Single<Boolean> isMerged(String formId);

    /** Whether the form's merged video was uploaded (it has a YouTube id). */
    Single<Boolean> isExported(String formId);

    /** Stores the merged video of its form. */
    Single<Boolean> saveMergedVideo(MergedVideo video);

    /**
     * Fetches the video at this path or http(s) URL into a new file in the form's merged-video
     * folder and emits that file.
     */
    Single<File> downloadVideo(String formId, String url);
}
