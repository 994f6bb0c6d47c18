/*
 * Holds, as package-private static fields, the definition objects one scope registers, so that
 * scope can point at a single holder instead of at each definition class. Nine fields alias the
 * shared INSTANCE objects of existing definitions. The tenth, propertyInfoFactory, is a lambda
 * built here that resolves its dependencies from the calling scope and constructs a new use case
 * on every invocation. Nothing here holds mutable state, so reading these fields in any order is
 * fine.
 */
package app.di;

import qualifiers.ThreadQualifier;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import app.video.maker.VideoFormRepository;
import usecase.GetVideoFormPropertyInfoUseCase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

/**
 * The definitions PropertyAddVideoScope registers: the Settings definitions of this package (the view
 * model, the VideoFormService and the use cases it takes) plus the property info use case.
 */
final class PropertyAddVideoFactories {

    /**
     * Each of these nine fields only aliases an existing INSTANCE, so no new definition object is
     * created. Every reader of a field gets the same shared object. A field's name and the class
     * it holds do not match, so find a definition by its assigned class, not by the field name.
     */
    static final SettingsViewModelDefinition viewModelFactory = SettingsViewModelDefinition.INSTANCE;
    static final SettingsCoordinatorDefinition videoFormDraftFactory = SettingsCoordinatorDefinition.INSTANCE;
    static final SettingsStoreDefinition videoFormFileFactory = SettingsStoreDefinition.INSTANCE;
    static final SettingsSyncDefinition saveTempFilesFactory = SettingsSyncDefinition.INSTANCE;
    static final SettingsCacheDefinition propertiesFactory = SettingsCacheDefinition.INSTANCE;
    static final SettingsPrefsDefinition updatePropertyInfoFactory = SettingsPrefsDefinition.INSTANCE;
    static final SettingsBackupDefinition agentInfoFactory = SettingsBackupDefinition.INSTANCE;
    static final SettingsRootDefinition videoFormServiceFactory = SettingsRootDefinition.INSTANCE;
    static final SettingsTrackerDefinition senderInfoFactory = SettingsTrackerDefinition.INSTANCE;

    /** Builds the GetVideoFormPropertyInfoUseCase from the io and main schedulers and the VideoFormRepository. */
    static final Function2<Scope, ParametersHolder, GetVideoFormPropertyInfoUseCase> propertyInfoFactory =
            (scope, it) -> new GetVideoFormPropertyInfoUseCase(
                    scope.get(Reflection.getOrCreateKotlinClass(SchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_IO), null),
                    scope.get(Reflection.getOrCreateKotlinClass(ThreadSchedulerProvider.class), QualifierKt.named(ThreadQualifier.THREAD_MAIN), null),
                    scope.get(Reflection.getOrCreateKotlinClass(VideoFormRepository.class), null, null));

    /**
     * The constructor is private and empty, so the holder is never instantiated and only its
     * static fields are read.
     */
    private PropertyAddVideoFactories() {
    }
}
