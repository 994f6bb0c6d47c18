package app.mapping;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Maps a temp-video count to whether there are two or more, through hasMultiple.
 */
public final class MultipleCountMapper implements Function<Integer, SingleSource<Boolean>> {

    @Override
    public final SingleSource<Boolean> apply(final Integer count) throws Exception {
        return LibraryRepository.hasMultiple(count);
    }
}
