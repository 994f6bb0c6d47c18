package app.propertydescription;

import app.agent.Property;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Loads and saves the property the property form screens edit (view models of PropertyDescriptionScopeDefinition
 * and PropertyInfoScope).
 */
public interface PropertyDescriptionPresenter {

    @NotNull
    Observable<Property> getProperty();

    @NotNull
    Completable saveProperty(@NotNull Property property);
}
