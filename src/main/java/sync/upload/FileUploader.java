/*
 * Bridges the upload layer to a TempVoiceOverManager: it reads the current video form's settings,
 * track file, video file and saved voice-overs, and saves a new voice-over for that form. Each
 * query first asks the manager for the current form, so every call acts on whichever form the
 * manager holds at that moment. The final mapper methods convert between PendingItem,
 * TempVoiceOver, Account and MusicTrack.
 */
package sync.upload;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import app.model2.Account;
import app.model2.TempVoiceOver;
import app.voiceover.DefaultTempVoiceOverManager;
import app.voiceover.TempVoiceOverManager;

import track.MusicTrack;

import pending.PendingItem;

public class FileUploader implements UploadApi {
    public TempVoiceOverManager fileStore;

    public FileUploader(Context context) {
        fileStore = new DefaultTempVoiceOverManager(context);
    }

    @Override
    public MusicTrack getSettings() {
        Account account = fileStore.getVideoForm();
        return toSettings(account);
    }

    @Override
    public String getFilePath() {
        // The track id comes from the settings built by getSettings, so this lookup runs
        // getVideoForm again on each call.
        int trackId = getSettings().getId();
        File fileTrack = fileStore.getTrackFile(trackId);
        // Yields null both when the manager returns no file and when the file is missing on disk.
        return fileTrack != null && fileTrack.exists() ? fileTrack.getAbsolutePath() : null;
    }

    @Override
    public ArrayList<PendingItem> getPendingItems() {
        String videoFormId = fileStore.getVideoFormId();
        ArrayList<TempVoiceOver> tempVoiceOvers = fileStore.loadVoiceOvers(videoFormId);
        return fromWireList(tempVoiceOvers);
    }

    @Override
    public File getFile() {
        String videoFormId = fileStore.getVideoFormId();
        return fileStore.getVideoFile(videoFormId);
    }

    @Override
    public void upload(@NonNull PendingItem pendingItem, @NonNull UploadCallback uploadCallback) {
        String videoFormId = fileStore.getVideoFormId();
        // The item is mapped before insertion, and the insert's success or error message is
        // forwarded unchanged to uploadCallback.
        TempVoiceOver tempVoiceOver = toWireItem(pendingItem);
        fileStore.insertVoiceOver(videoFormId, tempVoiceOver, new TempVoiceOverManager.InsertCallback() {
            @Override
            public void onSuccess() {
                uploadCallback.onSuccess();
            }

            @Override
            public void onFail(String error) {
                uploadCallback.onFail(error);
            }
        });
    }

    public final TempVoiceOver toWireItem(PendingItem pendingItem) {
        if (pendingItem == null) {
            return null;
        }
        // Carries path, start time, end time, duration and volume; the item's id is not copied.
        return new TempVoiceOver(
                pendingItem.getPath()
                , pendingItem.getStartTime()
                , pendingItem.getEndTime()
                , pendingItem.getDuration()
                , pendingItem.getVolume());
    }

    public final MusicTrack toSettings(Account account) {
        if (account == null) {
            return null;
        }
        return new MusicTrack(
                account.getId()
                , account.getName()
                , account.getTrackId()
                , account.getMusicVolume()
                , account.getPath());
    }

    public final ArrayList<PendingItem> fromWireList(ArrayList<TempVoiceOver> tempVoiceOvers) {
        ArrayList<PendingItem> pendingItems = new ArrayList<>();
        // Maps one PendingItem per entry in order, so an empty list gives an empty result rather
        // than null.
        for (TempVoiceOver tempVoiceOver : tempVoiceOvers) {
            pendingItems.add(new PendingItem(
                    tempVoiceOver.getId()
                    , tempVoiceOver.getPath()
                    , tempVoiceOver.getStartTime()
                    , tempVoiceOver.getEndTime()
                    , tempVoiceOver.getDuration()
                    , tempVoiceOver.getStopOnClipPosition()));
        }
        return pendingItems;
    }
}
