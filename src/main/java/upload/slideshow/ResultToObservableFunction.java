package upload.slideshow;

import io.reactivex.CompletableSource;

import Ma.a_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xa.n_2;

/**
 * Maps every save result to the same completion source, whether it is true or false.
 */
public final class ResultToObservableFunction extends Lambda implements Function1<Boolean, CompletableSource> {
    /**
     * Shared stateless instance. No per-call state is held, so reuse is fine.
     */
    public static final ResultToObservableFunction instance = new ResultToObservableFunction(1);

    public ResultToObservableFunction() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.p(it, "it");
        return a_2.Q(n_2.n);
    }

    public ResultToObservableFunction(int arity) {
        super(arity);
    }
}
