/*
 * Discards the Boolean from a voice-over delete and completes at once, so removeVoiceOver finishes
 * whether or not anything was deleted. An error from delete skips this mapper and fails the chain.
 */
package voiceover;

import io.reactivex.Completable;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SilentCompleteMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public static final SilentCompleteMapper INSTANCE = new SilentCompleteMapper();

    public SilentCompleteMapper() {
        super(1);
    }

    public SilentCompleteMapper(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull Boolean it) {
        return Completable.complete();
    }
}
