/*
 * RxJava error fallback that casts its input to Throwable and returns the new empty list from
 * PhotoDraftRepository.emptyListOnError.
 */
package app.photo3;

import io.reactivex.functions.Function;

public final class EmptyListOnErrorFunction implements Function {
    @Override
    public final Object apply(Object value) {
        return PhotoDraftRepository.emptyListOnError((Throwable) value);
    }
}
