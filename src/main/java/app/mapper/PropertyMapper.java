package app.mapper;

import java.util.ArrayList;
import java.util.List;

import adapter.Item;
import app.agent.PropertyPhoto;

/**
 * Wraps domain models (addresses, properties, photos) into list rows for the bound RecyclerViews,
 * and takes the photos back out of the rows; both keep the order.
 */
public final class PropertyMapper {

    private PropertyMapper() {
    }

    public static List<Item> toItems(List<?> models) {
        ArrayList<Item> items = new ArrayList<>();
        if (models != null) {
            for (Object model : models) {
                items.add(new Item(model));
            }
        }
        return items;
    }

    /**
     * The photos behind the rows; a null list gives null.
     */
    public static ArrayList<PropertyPhoto> toPhotos(List<Item> items) {
        if (items == null) {
            return null;
        }
        ArrayList<PropertyPhoto> photos = new ArrayList<>();
        for (Item item : items) {
            photos.add((PropertyPhoto) item.getPhoto());
        }
        return photos;
    }
}
