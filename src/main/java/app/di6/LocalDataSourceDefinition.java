package app.di6;

import app.account.AccountRepository;
import app.veltavo.VeltaVoVideoRepository;
import app.veltavo.VeltaVoVideoSource;

import org.jetbrains.annotations.NotNull;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the video source as a VeltaVoVideoRepository wrapping the scope's AccountRepository,
 * so both share one account instance per scope.
 */
public final class LocalDataSourceDefinition extends Lambda<VeltaVoVideoSource>
        implements Function2<Scope, ParametersHolder, VeltaVoVideoSource> {

    public static final LocalDataSourceDefinition instance = new LocalDataSourceDefinition(2);

    public LocalDataSourceDefinition() {
        super(2);
    }

    @Override
    @NotNull
    public final VeltaVoVideoSource invoke(@NotNull Scope $this$video_source, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$video_source, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The cast to VeltaVoVideoSource relies on VeltaVoVideoRepository implementing
        // that type.
        return (VeltaVoVideoSource) (new VeltaVoVideoRepository((AccountRepository)
                $this$video_source.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null)));
    }

    public LocalDataSourceDefinition(int i) {
        super(i);
    }
}
