package selfiecamera;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Selfie photo screen: the view shows the camera preview on a texture, the presenter runs the
 * camera and writes the photo taken to the file it was given.
 */
public interface SelfiePhotoCameraContract {

    interface View {
        Activity getActivity();

        SurfaceTexture getSurfaceTexture();

        void setTransform(Matrix matrix);

        void setAspectRatio(int width, int height);
    }

    /**
     * Also listens to the preview texture, so the preview starts once the texture exists.
     */
    interface Presenter extends TextureView.SurfaceTextureListener {
        void attachView(View view);

        void detachView();

        void onSurfaceAvailable(int width, int height);

        void takePhoto();
    }
}
