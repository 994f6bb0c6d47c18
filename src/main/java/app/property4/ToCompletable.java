/*
 * Stateless step, shared through INSTANCE, that turns the boolean from the save check into an
 * empty completable that completes at once, whatever the value. onAssembly applies any RxJava
 * assembly hook that has been registered globally.
 */
package app.property4;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class ToCompletable extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    public static final ToCompletable INSTANCE = new ToCompletable();

    public ToCompletable() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(@NotNull Boolean it) {
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }
}
