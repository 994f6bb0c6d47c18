package app.property.search;

import java.util.ArrayList;

import ka.B_2;

import app.data.mapper.Result;

import app.agent.PropertyAddress;

import app.property.search2.PropertySearchContract;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.H_2;
import tb.L_2;

// Function reference to PropertySearchContract#getPropertyAddressList
public final class PropertyAddressFetcher extends H_2 implements l_2<String, B_2<Result<ArrayList<PropertyAddress>>>> {
    public PropertyAddressFetcher(Object obj) {
        // The name and JVM signature must match getPropertyAddressList(String) returning an
        // io.reactivex Observable; change them together.
        super(1, obj, PropertySearchContract.class, "getPropertyAddressList", "getPropertyAddressList(Ljava/lang/String;)Lio/reactivex/Observable;", 0, 0);
    }

    @Override
    @NotNull
    public final B_2<Result<ArrayList<PropertyAddress>>> invoke(@NotNull String str) {
        // The query goes through unchanged. The constructor's obj must be a
        // PropertySearchContract, or this cast fails.
        L_2.p(str, "p0");
        return ((PropertySearchContract) this.p).getPropertyAddressList(str);
    }
}
