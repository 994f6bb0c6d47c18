/*
 * Fills the PropertyCustomerInfoFragment scope with its definitions when Koin invokes it with the
 * scope's ScopeDSL. The view model is declared with Kind.Factory and handed to
 * ObservableFactory.create. Every other entry is a BeanDefinition with Kind.Scoped, wrapped in a
 * ScopedInstanceFactory and indexed on the module under its primary type. Each factory function
 * resolves its own dependencies from the scope only when an instance is requested, so nothing is
 * built while these definitions are declared.
 */
package app.di;

import app.di8.ObservableFactory;
import app.propertymedia.PropertyMediaViewModel;
import app.videoform.customerinfo.PropertyVideoInteractor;
import property.PropertyVideoViewModel;
import app.usecase.GetChannelUseCase;
import app.usecase.UpdateUserSettingsUseCase;
import app.usecase.UserInfoUseCase;
import app.videoform2.DeleteVideoFormUseCase;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import org.koin.dsl.ScopeDSL;

public final class PropertyCustomerInfoScopeDefinition extends Lambda implements Function1 {
    /**
     * Single stateless instance passed to Module.scope by PropertyCustomerInfoModule; arity 1
     * matches the ScopeDSL argument.
     */
    public static final PropertyCustomerInfoScopeDefinition INSTANCE = new PropertyCustomerInfoScopeDefinition(1);

    public PropertyCustomerInfoScopeDefinition() {
        super(1);
    }

    public final void declareDefinitions(@NotNull ScopeDSL scope) {
        // view model: created anew on every request
        Function2<Scope, ParametersHolder, PropertyVideoViewModel> viewModelDefinition = PropertyDetailsViewModelFactory.viewModelFactory;
        // The module and scope qualifier come from the ScopeDSL, so every bean here is keyed to
        // the fragment's TypeQualifier set in PropertyCustomerInfoModule.
        Module module = scope.getModule();
        Qualifier scopeQualifier = scope.getScopeQualifier();
        // Kind.Factory tells Koin to call the definition again on every get instead of caching the
        // result.
        Kind factoryKind = Kind.Factory;
        // An empty secondary-type list binds each bean only to its own class, so a lookup by a
        // supertype or interface will not find it.
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The view model bean is not passed to indexPrimaryType here; it is given to
        // ObservableFactory.create along with the module, and the returned factory is the only
        // handle kept.
        InstanceFactory viewModelFactory = ObservableFactory.create(
                new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(PropertyVideoViewModel.class), null,
                        viewModelDefinition, factoryKind, noSecondaryTypes), module);
        new Pair<>(module, viewModelFactory);

