package app.mapping;

import app.rx.o_2;

import app.model2.VideoForm;

/**
 * Maps a VideoForm to its property info through sizeOfList.
 */
public final class ItemCountMapper implements o_2 {

    @Override
    public final Object apply(final Object o) throws Exception {
        return LibraryRepository.sizeOfList((VideoForm) o);
    }
}
