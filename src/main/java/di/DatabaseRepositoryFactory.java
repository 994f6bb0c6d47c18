/*
 * Supplies the scope's VideoDataSource as a PhotoRepository. It combines the scoped
 * PhotoDraftDataSource and OldVideoFormLocalSource, which DatabaseFactory and
 * SlideShowRepositoryFactory build.
 */
package di;

import app.local.OldVideoFormLocalSource;

import org.jetbrains.annotations.NotNull;

import app.photo3.PhotoDraftDataSource;

import app.data2.VideoDataSource;
import app.data2.PhotoRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseRepositoryFactory extends Lambda<VideoDataSource> implements Function2<Scope, ParametersHolder, VideoDataSource> {
   @NotNull
   public static final DatabaseRepositoryFactory INSTANCE = new DatabaseRepositoryFactory(2);

   public DatabaseRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final VideoDataSource invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // Resolving VideoDataSource therefore requests AppNewDatabase in both branches, plus
      // RealEstateDbHelper, AppPreferences and StorageHelper. The photo list get and update use
      // cases both depend on this result.
      return new PhotoRepository((PhotoDraftDataSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(PhotoDraftDataSource.class), null, null), (OldVideoFormLocalSource)$this$scoped.get(Reflection.getOrCreateKotlinClass(OldVideoFormLocalSource.class), null, null));
   }

   public DatabaseRepositoryFactory(int arity) {
      super(arity);
   }
}
