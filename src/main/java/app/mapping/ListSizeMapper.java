/*
 * Casts the input to a raw ArrayList and maps it to a Single of its size.
 */
package app.mapping;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class ListSizeMapper implements Function {

    @Override
    public final Object apply(final Object o) throws Exception {
        return LibraryRepository.sizeOf((ArrayList) o);
    }
}
