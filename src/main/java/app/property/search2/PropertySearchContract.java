package app.property.search2;

import Qa.e_2;

import java.util.ArrayList;

import ka.B_2;
import ka.K_2;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;

import app.agent.Property;
import app.agent.PropertyAddress;

public interface PropertySearchContract {
    @NotNull
    e_2<String> observeQuery();

    @NotNull
    B_2<Result<ArrayList<PropertyAddress>>> searchAddresses(@NotNull String queryStr);

    @NotNull
    K_2<Result<ResultHolder>> saveProperty(@NotNull Property property);

    /**
     * Receives every raw query edit; which values reach observeQuery is up to the implementation.
     */
    void onQueryChanged(@NotNull String queryStr);

    @NotNull
    B_2<Result<ArrayList<Property>>> loadPropertiesForAddress(@NotNull PropertyAddress propertyAddress);
}
