package app.mapping;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import app.model2.VideoForm;

/**
 * Gives the loaded form its stored merged video, e-mail and all of its clips again (through
 * removeItemBead) before getCurrentDetail turns it into details.
 */
public final class DetailMapper implements Function<VideoForm, SingleSource<VideoForm>> {

    public final LibraryRepository repository;

    public DetailMapper(final LibraryRepository repository) {
        this.repository = repository;
    }

    @Override
    public final SingleSource<VideoForm> apply(final VideoForm form) throws Exception {
        return this.repository.removeItemBead(form);
    }
}
