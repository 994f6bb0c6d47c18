/*
 * Wraps the emitted ArrayList in a one-item Observable, which lets syncVideos turn the Single list
 * into an Observable stream.
 */
package app.push;

import java.util.ArrayList;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class ListWrapMapper implements Function {

    public ListWrapMapper() {}

    @Override
    public final Object apply(Object given0) {
        return Observable.just((ArrayList) given0);
    }

    public ListWrapMapper(int i) {}
}
