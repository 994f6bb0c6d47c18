package app.di;

import Sd.e_2;

import Va.D_2;
import Va.t0_2;

import app.videoform3.VideoFormDataSource;

import sb.l_2;

import tb.m0_2;
import tb.n0_2;

import app.upload.viewmodel.VideoFormUploadViewModel;

import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.GetVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormStatusUseCase;

import app.di8.c_2;

public final class PropertyCongratulationScope {

    /**
     * This declares one view-model factory and five scoped definitions. The view model needs
     * VideoFormDataSource, which needs the four use cases registered before it.
     */
    public static final l_2<e_2, t0_2> propertyCongratulationScope = scope -> {
        // view model, registered as a factory definition
        Ld.a_2 module = scope.b;
        // All definitions here use scope.a, so they share this one scope.
        Od.a_2 viewModelScopeQualifier = scope.a;
        Id.e_2 factoryKind = Id.e_2.Factory;
        Xa.L_2 noSecondaryTypes = Xa.L_2.n;
        Jd.a_2 viewModelInstanceFactory = c_2.a(new Id.a_2<>(viewModelScopeQualifier,
                m0_2.d(VideoFormUploadViewModel.class), null, CongratulationViewModelFactory.viewModelFactory,
                factoryKind, noSecondaryTypes), module);
        new D_2<>(module, viewModelInstanceFactory);

        // scoped definitions: each one is indexed in the module
        Od.a_2 draftScopeQualifier = scope.a;
        Id.e_2 scopedKind = Id.e_2.Scoped;
        n0_2 reflection = m0_2.a;
        // The field names do not match the types they build. dataSourceFactory builds the draft
        // use case, and repositoryFactory builds the status use case. useCaseFactory builds
        // customer info, interactorFactory builds sender info, and presenterFactory builds the
        // data source.
        Id.a_2 draftDefinition = new Id.a_2<>(draftScopeQualifier, reflection.d(GetVideoFormDraftUseCase.class),
                null, CongratulationDataSourceFactory.dataSourceFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 draftInstanceFactory = new Jd.e_2<>(draftDefinition);
        scope.b.p(draftInstanceFactory);
        new D_2<>(scope.b, draftInstanceFactory);

        Od.a_2 statusScopeQualifier = scope.a;
        Id.a_2 statusDefinition = new Id.a_2<>(statusScopeQualifier, reflection.d(UpdateVideoFormStatusUseCase.class),
                null, CongratulationRepositoryFactory.repositoryFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 statusInstanceFactory = new Jd.e_2<>(statusDefinition);
        scope.b.p(statusInstanceFactory);
        new D_2<>(scope.b, statusInstanceFactory);

        Od.a_2 customerInfoScopeQualifier = scope.a;
        Id.a_2 customerInfoDefinition = new Id.a_2<>(customerInfoScopeQualifier,
                reflection.d(GetVideoFormCustomerInfoUseCase.class), null,
                CongratulationUseCaseFactory.useCaseFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 customerInfoInstanceFactory = new Jd.e_2<>(customerInfoDefinition);
        scope.b.p(customerInfoInstanceFactory);
        new D_2<>(scope.b, customerInfoInstanceFactory);

        Od.a_2 senderInfoScopeQualifier = scope.a;
        Id.a_2 senderInfoDefinition = new Id.a_2<>(senderInfoScopeQualifier,
                reflection.d(GetVideoFormSenderInfoUseCase.class), null,
                CongratulationInteractorFactory.interactorFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 senderInfoInstanceFactory = new Jd.e_2<>(senderInfoDefinition);
        scope.b.p(senderInfoInstanceFactory);
        new D_2<>(scope.b, senderInfoInstanceFactory);

        Od.a_2 dataSourceScopeQualifier = scope.a;
        // presenterFactory looks up the four use cases only when it runs, not while this
        // definition is registered.
        Id.a_2 dataSourceDefinition = new Id.a_2<>(dataSourceScopeQualifier, reflection.d(VideoFormDataSource.class),
                null, CongratulationPresenterFactory.presenterFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 dataSourceInstanceFactory = new Jd.e_2<>(dataSourceDefinition);
        scope.b.p(dataSourceInstanceFactory);
        new D_2<>(scope.b, dataSourceInstanceFactory);
        return t0_2.a;
    };
}
