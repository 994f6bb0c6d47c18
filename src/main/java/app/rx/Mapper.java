/*
 * One-argument function; unlike BinaryMapper, its result carries no non-null annotation.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface Mapper<T, R> {
    R apply(@NonNull T t) throws Exception;
}
