/*
 * Ignores the Boolean it receives and returns an already completed Completable, so a false save
 * result from the voice audio repository still counts as success. INSTANCE, built with arity 1, is
 * the shared copy attachVoiceOver uses.
 */
package voiceover;

import io.reactivex.Completable;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysCompleteMapper extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public static final AlwaysCompleteMapper INSTANCE = new AlwaysCompleteMapper();

    public AlwaysCompleteMapper() {
        super(1);
    }

    public AlwaysCompleteMapper(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull Boolean it) {
        return Completable.complete();
    }
}
