package app.di8;

import analytics.Analytics;

import app.pip.PipVideoDataSource;
import app.pip.PipVideoDataSourceImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds PipVideoDataSourceImpl for the PipVideoDataSource binding. It has kind Factory in
 * CoreModule and is needed by DisplayDefinition in DeviceModule.
 */
public final class ApiServiceDefinition extends Lambda<PipVideoDataSource> implements p_2<Qd.a_2, Nd.a_2, PipVideoDataSource> {
    public static final ApiServiceDefinition instance = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    public ApiServiceDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PipVideoDataSource Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Its only dependency, Analytics, is declared with kind Singleton in CoreModule.
        return new PipVideoDataSourceImpl((Analytics) factory.p(m0_2.d(Analytics.class), null, null));
    }
}
