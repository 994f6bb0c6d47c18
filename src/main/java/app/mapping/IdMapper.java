/*
 * RxJava function that casts each item to Integer and returns LibraryRepository.hasMultiple for
 * it; any non-Integer item throws ClassCastException.
 */
package app.mapping;

import io.reactivex.functions.Function;

public final class IdMapper implements Function {
    @Override
    public final Object apply(final Object obj) throws Exception {
        final Integer it = (Integer)obj;
        return LibraryRepository.hasMultiple(it);
    }
}
