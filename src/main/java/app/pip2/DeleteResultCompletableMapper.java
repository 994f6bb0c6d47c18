package app.pip2;

import ka.CompletableSource;

import Ma.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

import xa.CompletableEmpty;

/**
 * Turns any delete result, true or false, into an already completed Completable, so a false never
 * becomes an error.
 */
public final class DeleteResultCompletableMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    public static final DeleteResultCompletableMapper INSTANCE = new DeleteResultCompletableMapper(1);

    public DeleteResultCompletableMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.p(it, "it");
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public DeleteResultCompletableMapper(int arity) {
        super(arity);
    }
}
