/*
 * Builds the VideoFormService that SettingsViewModelDefinition requests, as a VideoFormManager
 * over seven use cases fetched by type alone from the calling scope. Each of the seven has its own
 * definition lambda in this package. SettingsCoordinatorDefinition builds
 * GetDraftVideoFormUseCase, SettingsStoreDefinition builds GetVideoFormFileUseCase,
 * SettingsSyncDefinition builds SaveTempFilesUseCase and SettingsCacheDefinition builds
 * GetPropertiesUseCase. SettingsPrefsDefinition builds UpdateVideoFormPropertyInfoUseCase,
 * SettingsBackupDefinition builds GetAgentInfoUseCase and SettingsTrackerDefinition builds
 * UpdateDraftVideoFormSenderInfoUseCase. A change to any one of those dependency chains reaches
 * this service.
 */
package app.di;

import app.domain.GetPropertiesUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.GetVideoFormFileUseCase;
import app.videoform2.SaveTempFilesUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;
import agent.GetAgentInfoUseCase;

import videoform.VideoFormManager;
import videoform.VideoFormService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SettingsRootDefinition extends Lambda<VideoFormService>
        implements Function2<Scope, ParametersHolder, VideoFormService> {

    public static final SettingsRootDefinition INSTANCE = new SettingsRootDefinition(2);

    public SettingsRootDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final VideoFormService invoke(@NotNull Scope scope, @NotNull ParametersHolder it) {
        // The arguments must stay in VideoFormManager's constructor order. The lookups carry no
        // names, so each use case must be registered unnamed, and any missing one makes this whole
        // construction fail.
        return new VideoFormManager(
            scope.get(
                Reflection.getOrCreateKotlinClass(GetDraftVideoFormUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(GetVideoFormFileUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(SaveTempFilesUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(GetPropertiesUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(UpdateVideoFormPropertyInfoUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(GetAgentInfoUseCase.class),
                null,
                null
            ),
            scope.get(
                Reflection.getOrCreateKotlinClass(UpdateDraftVideoFormSenderInfoUseCase.class),
                null,
                null
            )
        );
    }

    public SettingsRootDefinition(int arity) {
        super(arity);
    }
}
