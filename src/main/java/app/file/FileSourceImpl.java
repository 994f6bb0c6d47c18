package app.file;

import java.io.File;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.gallery.VideoFileSource;

public final class FileSourceImpl implements FileSource {
    @NotNull
    public final VideoFileSource repository;

    public FileSourceImpl(@NotNull VideoFileSource repository) {
        this.repository = repository;
    }

    @Override
    @NotNull
    public Observable<File> loadFile() {
        // Delivery and subscription threads are fixed here by AndroidSchedulers.mainThread() and Schedulers.io(), so callers need
        // not set them.
        return this.repository.observeVideoFiles().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
