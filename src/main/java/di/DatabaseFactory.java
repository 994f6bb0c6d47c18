/*
 * Supplies the PhotoDraftDataSource for the slideshow maker scope as a PhotoDraftRepository
 * wrapped around the AppNewDatabase resolved from the same scope.
 */
package di;

import com.melrerix.database.AppNewDatabase;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;
import app.photo3.PhotoDraftRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseFactory extends Lambda<PhotoDraftDataSource> implements Function2<Scope, ParametersHolder, PhotoDraftDataSource> {
   @NotNull
   public static final DatabaseFactory INSTANCE = new DatabaseFactory(2);

   public DatabaseFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final PhotoDraftDataSource invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // The definition is indexed under the PhotoDraftDataSource interface, so callers see only
      // that type. PhotoRepository in DatabaseRepositoryFactory receives this object, and because
      // the definition is scoped, every request in one scope instance gets the same instance.
      return (PhotoDraftDataSource)(new PhotoDraftRepository((AppNewDatabase)$this$scoped.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null)));
   }

   public DatabaseFactory(int arity) {
      super(arity);
   }
}
