package app.fileloader;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Resource that simply wraps a file.
 */

public class FileFetcher extends SimpleResource<File> {

    /**
     * Holds the file exactly as given; nothing is read or checked here.
     */
    public FileFetcher(File data) {
        super(data);
    }
}
