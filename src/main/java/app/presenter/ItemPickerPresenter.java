/*
 * Builds a picker over the repository's default list of ItemHeader values. Each header's title
 * becomes a ListItem in the same order, so an index into items also indexes recipients. Selection
 * is a single int shared by setSelectedIndex, selectByName and getSelectedRecipient.
 */
package app.presenter;

import app.promo.video.PromoVideoManager;
import picker.ListItem;
import headers.ItemHeader;

import com.melrerix.videosuite.App;

import java.util.ArrayList;

public class ItemPickerPresenter implements ItemPickerContract.Presenter {

    public ItemPickerContract.View2 view;
    public ArrayList<ItemHeader> recipients;
    public ArrayList<ListItem> items;


    public int selectedIndex;

    public ItemPickerPresenter(ItemPickerContract.View2 view) {
        this.view = view;
        items = new ArrayList<>();

        // The list is read once at construction, so later changes to the repository's list are not
        // reflected in items.
        recipients =    PromoVideoManager
                        .getInstance(App.getContext())
                        .getDefaultList();

        for (ItemHeader item : recipients) {
            items.add(new ListItem(item.getTitle()));
        }

    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public ArrayList<ListItem> getItems() {
        return items;
    }

    @Override
    public int selectByName(String name) {
        // Falls back to 0 when no label matches, so an unknown name selects the first item. The
        // first exact match wins when labels repeat.
        int selectedIndex = 0;

        int i = 0;
        for (ListItem item : items) {
            if (item.getLabel().equals(name)) {
                selectedIndex = i;
                break;
            }
            i++;
        }

        this.selectedIndex = selectedIndex;

        return selectedIndex;
    }


    /**
     * Return selected recipient
     * @return ItemHeader
     */
    @Override
    public ItemHeader getSelectedRecipient() {
        // Relies on the index being valid for recipients. An empty list, or an index set out of
        // range through setSelectedIndex, makes get throw IndexOutOfBoundsException.
        return recipients.get(selectedIndex);
    }

}
