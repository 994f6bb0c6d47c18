/*
 * Shared callback that does nothing and returns Unit; the defaults helper substitutes it for the
 * rationale handler when mask bit 8 is set.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RationaleNoOp extends Lambda implements Function0 {
    public static final RationaleNoOp INSTANCE = new RationaleNoOp(0);

    public RationaleNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public RationaleNoOp(int i) {
        super(i);
    }
}
