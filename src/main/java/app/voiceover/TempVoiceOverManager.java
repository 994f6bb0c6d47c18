package app.voiceover;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import app.model2.Account;
import app.model2.TempVoiceOver;

/**
 * This is the interface for the object which will get and store some data to and from the database.
 * It must be implemented by the specific class in order to provide and store the data to and from the database
 */
public interface TempVoiceOverManager {

    ArrayList<TempVoiceOver> loadVoiceOvers(String videoFormId);
    /**
     * The insert result is reported only through the callback, which must not be null.
     */
    void insertVoiceOver(String videoFormId, @NonNull TempVoiceOver tempVoiceOver, @NonNull InsertCallback callback);
    Account getVideoForm();
    String getVideoFormId();
    File getTrackFile(int bgMusicIndex);
    /**
     * Takes a video form id as its argument, even though the parameter is named str.
     */
    File getVideoFile(String str);

    interface InsertCallback {

        void onSuccess();

        void onFail(String str);
    }

}
