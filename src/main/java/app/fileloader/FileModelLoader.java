/*
 * Glide decoder that returns the input file itself, wrapped in a FileFetcher resource, and ignores
 * the width, height and options.
 */
package app.fileloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Decoder that hands the given file back unchanged as its resource.
 */

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        // Because this accepts every file and option set, Glide can pick this decoder for any File
        // source.
        return true;
    }
}
