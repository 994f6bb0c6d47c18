/*
 * Casts each emitted value to ArrayList so flatMapIterable in syncVideos can iterate its elements;
 * other types throw ClassCastException.
 */
package app.push;

import java.util.ArrayList;

import io.reactivex.functions.Function;

public final class ListCastMapper implements Function {

    public ListCastMapper() {}

    @Override
    public final Object apply(Object given0) {
        return(ArrayList) given0;
    }

    public ListCastMapper(int i) {}
}
