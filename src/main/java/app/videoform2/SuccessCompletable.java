package app.videoform2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Maps any update result, true or false, to an immediately completing Completable; only a null
 * Boolean is rejected.
 */
public final class SuccessCompletable extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public static final SuccessCompletable INSTANCE = new SuccessCompletable(1);

    public SuccessCompletable() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Completable.complete();
    }

    public SuccessCompletable(int arity) {
        super(arity);
    }
}
