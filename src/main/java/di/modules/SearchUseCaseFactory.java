/*
 * Koin definition function that builds the PropertySearchContract as a PropertySearchPresenter
 * from the three scoped use cases of the search scope. DependencyModule registers it as scoped, so
 * every ViewModel made in one scope talks to the same presenter.
 */
package di.modules;

import app.property.GetListPropertyUseCase;
import app.property.GetPropertyAddressUseCase;
import app.property4.SavePropertyUseCase;
import app.property.search2.PropertySearchContract;
import app.property.search2.PropertySearchPresenter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SearchUseCaseFactory extends Lambda<PropertySearchContract>
        implements Function2<Scope, ParametersHolder, PropertySearchContract> {

    public static final SearchUseCaseFactory INSTANCE = new SearchUseCaseFactory(2);

    public SearchUseCaseFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PropertySearchContract invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // The SavePropertyUseCase asked for is the app.property4 class built by
        // LocationRepositoryFactory; the app.domain class of the same name is a separate binding
        // and is not used here.
        return new PropertySearchPresenter(
                (GetPropertyAddressUseCase)single.get(
                        Reflection.getOrCreateKotlinClass(GetPropertyAddressUseCase.class), null, null),
                (GetListPropertyUseCase)single.get(
                        Reflection.getOrCreateKotlinClass(GetListPropertyUseCase.class), null, null),
                (SavePropertyUseCase)single.get(
                        Reflection.getOrCreateKotlinClass(SavePropertyUseCase.class), null, null));
    }

    public SearchUseCaseFactory(int arity) {
        super(arity);
    }
}
