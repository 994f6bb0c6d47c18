package app.fileloader;

import wrappers.ObjectFetcher;

import java.io.File;

/**
 * Resource that simply wraps a file.
 */

public class FileFetcher extends ObjectFetcher<File> {

    /**
     * Holds the file exactly as given; nothing is read or checked here.
     */
    public FileFetcher(File data) {
        super(data);
    }
}
