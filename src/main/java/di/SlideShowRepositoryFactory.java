/*
 * Supplies the scope's OldVideoFormLocalSource as a LocalStorageRepositoryImpl. It is assembled
 * from four objects resolved through the Koin scope: RealEstateDbHelper, AppNewDatabase,
 * AppPreferences and StorageHelper.
 */
package di;

import com.melrerix.database.AppNewDatabase;

import app.db.RealEstateDbHelper;

import app.local.OldVideoFormLocalSource;
import app.storage.LocalStorageRepositoryImpl;

import org.jetbrains.annotations.NotNull;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SlideShowRepositoryFactory extends Lambda<OldVideoFormLocalSource> implements Function2<Scope, ParametersHolder, OldVideoFormLocalSource> {
   @NotNull
   public static final SlideShowRepositoryFactory INSTANCE = new SlideShowRepositoryFactory(2);

   public SlideShowRepositoryFactory() {
      super(2);
   }

   @Override
   @NotNull
   public final OldVideoFormLocalSource invoke(@NotNull Scope $this$scoped, @NotNull ParametersHolder it) {
      Intrinsics.checkNotNullParameter($this$scoped, "$this$scoped");
      Intrinsics.checkNotNullParameter(it, "it");
      // The definition is indexed under OldVideoFormLocalSource, so asking the scope for
      // LocalStorageRepositoryImpl itself finds nothing from this registration. The four lookups
      // run in argument order, and any missing one throws before the constructor runs.
      // PhotoRepository consumes the result in this scope.
      return (OldVideoFormLocalSource)(new LocalStorageRepositoryImpl((RealEstateDbHelper)$this$scoped.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppNewDatabase)$this$scoped.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null), (AppPreferences)$this$scoped.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StorageHelper)$this$scoped.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null)));
   }

   public SlideShowRepositoryFactory(int arity) {
      super(arity);
   }
}
