package app.preferences2;

import android.content.Context;

import app.gallery.PhotoGalleryRepository;
import app.gallery.PhotoPathSource;

import java.util.ArrayList;

/**
 * Default implementation of {@link StringListProvider} that loads the strings
 * using a {@link PhotoPathSource}.
 */
public class ContextStringListProvider implements StringListProvider {

    /** Data source used to retrieve the strings. */
    public PhotoPathSource delegate;

    /**
     * Creates a new instance of ContextStringListProvider.
     *
     * @param context the application context
     */
    public ContextStringListProvider(Context context) {
        // The provider always builds its own PhotoGalleryRepository from the context. A different
        // source can be used only by assigning the public delegate field afterwards.
        this.delegate = new PhotoGalleryRepository(context);
    }

    /**
     * Loads the list of strings from the delegate.
     *
     * @return list of loaded strings
     */
    @Override
    public ArrayList<String> loadStrings() {
        // The delegate's result is returned unchanged, so an empty or null list passes straight
        // through.
        return delegate.getGalleryPhotos();
    }
}
