/*
 * Shared callback that does nothing and returns Unit; the defaults helper substitutes it for the
 * denial handler when mask bit 4 is set.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeniedNoOp extends Lambda implements Function0 {
    public static final DeniedNoOp INSTANCE = new DeniedNoOp(0);

    public DeniedNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public DeniedNoOp(int i) {
        super(i);
    }
}
