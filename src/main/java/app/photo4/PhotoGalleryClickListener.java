/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed; it keeps no
 * state.
 */
package app.photo4;

import android.content.DialogInterface;

import com.melrerix.property.photogallery.view.PropertyPhotoGalleryFragment;

public final class PhotoGalleryClickListener implements DialogInterface.OnClickListener {
    public PhotoGalleryClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public PhotoGalleryClickListener(int i) {}
}
