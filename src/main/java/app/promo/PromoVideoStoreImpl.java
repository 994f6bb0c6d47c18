/*
 * Adapts a TempPipVideoStore to the PromoVideoStore contract; every method delegates to that
 * store. It converts between the store's Account and Attachment records and the MusicTrack and
 * MediaClip types that callers use. The form id is read from the store on each call rather than
 * cached, so results follow whatever form the store currently reports. Adding a clip is
 * asynchronous, and the store's insert callback is forwarded unchanged to the caller's
 * PromoCallback.
 */
package app.promo;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;

import app.model2.Account;
import app.model2.Attachment;
import app.pip.temp.TempPipVideoStore;
import app.pip.temp.TempPipVideoStoreImpl;
import track.MusicTrack;
import media.MediaClip;

public class PromoVideoStoreImpl implements PromoVideoStore {
    public TempPipVideoStore store;

    public PromoVideoStoreImpl(Context context) {
        store = new TempPipVideoStoreImpl(context);
    }

    @Override
    public File getOutputFile() {
        return store.getVideoFile(store.getFormId());
    }

    @Override
    public MusicTrack getVideoInfo() {
        return toVideoInfo(store.getPipVideoRepo());
    }

    /**
     * Returns null when the store has no repo entry, and also when the track file for its id is
     * null or missing on disk, so a non-null result always names an existing file.
     */
    @Override
    public String getOutputPath() {
        File outputFile;
        MusicTrack videoInfo = getVideoInfo();
        if (videoInfo == null) {
            return null;
        }
        int trackId = videoInfo.getId();
        String outputPath = null;

        outputFile = store.getTrackFile(trackId);
        if (outputFile != null && outputFile.exists()) {
            outputPath = outputFile.getAbsolutePath();
        }

        return outputPath;
    }

    @Override
    public void addVideo(@NonNull MediaClip video,
                         @NonNull PromoCallback callbacks) {
        // Only the clip's path, times and positions go into the entry; its id is not passed to the
        // Attachment.
        Attachment videoEntry = toDataVideo(video);
        store.insertTempVideo(
                store.getFormId(),
                videoEntry,
                new TempPipVideoStore.InsertCallback() {
                    @Override
                    public void onSuccess() {
                        callbacks.onComplete();
                    }

                    @Override
                    public void onFail(String message) {
                        callbacks.onFail(message);
                    }
                }
        );
    }

    @Override
    public ArrayList<MediaClip> getVideos() {
        ArrayList<Attachment> videoEntryList = store.loadTempVideos(store.getFormId());
        return toVideoList(videoEntryList);
    }

    /**
     * Copies path, start and end time, and start and end position into a new Attachment; a null
     * clip yields null.
     */
    public final Attachment toDataVideo(MediaClip video) {
        if (video == null) {
            return null;
        }
        return new Attachment(
                video.getPath(),
                video.getStartTime(),
                video.getEndTime(),
                video.getStartPosition(),
                video.getEndPosition()
        );
    }

    public final MusicTrack toVideoInfo(Account entry) {
        if (entry == null) {
            return null;
        }
        return new MusicTrack(
                entry.getId(),
                entry.getName(),
                entry.getTrackId(),
                entry.getMusicVolume(),
                entry.getPath()
        );
    }
    /**
     * An empty list gives an empty result. Each clip's start and end positions come from the
     * entry's from-clip and to-clip fields, the reverse of the mapping in toDataVideo.
     */
    public final ArrayList<MediaClip> toVideoList(ArrayList<Attachment> list) {
        ArrayList<MediaClip> result = new ArrayList<>();
        for (Attachment item : list) {
            result.add(new MediaClip(
                    item.getId(), item.getPath(), item.getStartTime(), item.getEndTime(), item.getFromClip(), item.getToClip()
            ));
        }
        return result;
    }
}
