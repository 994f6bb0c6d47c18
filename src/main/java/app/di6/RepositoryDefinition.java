/*
 * Builds VeltaVoRepository as a VeltaVoRepositoryImpl that wraps the scope's VeltaVoUseCase. Koin
 * calls it for the scoped repository definition in DataModule, and the view model factory reaches
 * it through that scope.
 */
package app.di6;

import app.veltavo.repository.VeltaVoRepository;
import app.veltavo.repository.VeltaVoRepositoryImpl;

import app.veltavo.usecase.VeltaVoUseCase;

import org.jetbrains.annotations.NotNull;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RepositoryDefinition extends Lambda<VeltaVoRepository>
        implements Function2<Scope, ParametersHolder, VeltaVoRepository> {

    public static final RepositoryDefinition instance = new RepositoryDefinition(2);

    public RepositoryDefinition() {
        super(2);
    }

    @Override
    @NotNull
    public final VeltaVoRepository invoke(@NotNull Scope $this$video_source_repo, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$video_source_repo, "$this$scoped");
        Intrinsics.checkNotNullParameter(it, "it");
        // The use case is scoped, so this get returns the scope's existing VeltaVoUseCase if one
        // was already built. The result is one repository and use-case pair per scope instance.
        return (VeltaVoRepository) (new VeltaVoRepositoryImpl((VeltaVoUseCase)
                $this$video_source_repo.get(Reflection.getOrCreateKotlinClass(VeltaVoUseCase.class), null, null)));
    }

    public RepositoryDefinition(int i) {
        super(i);
    }
}
