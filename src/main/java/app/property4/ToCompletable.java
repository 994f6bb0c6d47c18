package app.property4;

import Ma.a_2;

import ka.i_2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import xa.n_2;

public final class ToCompletable extends Lambda<i_2> implements Function1<Boolean, i_2> {

    public static final ToCompletable INSTANCE = new ToCompletable();

    public ToCompletable() {
        super(1);
    }

    @Override
    public final i_2 invoke(@NotNull Boolean it) {
        // The boolean is ignored, so the same result is returned whether it is true or false.
        return a_2.Q(n_2.n);
    }
}
