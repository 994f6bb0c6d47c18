package app.di;

import Sd.e_2;

import Va.D_2;
import Va.t0_2;

import addvideo.PropertyAddVideoViewModel;

import agent.GetAgentInfoUseCase;

import app.domain.GetPropertiesUseCase;

import sb.l_2;

import tb.m0_2;
import tb.n0_2;

import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.GetVideoFormFileUseCase;
import usecase.GetVideoFormPropertyInfoUseCase;
import app.videoform2.SaveTempFilesUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import videoform.VideoFormService;

public final class PropertyAddVideoScope {

    /**
     * Both the view model and the eight scoped definitions supply lambdas, so nothing is built
     * while this block runs. An instance is made only when its factory is called.
     */
    public static final l_2<e_2, t0_2> propertyAddVideoScope = scope -> {
        // view model, registered as a factory definition
        Ld.a_2 module = scope.b;
        // Every definition in this block takes scope.a as its scope qualifier. The per-definition
        // locals all hold the same value, so every definition belongs to this one scope.
        Od.a_2 viewModelScopeQualifier = scope.a;
        Id.e_2 factoryKind = Id.e_2.Factory;
        // The same value goes in the secondary-types slot of every definition here, the view
        // model's included.
        Xa.L_2 noSecondaryTypes = Xa.L_2.n;
        // Unlike the scoped definitions below, the view model's instance factory comes from a
        // helper that is given the module. That is why no scope.b.p call follows it.
        Jd.a_2 viewModelInstanceFactory = z4.c_2.a(new Id.a_2<>(viewModelScopeQualifier,
                m0_2.d(PropertyAddVideoViewModel.class), null, PropertyAddVideoFactories.viewModelFactory,
                factoryKind, noSecondaryTypes), module);
        new D_2<>(module, viewModelInstanceFactory);

        // scoped definitions: each one is indexed in the module
        Od.a_2 draftScopeQualifier = scope.a;
        Id.e_2 scopedKind = Id.e_2.Scoped;
        n0_2 reflection = m0_2.a;
        // The null third argument gives the definition no named qualifier. The factories in this
        // package also look these types up with a null qualifier.
        Id.a_2 draftDefinition = new Id.a_2<>(draftScopeQualifier, reflection.d(GetVideoFormDraftUseCase.class),
                null, PropertyAddVideoFactories.videoFormDraftFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 draftInstanceFactory = new Jd.e_2<>(draftDefinition);
        // The same instance-factory object goes to scope.b.p and then to D_2. Every scoped
        // definition below repeats this pair in that order.
        scope.b.p(draftInstanceFactory);
        new D_2<>(scope.b, draftInstanceFactory);

        Od.a_2 fileScopeQualifier = scope.a;
        Id.a_2 fileDefinition = new Id.a_2<>(fileScopeQualifier, reflection.d(GetVideoFormFileUseCase.class),
                null, PropertyAddVideoFactories.videoFormFileFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 fileInstanceFactory = new Jd.e_2<>(fileDefinition);
        scope.b.p(fileInstanceFactory);
        new D_2<>(scope.b, fileInstanceFactory);

        Od.a_2 tempFilesScopeQualifier = scope.a;
        Id.a_2 tempFilesDefinition = new Id.a_2<>(tempFilesScopeQualifier, reflection.d(SaveTempFilesUseCase.class),
                null, PropertyAddVideoFactories.saveTempFilesFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 tempFilesInstanceFactory = new Jd.e_2<>(tempFilesDefinition);
        scope.b.p(tempFilesInstanceFactory);
        new D_2<>(scope.b, tempFilesInstanceFactory);

        Od.a_2 propertiesScopeQualifier = scope.a;
        Id.a_2 propertiesDefinition = new Id.a_2<>(propertiesScopeQualifier, reflection.d(GetPropertiesUseCase.class),
                null, PropertyAddVideoFactories.propertiesFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 propertiesInstanceFactory = new Jd.e_2<>(propertiesDefinition);
        scope.b.p(propertiesInstanceFactory);
        new D_2<>(scope.b, propertiesInstanceFactory);

        Od.a_2 updatePropertyInfoScopeQualifier = scope.a;
        Id.a_2 updatePropertyInfoDefinition = new Id.a_2<>(updatePropertyInfoScopeQualifier,
                reflection.d(UpdateVideoFormPropertyInfoUseCase.class), null,
                PropertyAddVideoFactories.updatePropertyInfoFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 updatePropertyInfoInstanceFactory = new Jd.e_2<>(updatePropertyInfoDefinition);
        scope.b.p(updatePropertyInfoInstanceFactory);
        new D_2<>(scope.b, updatePropertyInfoInstanceFactory);

        Od.a_2 agentInfoScopeQualifier = scope.a;
        Id.a_2 agentInfoDefinition = new Id.a_2<>(agentInfoScopeQualifier, reflection.d(GetAgentInfoUseCase.class),
                null, PropertyAddVideoFactories.agentInfoFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 agentInfoInstanceFactory = new Jd.e_2<>(agentInfoDefinition);
        scope.b.p(agentInfoInstanceFactory);
        new D_2<>(scope.b, agentInfoInstanceFactory);

        Od.a_2 propertyInfoScopeQualifier = scope.a;
        Id.a_2 propertyInfoDefinition = new Id.a_2<>(propertyInfoScopeQualifier,
                reflection.d(GetVideoFormPropertyInfoUseCase.class), null,
                PropertyAddVideoFactories.propertyInfoFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 propertyInfoInstanceFactory = new Jd.e_2<>(propertyInfoDefinition);
        scope.b.p(propertyInfoInstanceFactory);
        new D_2<>(scope.b, propertyInfoInstanceFactory);

        Od.a_2 serviceScopeQualifier = scope.a;
        Id.a_2 serviceDefinition = new Id.a_2<>(serviceScopeQualifier, reflection.d(VideoFormService.class),
                null, PropertyAddVideoFactories.videoFormServiceFactory, scopedKind, noSecondaryTypes);
        Jd.e_2 serviceInstanceFactory = new Jd.e_2<>(serviceDefinition);
        scope.b.p(serviceInstanceFactory);
        new D_2<>(scope.b, serviceInstanceFactory);
        // The lambda must return a t0_2, and every declaration block in this package returns
        // t0_2.a.
        return t0_2.a;
    };
}
