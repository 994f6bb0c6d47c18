/*
 * Queries MediaStore for external images, newest first by date added, and returns their file paths
 * from the DATA column. Empty paths are skipped.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public class PhotoGalleryRepository implements PhotoPathSource {

    public Context context;

    /**
     * Columns requested from the provider. Only DATA is read back.
     */
    public String[] projection;

    public PhotoGalleryRepository(Context context) {
        this.projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA};
        this.context = context;
    }

    @Override
    public ArrayList<String> getGalleryPhotos() {

        ArrayList<String> imagePaths = new ArrayList<>();

        Cursor cursor = context.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

        // A null cursor gives an empty list and no query result to close.
        if (cursor == null)
            return imagePaths;

        try {

            if (cursor.moveToFirst())
                do {

                    // If DATA is absent, getColumnIndex gives −1, getString throws, and the catch
                    // below keeps the paths gathered so far.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

                    boolean pathIsEmpty = TextUtils.isEmpty(path);

                    if (!pathIsEmpty)
                        imagePaths.add(path);

                }
                while (cursor.moveToNext());

        }
        catch (Exception ex) {
            // The failure is logged, and the partial list is still returned.
            Log.e("estate_error", "PhotoGalleryRepository.getGalleryPhotos: EXCEPTION - " + ex.getLocalizedMessage(), ex);
        }
        finally {

            // The cursor is closed after every scan, whether it succeeded or failed.
            if (!cursor.isClosed()) {
                cursor.close();
            }

        }

        return imagePaths;
    }

}
