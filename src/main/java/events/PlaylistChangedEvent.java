package events;

import java.util.ArrayList;

import app.promo.PromoVideoItem;

/**
 * Sticky event posted when the playlist changes; subscribers read the clip file paths.
 */
public class PlaylistChangedEvent {
    private final ArrayList<PromoVideoItem> items;

    public PlaylistChangedEvent(ArrayList<PromoVideoItem> items) {
        this.items = items;
    }

    /**
     * The file paths of the items in playlist order, or null when the list is null.
     */
    public ArrayList<String> getClips() {
        if (items == null) {
            return null;
        }
        ArrayList<String> clips = new ArrayList<>();
        for (PromoVideoItem item : items) {
            clips.add(item.getPath());
        }
        return clips;
    }
}
