/*
 * Hands both property calls to a PropertyDescriptionPresenterImpl built from the same two use
 * cases, so loading and saving here give the same results as the description presenter.
 */
package app.presenter;

import app.agent.Property;
import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;
import app.propertydescription.PropertyDescriptionPresenterImpl;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * PropertyInfoPresenter over the property use cases (the same work as PropertyDescriptionPresenterImpl).
 */
public final class PropertyInfoPresenterImpl implements PropertyInfoPresenter {
    @NotNull
    private final PropertyDescriptionPresenterImpl presenter;

    public PropertyInfoPresenterImpl(@NotNull GetPropertiesUseCase getPropertiesUseCase, @NotNull SavePropertyUseCase savePropertyUseCase) {
        // Each instance owns its own delegate, and the use cases are checked for null in the
        // delegate's constructor.
        this.presenter = new PropertyDescriptionPresenterImpl(getPropertiesUseCase, savePropertyUseCase);
    }

    @NotNull
    @Override
    public Observable<Property> getProperty() {
        return presenter.getProperty();
    }

    @NotNull
    @Override
    public Completable saveProperty(@NotNull Property property) {
        return presenter.saveProperty(property);
    }
}
