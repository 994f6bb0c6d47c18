package app.mapping;

import java.util.ArrayList;

import app.rx.o_2;

/**
 * Maps an emitted list to its size. countItems uses it for agents.
 */
public final class ListSizeMapper implements o_2 {

    @Override
    public final Object apply(final Object o) throws Exception {
        return LibraryRepository.sizeOf((ArrayList) o);
    }
}
