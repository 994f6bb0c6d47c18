package app.di8;

import app.pip.PipVideoDataSource;
import app.pip.domain.PipVideoInteractor;
import app.pip.domain.PipVideoInteractorImpl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds PipVideoInteractorImpl for the PipVideoInteractor binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class DisplayDefinition extends Lambda<PipVideoInteractor> implements p_2<Qd.a_2, Nd.a_2, PipVideoInteractor> {
    public static final DisplayDefinition instance = new DisplayDefinition();

    public DisplayDefinition() {
        super(2);
    }

    public DisplayDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final PipVideoInteractor Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // PipVideoDataSource is declared with kind Factory in CoreModule and is built by
        // ApiServiceDefinition.
        return new PipVideoInteractorImpl((PipVideoDataSource) factory.p(m0_2.d(PipVideoDataSource.class), null, null));
    }
}
