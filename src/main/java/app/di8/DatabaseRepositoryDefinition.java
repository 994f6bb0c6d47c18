/*
 * Builds LocalStorageRepositoryImpl, the OldVideoFormLocalSource registered as a Factory in
 * CoreModule, from four objects resolved by type: the database helper, AppNewDatabase, the
 * preferences and the storage helper. BatteryDefinition consumes it, so each
 * VideoFormRepositoryImpl gets its own local source over the shared singletons.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;

import com.melrerix.database.AppNewDatabase;

import app.local.OldVideoFormLocalSource;
import app.storage.LocalStorageRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseRepositoryDefinition extends Lambda<OldVideoFormLocalSource> implements Function2<Scope, ParametersHolder, OldVideoFormLocalSource> {
    public static final DatabaseRepositoryDefinition instance = new DatabaseRepositoryDefinition();

    public DatabaseRepositoryDefinition() {
        super(2);
    }

    public DatabaseRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final OldVideoFormLocalSource invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The four lookups run left to right, and a type with no definition fails the call before
        // the constructor runs. The argument order must match the constructor: helper, new
        // database, preferences, storage helper.
        return new LocalStorageRepositoryImpl((RealEstateDbHelper) factory.get(Reflection.getOrCreateKotlinClass(RealEstateDbHelper.class), null, null), (AppNewDatabase) factory.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (StorageHelper) factory.get(Reflection.getOrCreateKotlinClass(StorageHelper.class), null, null));
    }
}
