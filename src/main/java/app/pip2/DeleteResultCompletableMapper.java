/*
 * Turns the Boolean from a video delete into an empty Completable, so the save chain continues
 * whether or not anything was deleted.
 */
package app.pip2;

import io.reactivex.CompletableSource;

import io.reactivex.plugins.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class DeleteResultCompletableMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    /**
     * Shared stateless instance built through the arity constructor with 1; the no-arg constructor
     * gives the same arity.
     */
    public static final DeleteResultCompletableMapper INSTANCE = new DeleteResultCompletableMapper(1);

    public DeleteResultCompletableMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public DeleteResultCompletableMapper(int arity) {
        super(arity);
    }
}
