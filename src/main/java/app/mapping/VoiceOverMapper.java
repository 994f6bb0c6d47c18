/*
 * RxJava function that casts each item to VideoForm and returns what the held repository's cache
 * loads for that form.
 */
package app.mapping;

import io.reactivex.functions.Function;

import app.model2.VideoForm;

public final class VoiceOverMapper implements Function {
    /**
     * Set once in the constructor; its cache field is read on every apply call.
     */
    public final LibraryRepository repository;

    public VoiceOverMapper(final LibraryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(final Object obj) {
        final LibraryRepository repository = this.repository;
        final VideoForm it = (VideoForm)obj;
        return repository.cache.load(it);
    }
}
