/*
 * Koin definition function that assembles a PhotoListRepositoryImpl from a PhotoDraftDataSource
 * and a FileRepository taken from the requesting scope. DependencyModule registers it as scoped,
 * so one repository exists per search-screen scope.
 */
package di.modules;

import app.photo.FileRepository;
import app.photo3.PhotoDraftDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import photo.repository.PhotoListRepository;
import photo.repository.PhotoListRepositoryImpl;

public final class CacheRepositoryFactory extends Lambda<PhotoListRepository>
        implements Function2<Scope, ParametersHolder, PhotoListRepository> {

    public static final CacheRepositoryFactory INSTANCE = new CacheRepositoryFactory(2);

    public CacheRepositoryFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PhotoListRepository invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // Arguments are resolved left to right; the PhotoDraftDataSource comes from
        // DatabaseDaoFactory in the same scope, so if that lookup throws, FileRepository is never
        // requested and nothing is built.
        return new PhotoListRepositoryImpl(
                (PhotoDraftDataSource)single.get(
                        Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class),
                        null, null),
                (FileRepository)single.get(
                        Reflection.getOrCreateKotlinClass(FileRepository.class),
                        null, null)
        );
    }

    public CacheRepositoryFactory(int arity) {
        super(arity);
    }
}
