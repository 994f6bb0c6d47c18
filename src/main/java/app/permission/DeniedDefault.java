/*
 * Shared callback that does nothing and returns Unit; the requester starts with it as its denial
 * handler until a request supplies another.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeniedDefault extends Lambda implements Function0 {
    public static final DeniedDefault INSTANCE = new DeniedDefault(0);

    public DeniedDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public DeniedDefault(int i) {
        super(i);
    }
}
