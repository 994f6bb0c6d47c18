/*
 * Supplies the RealEstateDbHelper for CoreModule's Singleton-kind definition. Koin keeps the first
 * result, so the many Factory definitions in this package that need the helper all receive the
 * same object.
 */
package app.di8;

import app.db.RealEstateDbHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AnalyticsDefinition extends Lambda<RealEstateDbHelper> implements Function2<Scope, ParametersHolder, RealEstateDbHelper> {
    public static final AnalyticsDefinition instance = new AnalyticsDefinition();

    public AnalyticsDefinition() {
        super(2);
    }

    public AnalyticsDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final RealEstateDbHelper invoke(@NotNull Scope single, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance receives the application context rather than the caller's, and
        // androidContext fails if Koin was started without an Android context.
        RealEstateDbHelper dbHelper = RealEstateDbHelper.getInstance(ModuleExtKt.androidContext(single).getApplicationContext());
        // Throws if getInstance returned null, so Koin never caches a null helper.
        Intrinsics.checkNotNullExpressionValue(dbHelper, "getInstance(...)");
        return dbHelper;
    }
}
