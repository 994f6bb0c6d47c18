/*
 * Describes one recorded clip and its place in a form's playlist, and passes it between Android
 * components through Parcel. The path, thumbnail and position each have several accessor names for
 * the same field. getDuration, getDimensions and hasAudio each call readMetadata first, which
 * opens the file with MediaMetadataRetriever and caches the results. The cached values and their
 * read flag are parcelled too, so a copy made after a successful read does not open the file
 * again.
 */
package app.model2;

import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import java.io.File;

/**
 * One recorded clip of a form (table temp_video): its row id, local video file, thumbnail and
 * playlist position. Duration, frame size and audio presence are read from the file on first use.
 */
public class TempVideo implements Parcelable {

    private int id;
    private String videoLocalPath;
    private String thumbnailLocalPath;
    private int playlistPosition;
    /**
     * Filled on first use by readMetadata, like width, height and audio; it stays 0 until a read
     * succeeds.
     */
    private long duration;
    private int width;
    private int height;
    private boolean audio;
    /**
     * True once a read has run without a runtime exception; it keeps the file from being reopened
     * on every getter call.
     */
    private boolean metadataRead;

    /**
     * A clip not stored yet: no row id, appended at the end of the playlist.
     */
    public TempVideo(String videoLocalPath) {
        this(-1, videoLocalPath, null, -1);
    }

    public TempVideo(int id, String videoLocalPath, String thumbnailLocalPath, int playlistPosition) {
        this.id = id;
        this.videoLocalPath = videoLocalPath;
        this.thumbnailLocalPath = thumbnailLocalPath;
        this.playlistPosition = playlistPosition;
    }

    protected TempVideo(Parcel in) {
        id = in.readInt();
        videoLocalPath = in.readString();
        thumbnailLocalPath = in.readString();
        playlistPosition = in.readInt();
        duration = in.readLong();
        width = in.readInt();
        height = in.readInt();
        audio = in.readInt() == 1;
        metadataRead = in.readInt() == 1;
    }

    public int getId() {
        return id;
    }

    public String getVideoLocalPath() {
        return videoLocalPath;
    }

    public String getPath() {
        return videoLocalPath;
    }

    public String getFilePath() {
        return videoLocalPath;
    }

    public String getSourcePath() {
        return videoLocalPath;
    }

    public String getUrl() {
        return videoLocalPath;
    }

    public void setFilePath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public void setLocalPath(String videoLocalPath) {
        this.videoLocalPath = videoLocalPath;
    }

    public String getThumbnailLocalPath() {
        return thumbnailLocalPath;
    }

    public String getThumbnailPath() {
        return thumbnailLocalPath;
    }

    public String getThumbnail() {
        return thumbnailLocalPath;
    }

    public String getPreviewPath() {
        return thumbnailLocalPath;
    }

    public int getPlaylistPosition() {
        return playlistPosition;
    }

    public int getPosition() {
        return playlistPosition;
    }

    /** The playlist position, as the promo list carries it (PromoVideoItem.getStatus). */
    public int getStatus() {
        return playlistPosition;
    }

    public int getOrder() {
        return playlistPosition;
    }

    public void setPosition(int playlistPosition) {
        this.playlistPosition = playlistPosition;
    }

    /**
     * The file name of the clip, e.g. "clip_3.mp4" for ".../temp_videos/clip_3.mp4"; "" without a path.
     */
    public String getFileName() {
        // An empty or null path gives "" without touching the file system; otherwise only the last
        // path segment is taken, and the file need not exist.
        return TextUtils.isEmpty(videoLocalPath) ? "" : new File(videoLocalPath).getName();
    }

    public String getTitle() {
        return getFileName();
    }

    public String getName() {
        return getFileName();
    }

    /**
     * Duration in milliseconds, 0 when the file cannot be read.
     */
    public long getDuration() {
        readMetadata();
        return duration;
    }

    /**
     * Frame size as {width, height}, {0, 0} when the file cannot be read.
     */
    public int[] getDimensions() {
        readMetadata();
        // Returns a new array on each call, so a caller that changes it does not alter the cached
        // size.
        return new int[]{width, height};
    }

    public boolean hasAudio() {
        readMetadata();
        return audio;
    }

    private void readMetadata() {
        // A missing path or file returns early without setting the flag, so the fields stay at 0
        // and a later call tries again once the file exists.
        if (metadataRead || TextUtils.isEmpty(videoLocalPath) || !new File(videoLocalPath).exists()) {
            return;
        }
        // Set before reading so the values are not read twice; the catch below clears it again.
        metadataRead = true;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoLocalPath);
            // Each value goes through parseLong, so a missing key gives 0 rather than an
            // exception; the duration is in milliseconds.
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // The retriever reports audio presence as the text "yes"; null or any other value
            // counts as no audio.
            audio = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO));
        } catch (RuntimeException e) {
            // A runtime exception, for example from setDataSource on an unreadable file, clears
            // the flag so the next getter retries; fields set before the failure keep their
            // values.
            metadataRead = false;
        } finally {
            // The release call is wrapped so that an exception from it cannot escape this method.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parseLong(String value) {
        try {
            // Trims before parsing, so " 12345 " gives 12345, while null and non-numeric text such
            // as "abc" give 0.
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(videoLocalPath);
        dest.writeString(thumbnailLocalPath);
        dest.writeInt(playlistPosition);
        dest.writeLong(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(audio ? 1 : 0);
        // The cached metadata and its flag are written last, after the playlist position, in the
        // order the Parcel constructor reads them.
        dest.writeInt(metadataRead ? 1 : 0);
    }

    public static final Creator<TempVideo> CREATOR = new Creator<TempVideo>() {
        @Override
        public TempVideo createFromParcel(Parcel in) {
            return new TempVideo(in);
        }

        @Override
        public TempVideo[] newArray(int size) {
            return new TempVideo[size];
        }
    };
}
