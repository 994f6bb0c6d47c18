/*
 * Boolean test on two non-null inputs; matches may throw any Exception.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface BinaryPredicate<T1, T2> {
    boolean matches(@NonNull T1 t1, @NonNull T2 t2) throws Exception;
}
