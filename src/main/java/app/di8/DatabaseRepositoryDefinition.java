package app.di8;

import analytics.Analytics;

import app.preferences.AppPreferences;
import app.preferences.AppSettings;

import com.melrerix.database.AppNewDatabase;

import database.DatabaseRepository;
import database.DatabaseRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds DatabaseRepositoryImpl. It is registered with kind Factory in CoreModule and is needed by
 * BatteryDefinition.
 */
public final class DatabaseRepositoryDefinition extends Lambda<DatabaseRepository> implements Function2<Scope, ParametersHolder, DatabaseRepository> {
    public static final DatabaseRepositoryDefinition instance = new DatabaseRepositoryDefinition();

    public DatabaseRepositoryDefinition() {
        super(2);
    }

    public DatabaseRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final DatabaseRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is Analytics, AppNewDatabase, AppPreferences, AppSettings, to match
        // the constructor. All three besides AppNewDatabase are Singleton kind in CoreModule.
        return new DatabaseRepositoryImpl((Analytics) factory.get(Reflection.getOrCreateKotlinClass(Analytics.class), null, null), (AppNewDatabase) factory.get(Reflection.getOrCreateKotlinClass(AppNewDatabase.class), null, null), (AppPreferences) factory.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (AppSettings) factory.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null));
    }
}
