package track;

/**
 * The background music chosen for a video: the settings id, the track name and index, its volume
 * and the track file. As the music settings screen edits it, it mirrors the stored background
 * music settings (app.model2.Account, table dealer_background_music_settings): the dealer id,
 * silence, the track index, keeping the clips' own audio, and the music level.
 */
public class MusicTrack {
    private final int id;
    private final String name;
    private int trackId;
    private int volume;
    private final String path;
    private boolean silence;
    private boolean keepOriginalAudio;

    public MusicTrack(int id, String name, int trackId, int volume, String path) {
        this.id = id;
        this.name = name;
        this.trackId = trackId;
        this.volume = volume;
        this.path = path;
    }

    /**
     * The stored music settings of a dealer (the fields of app.model2.Account in its order).
     */
    public MusicTrack(int dealerId, boolean silence, int musicTrackIndex, boolean keepOriginalAudio, int musicLevel) {
        this(dealerId, null, musicTrackIndex, musicLevel, null);
        this.silence = silence;
        this.keepOriginalAudio = keepOriginalAudio;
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

    /** The music level (the stored music_level). */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** The chosen track (the stored music_track_index); -1 for none. */
    public int getAudioType() {
        return trackId;
    }

    public void setAudioType(int trackIndex) {
        this.trackId = trackIndex;
    }

    /** No background music (the stored is_silence). */
    public boolean isMuted() {
        return silence;
    }

    public void setMuted(boolean silence) {
        this.silence = silence;
    }

    /** The clips keep their own audio (the stored is_keep_original_audio). */
    public boolean isLooping() {
        return keepOriginalAudio;
    }

    public void setLooping(boolean keepOriginalAudio) {
        this.keepOriginalAudio = keepOriginalAudio;
    }

    // The recorder screens' names (app.contracts.VoiceRecorderPresenter, PipVideoRecorderPresenter).

    /** Background music is on (not silenced). */
    public boolean isEnabled() {
        return !silence;
    }

    /** The track has a file of its own. */
    public boolean hasFile() {
        return path != null && !path.isEmpty();
    }

    /** The track is a local file (it has a file of its own), not one the repository provides. */
    public boolean isLocal() {
        return hasFile();
    }

    /** No track is chosen: no track index (-1) and no file. */
    public boolean isEmpty() {
        return trackId < 0 && !hasFile();
    }
}
