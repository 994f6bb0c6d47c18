/*
 * Boolean test on one non-null item; test may throw any Exception.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface ItemPredicate<T> {
    boolean test(@NonNull T t) throws Exception;
}
