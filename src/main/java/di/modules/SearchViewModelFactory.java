/*
 * Koin definition function that builds PropertySearchViewModel from an ErrorMessageProvider and
 * the PropertySearchContract resolved in the requesting scope. It is registered with factory kind,
 * so each request makes a new ViewModel, while the contract it receives is the scope's single
 * presenter.
 */
package di.modules;

import app.errors.ErrorMessageProvider;
import app.property.search.PropertySearchViewModel;
import app.property.search2.PropertySearchContract;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SearchViewModelFactory extends Lambda<PropertySearchViewModel>
        implements Function2<Scope, ParametersHolder, PropertySearchViewModel> {

    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory(2);

    public SearchViewModelFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PropertySearchViewModel invoke(@NotNull Scope vm, @NotNull ParametersHolder it) {
        // The Scope argument is the search scope itself, so the contract lookup hits the scoped
        // presenter binding; ErrorMessageProvider is looked up by type with no qualifier.
        return new PropertySearchViewModel(
                (ErrorMessageProvider)vm.get(
                        Reflection.getOrCreateKotlinClass(ErrorMessageProvider.class), null, null),
                (PropertySearchContract)vm.get(
                        Reflection.getOrCreateKotlinClass(PropertySearchContract.class), null, null)
        );
    }

    public SearchViewModelFactory(int arity) {
        super(arity);
    }
}
