/*
 * Two-argument function returning a non-null result; apply may throw any Exception.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface BinaryMapper<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 thing1, @NonNull T2 thing2) throws Exception;
}
