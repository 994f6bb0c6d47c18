/*
 * Maps each Boolean save result to an empty Completable, so the caller's flatMapCompletable
 * completes for each item whatever the value; VideoFormUpdateUseCase uses the shared instance.
 */
package upload.slideshow;

import io.reactivex.CompletableSource;

import io.reactivex.plugins.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class ResultToObservableFunction extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public static final ResultToObservableFunction instance = new ResultToObservableFunction(1);

    public ResultToObservableFunction() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // onAssembly passes the empty source through any assembly hook registered with
        // RxJavaPlugins.
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public ResultToObservableFunction(int arity) {
        super(arity);
    }
}
