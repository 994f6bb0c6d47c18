package app.di;

import app.domain.GetPropertiesUseCase;
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.GetVideoFormFileUseCase;
import app.videoform2.SaveTempFilesUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;
import agent.GetAgentInfoUseCase;

import videoform.VideoFormManager;
import videoform.VideoFormService;

import org.jetbrains.annotations.NotNull;

import sb.Function2;

import tb.Lambda;
import tb.Reflection;

/**
 * Builds the VideoFormService as a VideoFormManager from the seven use cases that the other
 * Settings definitions create.
 */
public final class SettingsRootDefinition extends Lambda<VideoFormService>
        implements Function2<Qd.a_2, Nd.a_2, VideoFormService> {

    public static final SettingsRootDefinition INSTANCE = new SettingsRootDefinition(2);

    public SettingsRootDefinition() {
        super(2);
    }

    @NotNull
    @Override
    public final VideoFormService Y(@NotNull Qd.a_2 scope, @NotNull Nd.a_2 it) {
        // Argument order must match the VideoFormManager constructor: draft, file, temp files,
        // properties, property info, agent info, then sender info. Every p call passes no
        // qualifier, unlike the scheduler calls inside those use case definitions.
        return new VideoFormManager(
            scope.p(
                Reflection.d(GetVideoFormDraftUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(GetVideoFormFileUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(SaveTempFilesUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(GetPropertiesUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(UpdateVideoFormPropertyInfoUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(GetAgentInfoUseCase.class),
                null,
                null
            ),
            scope.p(
                Reflection.a.d(UpdateDraftVideoFormSenderInfoUseCase.class),
                null,
                null
            )
        );
    }

    public SettingsRootDefinition(int arity) {
        super(arity);
    }
}
