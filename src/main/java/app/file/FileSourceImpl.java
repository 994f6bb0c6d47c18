package app.file;

import java.io.File;

import ka.B_2;

import org.jetbrains.annotations.NotNull;

import na.a_2;
import Pa.b_2;

import app.gallery.VideoFileSource;

public final class FileSourceImpl implements FileSource {
    @NotNull
    public final VideoFileSource repository;

    public FileSourceImpl(@NotNull VideoFileSource repository) {
        this.repository = repository;
    }

    @Override
    @NotNull
    public B_2<File> loadFile() {
        // Delivery and subscription threads are fixed here by a_2.c() and b_2.d(), so callers need
        // not set them.
        B_2<File> files = this.repository.observeVideoFiles().observeOn(a_2.c()).subscribeOn(b_2.d());
        return files;
    }
}
