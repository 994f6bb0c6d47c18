/*
 * A bound function reference that observeQueries uses inside flatMap to turn each debounced query
 * string into an address search. invoke rejects a null query, casts the receiver given to the
 * constructor to PropertySearchContract and returns the Observable from its searchAddresses.
 * Nothing is cached, so each call asks the interactor again.
 */
package app.property.search;

import java.util.ArrayList;

import io.reactivex.Observable;

import app.data.mapper.Result;

import app.agent.PropertyAddress;

import app.property.search2.PropertySearchContract;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import app.util.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to PropertySearchContract#getPropertyAddressList
public final class PropertyAddressFetcher extends FunctionReferenceImpl implements Function1<String, Observable<Result<ArrayList<PropertyAddress>>>> {
    public PropertyAddressFetcher(Object obj) {
        super(1, obj, PropertySearchContract.class, "getPropertyAddressList", "getPropertyAddressList(Ljava/lang/String;)Lio/reactivex/Observable;", 0);
    }

    @Override
    @NotNull
    public final Observable<Result<ArrayList<PropertyAddress>>> invoke(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
        return ((PropertySearchContract) this.receiver).searchAddresses(str);
    }
}
