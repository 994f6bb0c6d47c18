/*
 * Passes loads and saves straight to the use cases, with no caching, mapping or scheduling of its
 * own. Any threading comes from the use cases or from whoever subscribes.
 */
package app.propertydescription;

import app.agent.Property;
import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * PropertyDescriptionPresenter over the property use cases.
 */
public final class PropertyDescriptionPresenterImpl implements PropertyDescriptionPresenter {
    @NotNull
    private final GetPropertiesUseCase getPropertiesUseCase;
    @NotNull
    private final SavePropertyUseCase savePropertyUseCase;

    public PropertyDescriptionPresenterImpl(@NotNull GetPropertiesUseCase getPropertiesUseCase, @NotNull SavePropertyUseCase savePropertyUseCase) {
        Intrinsics.checkNotNullParameter(getPropertiesUseCase, "getPropertiesUseCase");
        Intrinsics.checkNotNullParameter(savePropertyUseCase, "savePropertyUseCase");
        this.getPropertiesUseCase = getPropertiesUseCase;
        this.savePropertyUseCase = savePropertyUseCase;
    }

    @NotNull
    @Override
    public Observable<Property> getProperty() {
        // The use case always gets null as its parameter, so what is loaded is decided inside the
        // use case, not by a caller's argument.
        return getPropertiesUseCase.execute(null);
    }

    @NotNull
    @Override
    public Completable saveProperty(@NotNull Property property) {
        // The property is handed to the use case unchanged.
        return savePropertyUseCase.execute(property);
    }
}
