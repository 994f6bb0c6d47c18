// Small working replacement for the edmodo image cropper (com.theartofdev.edmodo:android-image-cropper), which no
// registry here serves: it loads the image of a Uri, keeps a crop window of the set aspect ratio centred on the
// image, and crops the bitmap to that window. Results arrive later on the main thread, as the library's async calls
// do. Only the members the app calls.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only stored here; nothing is drawn, while the library draws guidelines over the crop window.
     */
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private int aspectX;
    private int aspectY;
    private Bitmap bitmap;
    private OnSetImageUriCompleteListener setImageListener;
    private OnCropImageCompleteListener cropListener;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        aspectX = aspectRatioX;
        aspectY = aspectRatioY;
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropListener = listener;
    }

    public void setImageUriAsync(Uri uri) {
        // Decodes on the main thread at full size with no EXIF rotation, whereas the library loads
        // in the background, samples large images down and rotates them by EXIF.
        handler.post(() -> {
            Exception error = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IllegalStateException("Failed to decode image: " + uri);
                }
                setImageBitmap(bitmap);
            } catch (Exception e) {
                error = e;
            }
            if (setImageListener != null) {
                setImageListener.onSetImageUriComplete(this, uri, error);
            }
        });
    }

    public void getCroppedImageAsync() {
        handler.post(() -> {
            CropResult result;
            if (bitmap == null) {
                result = new CropResult(null, new IllegalStateException("No image set"));
            } else {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // The crop window can't be moved or resized, unlike the library's. For example,
                // 4000x3000 at 1:1 gives width 3000, left 500 and top 0. With no ratio set, the
                // whole bitmap is returned.
                if (aspectX > 0 && aspectY > 0) {
                    // The largest window of the aspect ratio that fits, centred.
                    if ((long) width * aspectY > (long) height * aspectX) {
                        width = height * aspectX / aspectY;
                    } else {
                        height = width * aspectY / aspectX;
                    }
                }
                int left = (bitmap.getWidth() - width) / 2;
                int top = (bitmap.getHeight() - height) / 2;
                result = new CropResult(Bitmap.createBitmap(bitmap, left, top, width, height), null);
            }
            if (cropListener != null) {
                cropListener.onCropImageComplete(this, result);
            }
        });
    }
}
