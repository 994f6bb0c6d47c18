package app.domain;

import Ma.a_2;

import rx.CompletableSource;

import org.jetbrains.annotations.NotNull;

import functions.Function1;

import runtime.Intrinsics;
import runtime.Lambda;

import xa.n_2;

// Completes as soon as the save result arrives, whatever its value
public final class CompleteOnSuccess extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    public static final CompleteOnSuccess instance = new CompleteOnSuccess(1);

    public CompleteOnSuccess() {
        super(1);
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument is only null-checked. The returned source does not depend on its value.
        return a_2.Q(n_2.n);
    }

    /**
     * Arity 1 matches the single Boolean argument of invoke.
     */
    public CompleteOnSuccess(int arity) {
        super(arity);
    }
}
