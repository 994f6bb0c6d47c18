package app.videoform2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns any update result, true or false, into an immediately completing Completable; only a
 * null Boolean throws.
 */
public final class SuccessCompletableProperty extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public static final SuccessCompletableProperty INSTANCE = new SuccessCompletableProperty(1);

    public SuccessCompletableProperty() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Completable.complete();
    }

    public SuccessCompletableProperty(int arity) {
        super(arity);
    }
}
