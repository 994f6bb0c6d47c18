/*
 * Function object that SavePropertyUseCase uses to flatten a Single<Boolean> into a Completable.
 * The shared instance is built with arity 1. invoke rejects a null Boolean and otherwise returns
 * the empty Completable. That Completable is passed through RxJavaPlugins.onAssembly, so any
 * registered assembly hooks still see it.
 */
package app.domain;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.internal.operators.completable.CompletableEmpty;

// Completes as soon as the save result arrives, whatever its value
public final class CompleteOnSuccess extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {

    public static final CompleteOnSuccess instance = new CompleteOnSuccess(1);

    public CompleteOnSuccess() {
        super(1);
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return RxJavaPlugins.onAssembly(CompletableEmpty.INSTANCE);
    }

    public CompleteOnSuccess(int arity) {
        super(arity);
    }
}
