/*
 * Wraps any emitted value unchanged in Result.Success; toResultSingle applies its INSTANCE to each
 * success value.
 */
package app.data.mapper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NextResultFunction extends Lambda<Result<? extends Object>> implements Function1<Object, Result<? extends Object>> {

    public static final NextResultFunction INSTANCE = new NextResultFunction(1);

    public NextResultFunction() {
        super(1);
    }

    public NextResultFunction(int arity) {
        super(arity);
    }

    @NotNull
    @Override
    public final Result<Object> invoke(@NotNull Object it) {
        return new Result.Success(it);
    }
}
