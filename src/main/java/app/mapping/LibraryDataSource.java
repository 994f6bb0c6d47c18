package app.mapping;

import app.details.VideoFormDetails;

import app.items.ContactItem;

import app.promo.PromoVideoItem;

import java.io.File;
import java.util.ArrayList;

import ka.K_2;

import app.model2.PropertyInfo;
import app.model2.AgentInfo;

/**
 * Data access for the current video form. Each method returns a K_2 pipeline built from the cached
 * form id.
 */
public interface LibraryDataSource {

    K_2<ContactItem> getCurrentItem();

    K_2<ArrayList<AgentInfo>> listItems();

    K_2<Boolean> hasItems();

    K_2<VideoFormDetails> getDetail();

    K_2<Boolean> saveItem(ContactItem item);

    K_2<PropertyInfo> getSettings();

    K_2<Boolean> removeItem(AgentInfo item);

    K_2<Integer> countItems();

    K_2<Boolean> updateSettings(PropertyInfo settings);

    K_2<Boolean> clearAll();

    K_2<File> getStorageDirectory();

    K_2<ContactItem> getItemAt(int position);

    K_2<Boolean> searchItems(ArrayList<PromoVideoItem> items, String text);

    K_2<VideoFormDetails> getCurrentDetail();
}
