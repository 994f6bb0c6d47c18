/*
 * Rx Function that passes an ArrayList through VideoListRepository.requireNonEmpty, which throws
 * on an empty list; non-ArrayList input fails the cast.
 */
package app.videos;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class NonEmptyListMapper implements Function {

    public NonEmptyListMapper() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        return VideoListRepository.requireNonEmpty((ArrayList) it);
    }

    public NonEmptyListMapper(int i) {
    }
}
