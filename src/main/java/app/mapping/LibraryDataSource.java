/*
 * Declares the reactive operations the screens use on the current video form: reading its contact,
 * agents, settings, detail and storage directory, and changing them. Results come back as
 * app.video.form.VideoForm, ContactItem or storage model types.
 */
package app.mapping;

import app.video.form.VideoForm;

import app.contact.ContactItem;

import app.promo.PromoVideoItem;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;

import app.model2.PropertyInfo;
import app.model2.AgentInfo;

/**
 * Data access for the current video form. Each method returns a Single pipeline built from the cached
 * form id.
 */
public interface LibraryDataSource {

    Single<ContactItem> getCurrentItem();

    Single<ArrayList<AgentInfo>> listItems();

    Single<Boolean> hasItems();

    /**
     * Emits the screen-level app.video.form.VideoForm imported above, not the model2 class.
     */
    Single<VideoForm> getDetail();

    Single<Boolean> saveItem(ContactItem item);

    Single<PropertyInfo> getSettings();

    Single<Boolean> removeItem(AgentInfo item);

    Single<Integer> countItems();

    Single<Boolean> updateSettings(PropertyInfo settings);

    Single<Boolean> clearAll();

    Single<File> getStorageDirectory();

    Single<ContactItem> getItemAt(int position);

    /**
     * Searches the given promo videos for the text; this call takes no form id.
     */
    Single<Boolean> searchItems(ArrayList<PromoVideoItem> items, String text);

    Single<VideoForm> getCurrentDetail();
}
