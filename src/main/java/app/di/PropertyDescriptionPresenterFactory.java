/*
 * Builds the PropertyDescriptionPresenter that Koin serves in the PropertyDescriptionFragment
 * scope by resolving two use cases there and wrapping them in PropertyDescriptionPresenterImpl.
 * Both use cases are scoped in that scope, so the presenter shares the same instances as any other
 * consumer in it.
 */
package app.di;

import app.domain.GetPropertiesUseCase;
import app.domain.SavePropertyUseCase;
import app.propertydescription.PropertyDescriptionPresenter;
import app.propertydescription.PropertyDescriptionPresenterImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class PropertyDescriptionPresenterFactory extends Lambda<PropertyDescriptionPresenter>
        implements Function2<Scope, ParametersHolder, PropertyDescriptionPresenter> {
    /**
     * One stateless function object is reused for every scope; arity 2 matches invoke.
     */
    public static final PropertyDescriptionPresenterFactory INSTANCE = new PropertyDescriptionPresenterFactory(2);

    public PropertyDescriptionPresenterFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PropertyDescriptionPresenter invoke(@NotNull Scope scope, @NotNull ParametersHolder parameters) {
        // Both use cases are looked up unqualified, so PropertyDescriptionScopeDefinition must
        // have registered them first in this scope or one reachable from it.
        GetPropertiesUseCase getPropertiesUseCase = scope.get(Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class), null, null); //inject "get properties list use case"
        SavePropertyUseCase savePropertyUseCase = scope.get(Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class), null, null); //inject "save property use case"
        // The implementation is returned as the interface type, which is also the primary type the
        // bean is registered under.
        return new PropertyDescriptionPresenterImpl(getPropertiesUseCase, savePropertyUseCase);
    }

    public PropertyDescriptionPresenterFactory(int arity) {
        super(arity);
    }
}
