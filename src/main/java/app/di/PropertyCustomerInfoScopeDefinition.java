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
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

import org.jetbrains.annotations.NotNull;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.dsl.ScopeDSL;

/**
 * Declares the customer-info bindings. PropertyCustomerInfoModule attaches this to the scope keyed
 * by PropertyCustomerInfoFragment.
 */
public final class PropertyCustomerInfoScopeDefinition extends Lambda implements Function1 {
    public static final PropertyCustomerInfoScopeDefinition INSTANCE = new PropertyCustomerInfoScopeDefinition(1);

    public PropertyCustomerInfoScopeDefinition() {
        super(1);
    }

    /**
     * One view model is Kind.Factory and gets a new instance per request. The other eight beans
     * are Kind.Scoped: one instance for the scope's life, shared by every consumer in it.
     */
    public final void declareDefinitions(@NotNull ScopeDSL scope) {
        // view model: created anew on every request
        PropertyDetailsViewModelFactory viewModelDefinition = PropertyDetailsViewModelFactory.INSTANCE;
        Module module = scope.module;
        Qualifier scopeQualifier = scope.scopeQualifier;
        Kind factoryKind = Kind.Factory;
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The view model goes through ObservableFactory. The scoped beans below are each wrapped
        // in a ScopedInstanceFactory and handed to the module one at a time.
        InstanceFactory viewModelFactory = ObservableFactory.createFactory(
                new BeanDefinition<>(scopeQualifier, Reflection.d(PropertyVideoViewModel.class), null,
                        viewModelDefinition, factoryKind, noSecondaryTypes), module);
        new Pair<>(module, viewModelFactory);

        // the rest live once per scope
        PropertyDetailsRepositoryFactory customerInfoDefinition = PropertyDetailsRepositoryFactory.INSTANCE;
        // Every bean here uses the same scope qualifier, so it is the bound type alone that tells
        // them apart.
        Qualifier customerInfoQualifier = scope.scopeQualifier;
        Kind scopedKind = Kind.Scoped;
        // reflectionFactory is assigned inside the next expression and reused by every later bean.
        // Moving that assignment would leave the later uses unassigned, and they would not
        // compile.
        ReflectionFactory reflectionFactory;
        BeanDefinition customerInfoBean = new BeanDefinition<>(customerInfoQualifier,
                (reflectionFactory = Reflection.a).d(GetVideoFormCustomerInfoUseCase.class), null,
                customerInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory customerInfoFactory = new ScopedInstanceFactory<>(customerInfoBean);
        scope.module.p(customerInfoFactory);
        new Pair<>(scope.module, customerInfoFactory);

        PropertyDetailsUseCaseFactory updateCustomerInfoDefinition = PropertyDetailsUseCaseFactory.INSTANCE;
        Qualifier updateCustomerInfoQualifier = scope.scopeQualifier;
        BeanDefinition updateCustomerInfoBean = new BeanDefinition<>(updateCustomerInfoQualifier,
                reflectionFactory.d(UpdateVideoFormCustomerInfoUseCase.class), null,
                updateCustomerInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory updateCustomerInfoFactory = new ScopedInstanceFactory<>(updateCustomerInfoBean);
        scope.module.p(updateCustomerInfoFactory);
        new Pair<>(scope.module, updateCustomerInfoFactory);

        // These factory classes are named after screens, not after what they build; check the
        // generic type to see which bean each one makes.
        PropertyCustomerInfoBundleFactory draftDefinition = PropertyCustomerInfoBundleFactory.INSTANCE;
        Qualifier draftQualifier = scope.scopeQualifier;
        BeanDefinition draftBean = new BeanDefinition<>(draftQualifier,
                reflectionFactory.d(GetVideoFormDraftUseCase.class), null,
                draftDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory draftFactory = new ScopedInstanceFactory<>(draftBean);
        scope.module.p(draftFactory);
        new Pair<>(scope.module, draftFactory);

        PropertyDescriptionBundleFactory deleteDefinition = PropertyDescriptionBundleFactory.INSTANCE;
        Qualifier deleteQualifier = scope.scopeQualifier;
        BeanDefinition deleteBean = new BeanDefinition<>(deleteQualifier,
                reflectionFactory.d(DeleteVideoFormUseCase.class), null,
                deleteDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory deleteFactory = new ScopedInstanceFactory<>(deleteBean);
        scope.module.p(deleteFactory);
        new Pair<>(scope.module, deleteFactory);

        // This view model is scoped, unlike the one above, so everything in one scope shares a
        // single PropertyMediaViewModel.
        PropertyMediaBundleFactory mediaDefinition = PropertyMediaBundleFactory.INSTANCE;
        Qualifier mediaQualifier = scope.scopeQualifier;
        BeanDefinition mediaBean = new BeanDefinition<>(mediaQualifier,
                reflectionFactory.d(PropertyMediaViewModel.class), null,
                mediaDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory mediaFactory = new ScopedInstanceFactory<>(mediaBean);
        scope.module.p(mediaFactory);
        new Pair<>(scope.module, mediaFactory);

        // UserInfoUseCase and UpdateUserSettingsUseCase each get their own scoped instance, though
        // both draw the same repository and settings types.
        PropertyBillingBundleFactory userInfoDefinition = PropertyBillingBundleFactory.INSTANCE;
        Qualifier userInfoQualifier = scope.scopeQualifier;
        BeanDefinition userInfoBean = new BeanDefinition<>(userInfoQualifier,
                reflectionFactory.d(UserInfoUseCase.class), null,
                userInfoDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory userInfoFactory = new ScopedInstanceFactory<>(userInfoBean);
        scope.module.p(userInfoFactory);
        new Pair<>(scope.module, userInfoFactory);

        PropertyContactBundleFactory channelDefinition = PropertyContactBundleFactory.INSTANCE;
        Qualifier channelQualifier = scope.scopeQualifier;
        BeanDefinition channelBean = new BeanDefinition<>(channelQualifier,
                reflectionFactory.d(GetChannelUseCase.class), null,
                channelDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory channelFactory = new ScopedInstanceFactory<>(channelBean);
        scope.module.p(channelFactory);
        new Pair<>(scope.module, channelFactory);

        PropertyDetailsBundleFactory userSettingsDefinition = PropertyDetailsBundleFactory.INSTANCE;
        Qualifier userSettingsQualifier = scope.scopeQualifier;
        BeanDefinition userSettingsBean = new BeanDefinition<>(userSettingsQualifier,
                reflectionFactory.d(UpdateUserSettingsUseCase.class), null,
                userSettingsDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory userSettingsFactory = new ScopedInstanceFactory<>(userSettingsBean);
        scope.module.p(userSettingsFactory);
        new Pair<>(scope.module, userSettingsFactory);

        // The interactor is scoped like the use cases, so one instance is kept for the scope's
        // life.
        PropertyDetailsDataFactory interactorDefinition = PropertyDetailsDataFactory.INSTANCE;
        Qualifier interactorQualifier = scope.scopeQualifier;
        BeanDefinition interactorBean = new BeanDefinition<>(interactorQualifier,
                reflectionFactory.d(PropertyVideoInteractor.class), null,
                interactorDefinition, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory interactorFactory = new ScopedInstanceFactory<>(interactorBean);
        scope.module.p(interactorFactory);
        new Pair<>(scope.module, interactorFactory);
    }

    /**
     * The argument is cast to ScopeDSL; any other type throws ClassCastException. Unit is returned
     * to satisfy Function1.
     */
    @Override
    public Object invoke(Object o) {
        declareDefinitions((ScopeDSL) o);
        return Unit.INSTANCE;
    }

    public PropertyCustomerInfoScopeDefinition(int arity) {
        super(arity);
    }
}
