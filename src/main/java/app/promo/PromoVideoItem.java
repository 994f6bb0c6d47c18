package app.promo;

import java.io.File;

/**
 * One video of a form's promo list as the screens show it: the video file, its thumbnail, its
 * length in ms and whether the user has ticked it in the list.
 */
public class PromoVideoItem {
    private final String path;
    private final String name;
    private final String thumbnailPath;
    private final long duration;
    private boolean selected;
    private int id;
    private int status;
    private String email;

    public PromoVideoItem(String path) {
        this(path, path == null || path.isEmpty() ? "" : new File(path).getName(), null, 0L);
    }

    /** From a stored temp video: file path, its url, thumbnail and length. */
    public PromoVideoItem(String path, String url, String thumbnailPath, long duration) {
        this.path = path;
        this.name = url;
        this.thumbnailPath = thumbnailPath;
        this.duration = duration;
    }

    /** From a temp video with the length before the thumbnail: file path, file name, length, thumbnail. */
    public PromoVideoItem(String path, String name, long duration, String thumbnailPath) {
        this(path, name, thumbnailPath, duration);
    }

    /**
     * From a stored temp video (app.model2.TempVideo): its row id, name, file path and status, the
     * status being its playlist position.
     */
    public PromoVideoItem(int id, String name, String path, int status) {
        this(path, name, null, 0L);
        this.id = id;
        this.status = status;
    }

    /**
     * From a stored temp video as the session store reads it (sessionstore.SessionStorageImpl):
     * its row id, file name, file path and thumbnail.
     */
    public PromoVideoItem(int id, String name, String path, String thumbnailPath) {
        this(path, name, thumbnailPath, 0L);
        this.id = id;
    }

    /** The row id of the stored temp video; 0 for an item not from the store. */
    public int getId() {
        return id;
    }

    /** The playlist position of the stored temp video (see TempVideo.getStatus). */
    public int getStatus() {
        return status;
    }

    public void setPosition(int position) {
        this.status = position;
    }

    public String getPath() {
        return path;
    }

    public String getFilePath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailPath;
    }

    /** The thumbnail, as the forms list loads it for a preview; the same value as getThumbnailUrl. */
    public String getPreviewUrl() {
        return thumbnailPath;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // The playlist's names (app.contracts.VideoListPresenter renumbers the list with setPosition,
    // then refresh and commit on each item).

    /** The playlist position last committed; 0 before the first commit. */
    private int committedPosition;

    /** The renumbered item shows unticked. */
    public void refresh() {
        this.selected = false;
    }

    /** Keeps the position set by setPosition as the item's committed one. */
    public void commit() {
        this.committedPosition = status;
    }

    public int getCommittedPosition() {
        return committedPosition;
    }

    /** The e-mail address given for this video; null when none was set. */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
