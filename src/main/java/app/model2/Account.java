/*
 * Holds either a dealer's music settings or one music track, depending on which constructor made
 * it, and the fields of the other use keep their defaults. Several getters are aliases that read
 * the same field. The object is a Parcelable whose read and write orders mirror each other.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A dealer's background music settings (table dealer_background_music_settings): silence, the
 * chosen track index, whether the clips keep their own audio, and the music level in percent. Also
 * used for one music track (id, title, artist, album, file).
 */
public class Account implements Parcelable {

    /**
     * Holds the dealer id for settings and the track id for a track, and both getDealerId and
     * getId return it.
     */
    private int dealerId;
    private boolean silence;
    private int musicTrackIndex;
    private boolean keepOriginalAudio;
    private int musicLevel;
    private String title;
    private String artist;
    private String album;
    private String path;

    /**
     * Leaves title, artist, album and path null.
     */
    public Account(int dealerId, boolean silence, int musicTrackIndex, boolean keepOriginalAudio, int musicLevel) {
        this.dealerId = dealerId;
        this.silence = silence;
        this.musicTrackIndex = musicTrackIndex;
        this.keepOriginalAudio = keepOriginalAudio;
        this.musicLevel = musicLevel;
    }

    /**
     * One music track: its id, tags and file.
     */
    public Account(int id, String title, String artist, String album, String path) {
        // The settings fields are not set here, so silence and keepOriginalAudio read false and
        // the track index and music level read 0.
        this.dealerId = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
    }

    /**
     * Must read the nine values in exactly the order writeToParcel writes them; booleans travel as
     * ints, with 1 meaning true and any other value false.
     */
    protected Account(Parcel in) {
        dealerId = in.readInt();
        silence = in.readInt() == 1;
        musicTrackIndex = in.readInt();
        keepOriginalAudio = in.readInt() == 1;
        musicLevel = in.readInt();
        title = in.readString();
        artist = in.readString();
        album = in.readString();
        path = in.readString();
    }

    public int getDealerId() {
        return dealerId;
    }

    public int getId() {
        return dealerId;
    }

    public boolean isSilence() {
        return silence;
    }

    /**
     * isSilence, isMusicDisabled and isBackgroundMusicDisabled all return the silence field.
     */
    public boolean isMusicDisabled() {
        return silence;
    }

    public boolean isBackgroundMusicDisabled() {
        return silence;
    }

    public int getMusicTrackIndex() {
        return musicTrackIndex;
    }

    /**
     * Returns the track index, not a name, as do getBackgroundMusic, getMusicId and getTrackId.
     */
    public int getMusicName() {
        return musicTrackIndex;
    }

    public int getBackgroundMusic() {
        return musicTrackIndex;
    }

    public int getMusicId() {
        return musicTrackIndex;
    }

    public int getTrackId() {
        return musicTrackIndex;
    }

    public boolean isKeepOriginalAudio() {
        return keepOriginalAudio;
    }

    public boolean isKeepSourceAudioTrack() {
        return keepOriginalAudio;
    }

    public int getMusicLevel() {
        return musicLevel;
    }

    /**
     * Each volume alias returns musicLevel, the level in percent.
     */
    public int getMusicVolume() {
        return musicLevel;
    }

    public int getBackgroundMusicVolume() {
        return musicLevel;
    }

    public int getVolumeLevel() {
        return musicLevel;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dealerId);
        // Written as 1 or 0 so that the Parcel constructor can read it back with == 1.
        dest.writeInt(silence ? 1 : 0);
        dest.writeInt(musicTrackIndex);
        dest.writeInt(keepOriginalAudio ? 1 : 0);
        dest.writeInt(musicLevel);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeString(path);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
