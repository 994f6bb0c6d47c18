/*
 * Combines five non-null values into one non-null result; combine may throw any Exception.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface QuinaryCombiner<T1, T2, T3, T4, T5, R> {
    @NonNull
    R combine(@NonNull T1 t1, @NonNull T2 t2, @NonNull T3 t3,
                       @NonNull T4 t4, @NonNull T5 t5) throws Exception;
}
