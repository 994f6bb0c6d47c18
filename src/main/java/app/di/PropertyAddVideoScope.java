/*
 * Declares the definitions of the PropertyAddVideoFragment scope: one factory-kind definition for
 * PropertyAddVideoViewModel and nine scoped definitions for use cases and the VideoFormService.
 * Each definition pairs a primary type with a builder function from PropertyAddVideoFactories, is
 * wrapped in an instance factory and is registered in the module that owns the ScopeDSL. Factory
 * kind yields a new view model on each request. Scoped kind keeps one instance of each use case
 * per open scope, so dependents resolved in the same scope share them.
 */
package app.di;

import org.koin.dsl.ScopeDSL;

import kotlin.Pair;
import kotlin.Unit;

import app.videoform.viewmodel.PropertyAddVideoViewModel;

import agent.GetAgentInfoUseCase;

import app.domain.GetPropertiesUseCase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;

import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormFileUseCase;
import usecase.GetVideoFormPropertyInfoUseCase;
import app.videoform2.SaveTempFilesUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import videoform.VideoFormService;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.ScopedInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import app.koin.FactoryInstanceFactoryCreator;

public final class PropertyAddVideoScope {

    /**
     * Koin calls this with the ScopeDSL of the scope opened in PropertyAddVideoModule. Every
     * getModule and getScopeQualifier call below reads from that one receiver.
     */
    public static final Function1<ScopeDSL, Unit> propertyAddVideoScope = scope -> {
        // view model, registered as a factory definition
        Module module = scope.getModule();
        // Every definition in this block takes scope.getScopeQualifier() as its scope qualifier. The per-definition
        // locals all hold the same value, so every definition belongs to this one scope.
        Qualifier viewModelScopeQualifier = scope.getScopeQualifier();
        // Kind.Factory tells Koin to run the builder on every request, so the view model is not
        // cached in the scope.
        Kind factoryKind = Kind.Factory;
        // With an empty secondary-types list, each definition is indexed only under its primary
        // type. A lookup by a supertype would not find it.
        EmptyList noSecondaryTypes = EmptyList.INSTANCE;
        // Unlike the scoped definitions below, the view model's instance factory comes from a
        // helper that is given the module. That is why no scope.getModule().indexPrimaryType call follows it.
        FactoryInstanceFactory viewModelInstanceFactory = FactoryInstanceFactoryCreator.create(new BeanDefinition<>(viewModelScopeQualifier,
                Reflection.getOrCreateKotlinClass(PropertyAddVideoViewModel.class), null, PropertyAddVideoFactories.viewModelFactory,
                factoryKind, noSecondaryTypes), module);
        new Pair<>(module, viewModelInstanceFactory);

        // scoped definitions: each one is indexed in the module
        Qualifier draftScopeQualifier = scope.getScopeQualifier();
        // Kind.Scoped makes Koin build each of these once per scope instance and return that same
        // object on later lookups until the scope closes.
        Kind scopedKind = Kind.Scoped;
        // The third constructor argument is the definition's own qualifier. Null leaves it
        // unqualified, which matches the null qualifiers the builder functions pass to scope.get.
        BeanDefinition draftDefinition = new BeanDefinition<>(draftScopeQualifier, Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class),
                null, PropertyAddVideoFactories.videoFormDraftFactory, scopedKind, noSecondaryTypes);
        // ScopedInstanceFactory keeps the per-scope instance for its definition. It is the object
        // the module indexes and the one Koin asks for an instance.
        ScopedInstanceFactory draftInstanceFactory = new ScopedInstanceFactory<>(draftDefinition);
        // The same instance-factory object goes to scope.getModule().indexPrimaryType and then to Pair. Every scoped
        // definition below repeats this pair in that order.
        scope.getModule().indexPrimaryType(draftInstanceFactory);
        new Pair<>(scope.getModule(), draftInstanceFactory);

