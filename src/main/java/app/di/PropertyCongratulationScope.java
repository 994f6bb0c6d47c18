/*
 * Declares the definitions of the PropertyCongratulationFragment scope: a factory-kind
 * VideoFormUploadViewModel and five scoped definitions. Four scoped use cases (draft, status
 * update, customer info, sender info) are built by the Congratulation factory functions. The
 * scoped VideoFormDataSource is built from those four. The view model takes that data source, so
 * within one scope instance every view model shares one data source and one set of use cases.
 */
package app.di;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import app.videoform3.VideoFormDataSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import app.upload.viewmodel.VideoFormUploadViewModel;

import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormStatusUseCase;

import app.koin.FactoryInstanceFactoryCreator;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

public final class PropertyCongratulationScope {

    /**
     * Koin passes the ScopeDSL of the PropertyCongratulationFragment scope, and both getModule and
     * getScopeQualifier read from it.
     */
    public static final Function1<ScopeDSL, Unit> propertyCongratulationScope = scope -> {
        // view model, registered as a factory definition
        Module module = scope.getModule();
        // All definitions here use scope.getScopeQualifier(), so they share this one scope.
        Qualifier viewModelScopeQualifier = scope.getScopeQualifier();
        // Factory kind makes a fresh VideoFormUploadViewModel on each request instead of caching
        // one in the scope.
        Kind factoryKind = Kind.Factory;
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // The helper receives both the definition and the module. The scoped entries below are
        // instead wrapped with new ScopedInstanceFactory and then indexed by hand.
        FactoryInstanceFactory viewModelInstanceFactory = FactoryInstanceFactoryCreator.create(new BeanDefinition<>(viewModelScopeQualifier,
                Reflection.getOrCreateKotlinClass(VideoFormUploadViewModel.class), null, CongratulationViewModelFactory.viewModelFactory,
                factoryKind, noSecondaryTypes), module);
        new Pair<>(module, viewModelInstanceFactory);

        // scoped definitions: each one is indexed in the module
        Qualifier draftScopeQualifier = scope.getScopeQualifier();
        Kind scopedKind = Kind.Scoped;
        // Because the draft use case is scoped, the VideoFormDataSource built below and any other
        // consumer in this scope receive the same instance.
        BeanDefinition draftDefinition = new BeanDefinition<>(draftScopeQualifier, Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class),
                null, CongratulationDataSourceFactory.dataSourceFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory draftInstanceFactory = new ScopedInstanceFactory<>(draftDefinition);
        scope.getModule().indexPrimaryType(draftInstanceFactory);
        new Pair<>(scope.getModule(), draftInstanceFactory);

        Qualifier statusScopeQualifier = scope.getScopeQualifier();
        // CongratulationRepositoryFactory builds this use case and is the one builder in this
        // scope that also resolves a TokenProvider.
        BeanDefinition statusDefinition = new BeanDefinition<>(statusScopeQualifier, Reflection.getOrCreateKotlinClass(UpdateVideoFormStatusUseCase.class),
                null, CongratulationRepositoryFactory.repositoryFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory statusInstanceFactory = new ScopedInstanceFactory<>(statusDefinition);
        scope.getModule().indexPrimaryType(statusInstanceFactory);
        new Pair<>(scope.getModule(), statusInstanceFactory);

        Qualifier customerInfoScopeQualifier = scope.getScopeQualifier();
        // CongratulationUseCaseFactory is the builder bound to GetVideoFormCustomerInfoUseCase in
        // this scope.
        BeanDefinition customerInfoDefinition = new BeanDefinition<>(customerInfoScopeQualifier,
                Reflection.getOrCreateKotlinClass(GetVideoFormCustomerInfoUseCase.class), null,
                CongratulationUseCaseFactory.useCaseFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory customerInfoInstanceFactory = new ScopedInstanceFactory<>(customerInfoDefinition);
        scope.getModule().indexPrimaryType(customerInfoInstanceFactory);
        new Pair<>(scope.getModule(), customerInfoInstanceFactory);

        Qualifier senderInfoScopeQualifier = scope.getScopeQualifier();
        BeanDefinition senderInfoDefinition = new BeanDefinition<>(senderInfoScopeQualifier,
                Reflection.getOrCreateKotlinClass(GetVideoFormSenderInfoUseCase.class), null,
                CongratulationInteractorFactory.interactorFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory senderInfoInstanceFactory = new ScopedInstanceFactory<>(senderInfoDefinition);
        scope.getModule().indexPrimaryType(senderInfoInstanceFactory);
        new Pair<>(scope.getModule(), senderInfoInstanceFactory);

        Qualifier dataSourceScopeQualifier = scope.getScopeQualifier();
        // The builder's scope.get calls for the four use cases run only when an instance is
        // requested, not while this block declares it. Declaring the data source after the use
        // cases is therefore not what lets them be found.
        BeanDefinition dataSourceDefinition = new BeanDefinition<>(dataSourceScopeQualifier, Reflection.getOrCreateKotlinClass(VideoFormDataSource.class),
                null, CongratulationPresenterFactory.presenterFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory dataSourceInstanceFactory = new ScopedInstanceFactory<>(dataSourceDefinition);
        scope.getModule().indexPrimaryType(dataSourceInstanceFactory);
        new Pair<>(scope.getModule(), dataSourceInstanceFactory);
        // Returning Unit.INSTANCE satisfies the Function1<ScopeDSL, Unit> signature.
        return Unit.INSTANCE;
    };
}
