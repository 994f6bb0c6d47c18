/*
 * Manages the clips stored for the form that a TempPipVideoSource reports, converting between its
 * Attachment records and MediaClip. Reading, counting and removal go through the source.
 * saveVideos instead writes each clip straight to the database helper under the source's form id.
 * Removal is asynchronous and is reported through the source's RemoveCallback: clearVideos
 * discards that outcome, while deleteVideos forwards it to the caller.
 */
package app.promo;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melrerix.videosuite.App;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.Attachment;
import app.pip.temp.TempPipVideoSource;
import app.pip.temp.TempPipVideoSourceImpl;
import media.MediaClip;

public class VideoStoreImpl implements VideoStore {
    public TempPipVideoSource source;

    public VideoStoreImpl(Context context) {
        source = new TempPipVideoSourceImpl(context);
    }

    @Override
    public ArrayList<MediaClip> getVideos() {
        // Returns null, not an empty list, when the form has no stored clips, because toVideoList
        // maps an empty or null list to null.
        return toVideoList(source.loadTempVideos(source.getFormId()));
    }

    @Override
    public void clearVideos() {
        ArrayList<Attachment> videoList = source.loadTempVideos(source.getFormId());
        source.removeTempVideos(videoList, new TempPipVideoSource.RemoveCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    @Override
    public void saveVideos(ArrayList<MediaClip> newList,
                           @NonNull VideoStoreCallback callbacks) {
        // Each clip is written to its stored row of the form. A null or empty newList is reported
        // as a failure, because toDataList returns null for it.
        ArrayList<Attachment> videoList = toDataList(newList);
        boolean saved = videoList != null;
        // The loop stops at the first row whose update returns false. Rows written before it keep
        // their new values, and no later rows are tried.
        for (int i = 0; saved && i < videoList.size(); i++) {
            saved = RealEstateDbHelper.getInstance(App.getContext()).updateAttachment(videoList.get(i), source.getFormId());
        }
        if (saved) {
            callbacks.onComplete();
        } else {
            callbacks.onFail("Pip videos were not saved");
        }
    }

    @Override
    public int getVideoCount() {
        return source.getPipCount();
    }

    @Override
    public void deleteVideos(@NonNull VideoStoreCallback callbacks) {
        // The list removed is the one loaded here, and the source's result is passed on unchanged
        // to callbacks.
        ArrayList<Attachment> videoList = source.loadTempVideos(source.getFormId());
        source.removeTempVideos(videoList, new TempPipVideoSource.RemoveCallback() {
            @Override
            public void onSuccess() {
                callbacks.onComplete();
            }

            @Override
            public void onFail(String message) {
                callbacks.onFail(message);
            }
        });
    }

    /**
     * Keeps each clip's id, unlike toDataVideo in the promo store, so every entry carries the id
     * of its clip; null or empty input returns null.
     */
    public final ArrayList<Attachment> toDataList(ArrayList<MediaClip> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<Attachment> result = new ArrayList<>();
        for (MediaClip item : list) {
            result.add(new Attachment(
                    item.getId(),
                    item.getPath(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getStartPosition(),
                    item.getEndPosition()
            ));
        }
        return result;
    }

    public final ArrayList<MediaClip> toVideoList(ArrayList<Attachment> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        ArrayList<MediaClip> result = new ArrayList<>();
        for (Attachment item : list) {
            result.add(new MediaClip(
                    item.getId(), item.getPath(), item.getStartTime(), item.getEndTime(), item.getFromClip(), item.getToClip()
            ));
        }
        return result;
    }
}
