/*
 * Koin definition function that builds the PhotoDraftDataSource as a PhotoDraftRepository over the
 * AppNewDatabase found in the requesting scope; DependencyModule registers it as scoped.
 */
package di.modules;

import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;

import com.melrerix.database.AppNewDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseDaoFactory extends Lambda<PhotoDraftDataSource>
        implements Function2<Scope, ParametersHolder, PhotoDraftDataSource> {

    public static final DatabaseDaoFactory INSTANCE = new DatabaseDaoFactory(2);

    public DatabaseDaoFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final PhotoDraftDataSource invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        // The concrete type is PhotoDraftRepository, but it is bound and handed out only as
        // PhotoDraftDataSource, the key CacheRepositoryFactory asks for.
        return new PhotoDraftRepository(
                (AppNewDatabase)single.get(
                        Reflection.getOrCreateKotlinClass(AppNewDatabase.class),
                        null, null));
    }

    public DatabaseDaoFactory(int arity) {
        super(arity);
    }
}
