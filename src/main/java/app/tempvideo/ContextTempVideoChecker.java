/*
 * Answers the TempVideoChecker queries by asking the database helper, the app preferences and the
 * storage helper afresh on each call; nothing is cached beyond the context. Some answers are
 * scoped to the current dealer from preferences, while others use a form id given by the caller.
 */
package app.tempvideo;

import android.content.Context;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.Attachment;
import app.model2.PictureInPictureSettings;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;
import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

public class ContextTempVideoChecker implements TempVideoChecker {
    public Context context;

    public ContextTempVideoChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasTempVideos(String compactFormId) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        ArrayList<Attachment> tempVideos = dbHelper.getAttachments(compactFormId);

        // A null list from the helper counts as no temp videos, the same as an empty one.
        return tempVideos != null && !tempVideos.isEmpty();
    }

    @Override
    public int getMaxCount() {
        // Fixed at 1, whatever the context or stored data.
        return 1;
    }

    @Override
    public boolean hasPromoVideo() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        PictureInPictureSettings signature = dbHelper.findSignature(AppPreferences.getInstance(context).getCurrentDealer());

        // False both when no settings exist for the current dealer and when they exist but are
        // disabled.
        return signature != null && signature.isEnabled();
    }

    @Override
    public long getAvailableSpace() {
        return StorageHelper.getInstance(context).getAvailableStorageMb(context);
    }

    @Override
    public boolean hasPromoVideos(String compactFormId) {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        ArrayList<TempVoiceOver> tempVideos = dbHelper.getContacts(compactFormId);

        return tempVideos != null && !tempVideos.isEmpty();
    }

    @Override
    public VideoForm getVideoForm() {
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(context);
        int dealerName = AppPreferences.getInstance(context).getCurrentDealer();
        VideoForm photoDescription = dbHelper.findPhoto(dealerName);

        return photoDescription;
    }
}
