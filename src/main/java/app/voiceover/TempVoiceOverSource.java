/*
 * Contract for reading temp voice-over records by video form id, removing a list of them
 * asynchronously with success or failure callbacks, and exposing the form id.
 */
package app.voiceover;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.model2.TempVoiceOver;

public interface TempVoiceOverSource {

    ArrayList<TempVoiceOver> loadVoiceOvers(String videoFormId);
    void removeVoiceOvers(ArrayList<TempVoiceOver> toBeRemoved, @NonNull RemoveCallback callback);
    String getVideoFormId();

    interface RemoveCallback {

        void onSuccess();

        void onFail(String str);
    }
}
