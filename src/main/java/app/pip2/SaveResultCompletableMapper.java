package app.pip2;

import ka.CompletableSource;

import Ma.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

import xa.CompletableEmpty;

/**
 * Turns any save result, true or false, into an already completed Completable, so a false never
 * becomes an error.
 */
public final class SaveResultCompletableMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    public static final SaveResultCompletableMapper INSTANCE = new SaveResultCompletableMapper(1);

    public SaveResultCompletableMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.p(it, "it");
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public SaveResultCompletableMapper(int arity) {
        super(arity);
    }
}
