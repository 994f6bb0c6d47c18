/*
 * Wraps each emitted value unchanged in Result.Success; toResultObservable applies its shared
 * INSTANCE through mapSingleValue.
 */
package app.data.mapper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SuccessResultFunction extends Lambda<Result<? extends Object>> implements Function1<Object, Result<? extends Object>> {

    public static final SuccessResultFunction INSTANCE = new SuccessResultFunction(1);

    public SuccessResultFunction() {
        super(1);
    }

    public SuccessResultFunction(int arity) {
        super(arity);
    }

    @NotNull
    @Override
    public final Result<Object> invoke(@NotNull Object it) {
        return new Result.Success(it);
    }
}
