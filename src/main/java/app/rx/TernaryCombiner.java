/*
 * Combines three non-null values into one non-null result; may throw.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface TernaryCombiner<T1, T2, T3, R> {
    @NonNull
    R combine(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3) throws Exception;
}