        // the rest live once per scope
        Function2<Scope, ParametersHolder, GetVideoFormCustomerInfoUseCase> customerInfoDefinition = PropertyDetailsRepositoryFactory.repositoryFactory;
        // Every bean uses the same scope qualifier and a null bean qualifier, so each is found by
        // its class alone within this scope.
        Qualifier customerInfoQualifier = scope.getScopeQualifier();
        // Kind.Scoped makes ScopedInstanceFactory cache one instance per scope instance, which is
        // shared by all consumers that resolve the type in that scope.
        Kind scopedKind = Kind.Scoped;
        BeanDefinition customerInfoBean = new BeanDefinition<>(customerInfoQualifier,
                Reflection.getOrCreateKotlinClass(GetVideoFormCustomerInfoUseCase.class), null,
                customerInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory customerInfoFactory = new ScopedInstanceFactory<>(customerInfoBean);
        // indexPrimaryType records the factory on the module under its primary type, qualifier and
        // scope qualifier; a definition not indexed this way cannot be resolved by type.
        scope.getModule().indexPrimaryType(customerInfoFactory);
        new Pair<>(scope.getModule(), customerInfoFactory);

        Function2<Scope, ParametersHolder, UpdateVideoFormCustomerInfoUseCase> updateCustomerInfoDefinition = PropertyDetailsUseCaseFactory.useCaseFactory;
        Qualifier updateCustomerInfoQualifier = scope.getScopeQualifier();
        BeanDefinition updateCustomerInfoBean = new BeanDefinition<>(updateCustomerInfoQualifier,
                Reflection.getOrCreateKotlinClass(UpdateVideoFormCustomerInfoUseCase.class), null,
                updateCustomerInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory updateCustomerInfoFactory = new ScopedInstanceFactory<>(updateCustomerInfoBean);
        scope.getModule().indexPrimaryType(updateCustomerInfoFactory);
        new Pair<>(scope.getModule(), updateCustomerInfoFactory);

        // The class name aside, this function builds a GetDraftVideoFormUseCase, which matches the
        // primary type it is registered under.
        PropertyCustomerInfoBundleFactory draftDefinition = PropertyCustomerInfoBundleFactory.INSTANCE;
        Qualifier draftQualifier = scope.getScopeQualifier();
        BeanDefinition draftBean = new BeanDefinition<>(draftQualifier,
                Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class), null,
                draftDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory draftFactory = new ScopedInstanceFactory<>(draftBean);
        scope.getModule().indexPrimaryType(draftFactory);
        new Pair<>(scope.getModule(), draftFactory);

        // PropertyDescriptionBundleFactory produces a DeleteVideoFormUseCase, so it is bound to
        // that class and not to anything named for descriptions.
        PropertyDescriptionBundleFactory deleteDefinition = PropertyDescriptionBundleFactory.INSTANCE;
        Qualifier deleteQualifier = scope.getScopeQualifier();
        BeanDefinition deleteBean = new BeanDefinition<>(deleteQualifier,
                Reflection.getOrCreateKotlinClass(DeleteVideoFormUseCase.class), null,
                deleteDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory deleteFactory = new ScopedInstanceFactory<>(deleteBean);
        scope.getModule().indexPrimaryType(deleteFactory);
        new Pair<>(scope.getModule(), deleteFactory);

        // Unlike the view model above, PropertyMediaViewModel is scoped here, so one instance
        // serves the whole scope instead of a fresh one per request.
        PropertyMediaBundleFactory mediaDefinition = PropertyMediaBundleFactory.INSTANCE;
        Qualifier mediaQualifier = scope.getScopeQualifier();
        BeanDefinition mediaBean = new BeanDefinition<>(mediaQualifier,
                Reflection.getOrCreateKotlinClass(PropertyMediaViewModel.class), null,
                mediaDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory mediaFactory = new ScopedInstanceFactory<>(mediaBean);
        scope.getModule().indexPrimaryType(mediaFactory);
        new Pair<>(scope.getModule(), mediaFactory);

        // PropertyBillingBundleFactory yields a UserInfoUseCase, and PropertyDetailsBundleFactory
        // below yields an UpdateUserSettingsUseCase; both need AccountRepository and
        // SettingsDataSource from outside this scope.
        PropertyBillingBundleFactory userInfoDefinition = PropertyBillingBundleFactory.INSTANCE;
        Qualifier userInfoQualifier = scope.getScopeQualifier();
        BeanDefinition userInfoBean = new BeanDefinition<>(userInfoQualifier,
                Reflection.getOrCreateKotlinClass(UserInfoUseCase.class), null,
                userInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory userInfoFactory = new ScopedInstanceFactory<>(userInfoBean);
        scope.getModule().indexPrimaryType(userInfoFactory);
        new Pair<>(scope.getModule(), userInfoFactory);

        PropertyContactBundleFactory channelDefinition = PropertyContactBundleFactory.INSTANCE;
        Qualifier channelQualifier = scope.getScopeQualifier();
        BeanDefinition channelBean = new BeanDefinition<>(channelQualifier,
                Reflection.getOrCreateKotlinClass(GetChannelUseCase.class), null,
                channelDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory channelFactory = new ScopedInstanceFactory<>(channelBean);
        scope.getModule().indexPrimaryType(channelFactory);
        new Pair<>(scope.getModule(), channelFactory);

        PropertyDetailsBundleFactory userSettingsDefinition = PropertyDetailsBundleFactory.INSTANCE;
        Qualifier userSettingsQualifier = scope.getScopeQualifier();
        BeanDefinition userSettingsBean = new BeanDefinition<>(userSettingsQualifier,
                Reflection.getOrCreateKotlinClass(UpdateUserSettingsUseCase.class), null,
                userSettingsDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory userSettingsFactory = new ScopedInstanceFactory<>(userSettingsBean);
        scope.getModule().indexPrimaryType(userSettingsFactory);
        new Pair<>(scope.getModule(), userSettingsFactory);

        // The stored customer the interactor loads when one is picked from the previous customers.
        BeanDefinition storedCustomerBean = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(customerusecase.GetCustomerInfoUseCase.class), null,
                StoredCustomerUseCaseFactory.INSTANCE, scopedKind, noSecondaryTypes);
        // Only the factory is created and indexed here, with no Pair built around it; its scoped,
        // unqualified binding is what lets other definitions in this scope resolve
        // GetCustomerInfoUseCase.
        scope.getModule().indexPrimaryType(new ScopedInstanceFactory<>(storedCustomerBean));

        // Scoped like its neighbours, so every get of PropertyVideoInteractor within one scope
        // instance returns the same object.
        Function2<Scope, ParametersHolder, PropertyVideoInteractor> interactorDefinition = PropertyDetailsDataFactory.dataFactory;
        Qualifier interactorQualifier = scope.getScopeQualifier();
        BeanDefinition interactorBean = new BeanDefinition<>(interactorQualifier,
                Reflection.getOrCreateKotlinClass(PropertyVideoInteractor.class), null,
                interactorDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory interactorFactory = new ScopedInstanceFactory<>(interactorBean);
        scope.getModule().indexPrimaryType(interactorFactory);
        new Pair<>(scope.getModule(), interactorFactory);
    }

    @Override
    public Object invoke(Object o) {
        // Casts to ScopeDSL, which throws for any other argument, and returns Unit as Function1
        // demands.
        declareDefinitions((ScopeDSL) o);
        return Unit.INSTANCE;
    }

    public PropertyCustomerInfoScopeDefinition(int arity) {
        super(arity);
    }
}
