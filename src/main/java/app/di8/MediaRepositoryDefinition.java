/*
 * Supplies the MediaRepository binding as a Kotlin two-argument function whose invoke ignores both
 * the scope and the parameters and constructs a MediaRepositoryImpl with no dependencies.
 */
package app.di8;

import app.media.MediaRepository;
import app.media.MediaRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds MediaRepositoryImpl for the MediaRepository binding (kind Factory in CoreModule), which
 * PropertyMediaBundleFactory hands to PropertyMediaViewModel.
 */
public final class MediaRepositoryDefinition extends Lambda<MediaRepository>
        implements Function2<Scope, ParametersHolder, MediaRepository> {
    /**
     * Shared object used at registration. The constructor is public, so more instances can exist,
     * but with no fields they behave alike.
     */
    public static final MediaRepositoryDefinition instance = new MediaRepositoryDefinition();

    public MediaRepositoryDefinition() {
        // 2 is the arity of invoke.
        super(2);
    }

    @Override
    @NotNull
    public final MediaRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        return new MediaRepositoryImpl();
    }
}
