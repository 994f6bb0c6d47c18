/*
 * Implements the property search contract by handing address search, property loading and saving
 * to their use cases and returning their streams unchanged. Typed query text goes through
 * onQueryChanged into a single PublishSubject that observeQuery exposes. A PublishSubject replays
 * nothing, so subscribers must subscribe before text is reported in order to see it.
 */
package app.property.search2;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

import app.agent.Property;
import app.agent.PropertyAddress;

import app.property.GetListPropertyUseCase;
import app.property.GetPropertyAddressUseCase;
import app.property4.SavePropertyUseCase;

public final class PropertySearchPresenter implements PropertySearchContract {
    @NotNull
    public final GetPropertyAddressUseCase getListAddressUseCase;
    @NotNull
    public final GetListPropertyUseCase getListPropertyUseCase;
    @NotNull
    public final SavePropertyUseCase savePropertyUseCase;
    /**
     * Created once in the constructor and returned by observeQuery; replacing it would leave
     * earlier subscribers listening to a subject that no longer receives queries.
     */
    @NotNull
    public PublishSubject<String> queryRelay;

    public PropertySearchPresenter(@NotNull GetPropertyAddressUseCase getListAddressUseCase,
            @NotNull GetListPropertyUseCase getListPropertyUseCase,
            @NotNull SavePropertyUseCase savePropertyUseCase) {
        this.getListAddressUseCase = getListAddressUseCase;
        this.getListPropertyUseCase = getListPropertyUseCase;
        this.savePropertyUseCase = savePropertyUseCase;
        queryRelay = PublishSubject.create();
    }

    @Override
    @NotNull
    public PublishSubject<String> observeQuery() {
        return queryRelay;
    }

    @Override
    @NotNull
    public Observable<Result<ArrayList<PropertyAddress>>> searchAddresses(@NotNull String queryStr) {
        return getListAddressUseCase.execute(queryStr);
    }

    @Override
    @NotNull
    public Single<Result<ResultHolder>> saveProperty(@NotNull Property property) {
        return savePropertyUseCase.execute(property);
    }

    @Override
    public void onQueryChanged(@NotNull String queryStr) {
        // Lengths 1 and 2 are dropped: "ab" emits nothing, while "abc" and the empty string are
        // both passed on.
        if (queryStr.length() >= 3 || queryStr.length() == 0) {
            queryRelay.onNext(queryStr);
        }
    }

    @Override
    @NotNull
    public Observable<Result<ArrayList<Property>>> loadPropertiesForAddress(@NotNull PropertyAddress propertyAddress) {
        return getListPropertyUseCase.execute(propertyAddress);
    }
}
