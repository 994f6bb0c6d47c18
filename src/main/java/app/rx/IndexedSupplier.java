/*
 * Produces a non-null value for a given int index; createAt may throw.
 */
package app.rx;

import io.reactivex.annotations.NonNull;

public interface IndexedSupplier<T> {
    @NonNull
    T createAt(int index) throws Exception;
}