        Qualifier fileScopeQualifier = scope.getScopeQualifier();
        BeanDefinition fileDefinition = new BeanDefinition<>(fileScopeQualifier, Reflection.getOrCreateKotlinClass(GetVideoFormFileUseCase.class),
                null, PropertyAddVideoFactories.videoFormFileFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory fileInstanceFactory = new ScopedInstanceFactory<>(fileDefinition);
        scope.getModule().indexPrimaryType(fileInstanceFactory);
        new Pair<>(scope.getModule(), fileInstanceFactory);

        Qualifier tempFilesScopeQualifier = scope.getScopeQualifier();
        BeanDefinition tempFilesDefinition = new BeanDefinition<>(tempFilesScopeQualifier, Reflection.getOrCreateKotlinClass(SaveTempFilesUseCase.class),
                null, PropertyAddVideoFactories.saveTempFilesFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory tempFilesInstanceFactory = new ScopedInstanceFactory<>(tempFilesDefinition);
        scope.getModule().indexPrimaryType(tempFilesInstanceFactory);
        new Pair<>(scope.getModule(), tempFilesInstanceFactory);

        Qualifier propertiesScopeQualifier = scope.getScopeQualifier();
        // GetPropertiesUseCase is registered under this scope's qualifier rather than at module
        // top level, so this definition is reached through a scope opened for
        // PropertyAddVideoFragment.
        BeanDefinition propertiesDefinition = new BeanDefinition<>(propertiesScopeQualifier, Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class),
                null, PropertyAddVideoFactories.propertiesFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory propertiesInstanceFactory = new ScopedInstanceFactory<>(propertiesDefinition);
        scope.getModule().indexPrimaryType(propertiesInstanceFactory);
        new Pair<>(scope.getModule(), propertiesInstanceFactory);

        Qualifier updatePropertyInfoScopeQualifier = scope.getScopeQualifier();
        BeanDefinition updatePropertyInfoDefinition = new BeanDefinition<>(updatePropertyInfoScopeQualifier,
                Reflection.getOrCreateKotlinClass(UpdateVideoFormPropertyInfoUseCase.class), null,
                PropertyAddVideoFactories.updatePropertyInfoFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory updatePropertyInfoInstanceFactory = new ScopedInstanceFactory<>(updatePropertyInfoDefinition);
        scope.getModule().indexPrimaryType(updatePropertyInfoInstanceFactory);
        new Pair<>(scope.getModule(), updatePropertyInfoInstanceFactory);

        Qualifier agentInfoScopeQualifier = scope.getScopeQualifier();
        // GetAgentInfoUseCase is declared inside this scope as well, so a separate instance of it
        // exists for each open PropertyAddVideoFragment scope.
        BeanDefinition agentInfoDefinition = new BeanDefinition<>(agentInfoScopeQualifier, Reflection.getOrCreateKotlinClass(GetAgentInfoUseCase.class),
                null, PropertyAddVideoFactories.agentInfoFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory agentInfoInstanceFactory = new ScopedInstanceFactory<>(agentInfoDefinition);
        scope.getModule().indexPrimaryType(agentInfoInstanceFactory);
        new Pair<>(scope.getModule(), agentInfoInstanceFactory);

        Qualifier propertyInfoScopeQualifier = scope.getScopeQualifier();
        BeanDefinition propertyInfoDefinition = new BeanDefinition<>(propertyInfoScopeQualifier,
                Reflection.getOrCreateKotlinClass(GetVideoFormPropertyInfoUseCase.class), null,
                PropertyAddVideoFactories.propertyInfoFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory propertyInfoInstanceFactory = new ScopedInstanceFactory<>(propertyInfoDefinition);
        scope.getModule().indexPrimaryType(propertyInfoInstanceFactory);
        new Pair<>(scope.getModule(), propertyInfoInstanceFactory);

        // The sender-info use case SettingsRootDefinition builds VideoFormService with (SettingsTrackerDefinition).
        BeanDefinition senderInfoDefinition = new BeanDefinition<>(scope.getScopeQualifier(),
                Reflection.getOrCreateKotlinClass(app.videoform2.UpdateDraftVideoFormSenderInfoUseCase.class), null,
                PropertyAddVideoFactories.senderInfoFactory, scopedKind, noSecondaryTypes);
        // UpdateDraftVideoFormSenderInfoUseCase is named by its fully qualified class rather than
        // an import. It still joins the module index like the definitions around it.
        ScopedInstanceFactory senderInfoInstanceFactory = new ScopedInstanceFactory<>(senderInfoDefinition);
        scope.getModule().indexPrimaryType(senderInfoInstanceFactory);

        // Koin resolves by type when an instance is requested, not while definitions are declared.
        // Registering VideoFormService last therefore does not stop builders declared above from
        // injecting it.
        Qualifier serviceScopeQualifier = scope.getScopeQualifier();
        BeanDefinition serviceDefinition = new BeanDefinition<>(serviceScopeQualifier, Reflection.getOrCreateKotlinClass(VideoFormService.class),
                null, PropertyAddVideoFactories.videoFormServiceFactory, scopedKind, noSecondaryTypes);
        ScopedInstanceFactory serviceInstanceFactory = new ScopedInstanceFactory<>(serviceDefinition);
        scope.getModule().indexPrimaryType(serviceInstanceFactory);
        new Pair<>(scope.getModule(), serviceInstanceFactory);
        // The lambda must return a Unit, and every declaration block in this package returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    };
}
