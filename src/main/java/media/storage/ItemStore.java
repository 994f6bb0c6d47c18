/*
 * Declares reading all items and removing one item by its integer id.
 */
package media.storage;

import items.ItemModel;

import java.util.ArrayList;

public interface ItemStore {
    ArrayList<ItemModel> getItems();

    void removeItem(int id);
}
