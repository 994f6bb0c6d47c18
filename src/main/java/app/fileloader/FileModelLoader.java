package app.fileloader;

import decoding.DecodeOptions;
import decoding.ResourceDecoder;

import resources.Resource;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Decoder that hands the given file back unchanged as its resource.
 */

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public Resource<File> buildLoadData(@NonNull File file, int width, int height, @NonNull DecodeOptions options) {
        // No decoding or resizing happens: width, height and options are ignored, and the file
        // itself becomes the resource.
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull DecodeOptions options) {
        // Accepts every file, so this decoder never declines input.
        return true;
    }
}
