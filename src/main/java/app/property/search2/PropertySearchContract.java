/*
 * Declares the operations of a property search: a stream of typed queries, address lookup by query
 * text, loading the properties at a chosen address, and saving a property, with every asynchronous
 * outcome wrapped in Result.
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

public interface PropertySearchContract {
    @NotNull
    PublishSubject<String> observeQuery();

    @NotNull
    Observable<Result<ArrayList<PropertyAddress>>> searchAddresses(@NotNull String queryStr);

    @NotNull
    Single<Result<ResultHolder>> saveProperty(@NotNull Property property);

    /**
     * Reports new query text; an implementation decides whether it reaches the stream returned by
     * observeQuery.
     */
    void onQueryChanged(@NotNull String queryStr);

    @NotNull
    Observable<Result<ArrayList<Property>>> loadPropertiesForAddress(@NotNull PropertyAddress propertyAddress);
}
