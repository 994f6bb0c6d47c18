package app.di8;

import app.pip.PipVideoDataSource;
import app.pip.domain.PipVideoInteractor;
import app.pip.domain.PipVideoInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds PipVideoInteractorImpl for the PipVideoInteractor binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class DisplayDefinition extends Lambda<PipVideoInteractor> implements Function2<Scope, ParametersHolder, PipVideoInteractor> {
    public static final DisplayDefinition instance = new DisplayDefinition();

    public DisplayDefinition() {
        super(2);
    }

    public DisplayDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PipVideoInteractor invoke(@NotNull Scope factory, @NotNull ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // PipVideoDataSource is declared with kind Factory in CoreModule and is built by
        // ApiServiceDefinition.
        return new PipVideoInteractorImpl((PipVideoDataSource) factory.get(Reflection.getOrCreateKotlinClass(PipVideoDataSource.class), null, null));
    }
}
