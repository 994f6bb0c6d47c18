/*
 * Lists the file paths of the device's external images, newest first, on the IntentService worker
 * thread, one intent at a time. Results go back through a CallbackResultReceiver taken from the
 * intent extras. Code 1 carries the list under KEY_GALLERY_LIST; code 0 carries a
 * "key.result.message" text when storage is not mounted or the gallery type is unknown. With no
 * receiver, nothing is queried or sent.
 */
package com.melrerix.data.service;

import app.preferences.StorageHelper;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.receiver.CallbackResultReceiver;

import java.util.ArrayList;

/**
 * Service for loading media gallery images from external device.
 */
public class LoadPhoneMediaGalleryService extends IntentService {

    public static final String KEY_RECEIVER = "key.receiver";
    public static final String KEY_GALLERY_TYPE = "key.gallery.type";

    public static final int GALLERY_TYPE_IMAGE = 1;

    public static final String KEY_GALLERY_LIST = "key.result.gallery.list";

    public CallbackResultReceiver resultReceiver;
    public StorageHelper storageHelper;

    /**
     * The DATA column holds each image's file path, which is what the result list carries.
     */
    public String[] projection = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.DATA };
    public int galleryType;
    public Handler handler = new Handler();

    public LoadPhoneMediaGalleryService() {
        super("load-media-gallery-service");
    }

    public final ArrayList<String> queryPhotoPaths() {

        ArrayList<String> result = new ArrayList<>();

        Cursor cursor = getApplicationContext().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                        MediaStore.Images.Media.DATE_ADDED + " DESC");

        // A null cursor yields an empty list, which callers cannot tell apart from a gallery with
        // no images.
        if (null == cursor) return result;

        try {
            if (cursor.moveToFirst()) {
                int dataColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                do {
                    String itemUrl = cursor.getString(dataColumnIndex);

                    // Rows with an empty path are skipped, so the list can be shorter than the row
                    // count.
                    if (!TextUtils.isEmpty(itemUrl)) result.add(itemUrl);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // Paths read before the exception are still returned.
            Log.e("estate_error", "LoadPhoneMediaGalleryService.getPhotosList: EXCEPTION - " + ex.getLocalizedMessage(), ex);
        } finally {
            if (!cursor.isClosed()) cursor.close();
        }

        return result;

    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removes only callbacks posted with this service as the token.
            handler.removeCallbacksAndMessages(this);
            handler = null;
        }

        super.onDestroy();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) return;

        Bundle extras = intent.getExtras();

        // Extras are assumed present here; only a null intent is guarded above.
        resultReceiver = extras.getParcelable(KEY_RECEIVER);
        galleryType = extras.getInt(KEY_GALLERY_TYPE);

        storageHelper = StorageHelper.getInstance(getApplicationContext());
        if (!storageHelper.isExternalStorageMounted()) {

            if (resultReceiver != null) {
                Bundle result = new Bundle();
                result.putString("key.result.message", "Device storage is not available.");
                resultReceiver.send(0, result);
            }

            return;
        }

        Bundle result;

        // The query runs only when there is a receiver to hand the result to.
        if (resultReceiver != null) {
            switch (galleryType) {
                case GALLERY_TYPE_IMAGE: {
                    ArrayList<String> imageList = queryPhotoPaths();

                    result = new Bundle();
                    result.putStringArrayList(KEY_GALLERY_LIST, imageList);
                    resultReceiver.send(1, result);

                    break;
                }
                default: {
                    result = new Bundle();
                    result.putString("key.result.message", "Unknown gallery type");
                    resultReceiver.send(0, result);
                }
            }

        }

    }

}
