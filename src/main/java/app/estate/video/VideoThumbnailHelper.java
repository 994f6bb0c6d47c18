/*
 * Makes a 400-pixel-wide PNG thumbnail for a local video. It grabs a frame near the two-second
 * mark, scales it to keep the aspect ratio, draws an overlay image centred on it, and saves it
 * through StorageHelper under path, named after the video file. If StorageHelper already finds a
 * PNG for that name, that file is returned instead. Returns null for an empty video URL, or when
 * frame grabbing, drawing or saving throws.
 */
package app.estate.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.preferences.StorageHelper;
import app.resources.ResourceIds;

import java.io.File;
import java.io.IOException;

public class VideoThumbnailHelper
{
    public static File createThumbnail(Context context, String localVideoUrl, String path)
    {
        if(TextUtils.isEmpty(localVideoUrl))
            return null;

        StorageHelper storageHelper = StorageHelper.getInstance(context);

        File existingLocalThumbnail = storageHelper.findPngFile(path,
                new File(localVideoUrl).getName());

        if(existingLocalThumbnail != null)
            return existingLocalThumbnail;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Uri uri = Uri.parse(localVideoUrl);
        File file = null;

        try
        {
            retriever.setDataSource(context, uri);

            // The time is in microseconds, so this asks for the frame closest to two seconds. If
            // that yields null, the no-argument call lets the retriever pick a frame.
            Bitmap image = retriever.getFrameAtTime(2000000, MediaMetadataRetriever.OPTION_CLOSEST);

            if(image == null)
                image = retriever.getFrameAtTime();

            // The height follows the source aspect ratio: a 1920x1080 frame gives a ratio of 4.8
            // and a 400x225 thumbnail.
            float ratio = ((float) image.getWidth()) / 400;

            int targetWidth = 400;
            int targetHeight = (int) (image.getHeight() / ratio);

            Bitmap newImage = Bitmap.createScaledBitmap(image, targetWidth, targetHeight, false);
            // createScaledBitmap can return the source itself when no scaling is needed. Copying
            // it to a mutable bitmap lets the Canvas draw on it and keeps it alive when image is
            // recycled below.
            if(newImage == image)
                newImage = image.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(newImage);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Turning off density scaling keeps the overlay at its stored pixel size, which the
            // centring arithmetic relies on.
            options.inScaled = false;

            Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                    ResourceIds.DrawableIds.videoThumbnailOverlay, options);

            canvas.drawBitmap(
                    bmp,
                    (targetWidth - bmp.getWidth()) * 0.5f,
                    (targetHeight - bmp.getHeight()) * 0.5f,
                    new Paint(Paint.FILTER_BITMAP_FLAG));

            image.recycle();
            bmp.recycle();

            file = storageHelper.saveBitmapPng(path, newImage, new File(localVideoUrl).getName());
        } catch(IllegalArgumentException ex)
        {
            Log.e("estate_error",
                    "CreateThumbnailHelper.createFromLocalVideoFile(): IllegalArgumentException - " + ex.getLocalizedMessage(),
                    ex);
        } catch(RuntimeException ex)
        {
            Log.e("estate_error",
                    "CreateThumbnailHelper.createFromLocalVideoFile(): RuntimeException - " + ex.getLocalizedMessage(),
                    ex);
        } catch(IOException ex)
        {
            Log.e("estate_error",
                    "CreateThumbnailHelper.createFromLocalVideoFile(): IOException - " + ex.getLocalizedMessage(),
                    ex);
        } finally
        {
            // Releasing in finally frees the retriever on both success and failure.
            try
            {
                retriever.release();
            } catch(IOException ex)
            {
                // a failed release is ignored
            }
        }

        return file;
    }
}
