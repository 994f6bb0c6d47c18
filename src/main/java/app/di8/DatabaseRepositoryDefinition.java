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

import sb.p_2;

import tb.m0_2;

/**
 * Builds DatabaseRepositoryImpl. It is registered with kind Factory in CoreModule and is needed by
 * BatteryDefinition.
 */
public final class DatabaseRepositoryDefinition extends Lambda<DatabaseRepository> implements p_2<Qd.a_2, Nd.a_2, DatabaseRepository> {
    public static final DatabaseRepositoryDefinition instance = new DatabaseRepositoryDefinition();

    public DatabaseRepositoryDefinition() {
        super(2);
    }

    public DatabaseRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final DatabaseRepository Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is Analytics, AppNewDatabase, AppPreferences, AppSettings, to match
        // the constructor. All three besides AppNewDatabase are Singleton kind in CoreModule.
        return new DatabaseRepositoryImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null), (AppNewDatabase) factory.p(m0_2.a.d(AppNewDatabase.class), null, null), (AppPreferences) factory.p(m0_2.a.d(AppPreferences.class), null, null), (AppSettings) factory.p(m0_2.a.d(AppSettings.class), null, null));
    }
}
