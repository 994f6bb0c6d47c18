/*
 * Contract for anything that supplies gallery photo paths as strings.
 */
package app.gallery;

import java.util.ArrayList;

public interface PhotoPathSource {
    ArrayList<String> getGalleryPhotos();
}
