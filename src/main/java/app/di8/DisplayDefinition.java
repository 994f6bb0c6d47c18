/*
 * Builds the app.pipvideo PipVideoRepositoryImpl over a PipVideoDataSource for DeviceModule's
 * Factory-kind PipVideoRepository definition. The source resolved here is CoreModule's
 * app.pip.PipVideoRepository, itself new per lookup, so each call yields a fresh chain down to the
 * shared database helper.
 */
package app.di8;

import app.pip.PipVideoDataSource;
import app.pipvideo.PipVideoRepository;
import app.pipvideo.PipVideoRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DisplayDefinition extends Lambda<PipVideoRepository> implements Function2<Scope, ParametersHolder, PipVideoRepository> {
    public static final DisplayDefinition instance = new DisplayDefinition();

    public DisplayDefinition() {
        super(2);
    }

    public DisplayDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PipVideoRepository invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails at call time if CoreModule, where PipVideoDataSource is bound, is not loaded.
        return new PipVideoRepositoryImpl((PipVideoDataSource) factory.get(Reflection.getOrCreateKotlinClass(PipVideoDataSource.class), null, null));
    }
}
