package track;

/**
 * The background music chosen for a video: the settings id, the track name and index, its volume
 * and the track file.
 */
public class MusicTrack {
    private final int id;
    private final String name;
    private final int trackId;
    private final int volume;
    private final String path;

    public MusicTrack(int id, String name, int trackId, int volume, String path) {
        this.id = id;
        this.name = name;
        this.trackId = trackId;
        this.volume = volume;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTrackId() {
        return trackId;
    }

    public int getVolume() {
        return volume;
    }

    public String getPath() {
        return path;
    }
}
