package app.data;

/**
 * An indexed entry with a selection flag and two texts, the data-layer twin of TrackInfo; the
 * settings layer also carries network settings in it.
 */
public final class MediaEntry {

    public final int index;
    public boolean selected;
    public String thumbnail;
    public String caption;

    public MediaEntry(int index, boolean selected, String thumbnail, String caption) {
        this.index = index;
        this.selected = selected;
        this.thumbnail = thumbnail;
        this.caption = caption;
    }
}
