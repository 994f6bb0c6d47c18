/*
 * Replaces the Boolean returned by a video save with an empty Completable, so callers see only
 * completion or the save's error.
 */
package app.pip2;

import io.reactivex.CompletableSource;

import io.reactivex.plugins.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class SaveResultCompletableMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    /**
     * Shared stateless instance built with arity 1, used by buildSaveChain.
     */
    public static final SaveResultCompletableMapper INSTANCE = new SaveResultCompletableMapper(1);

    public SaveResultCompletableMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public SaveResultCompletableMapper(int arity) {
        super(arity);
    }
}
