/*
 * Shared callback that does nothing and returns Unit; the defaults helper substitutes it for the
 * granted handler when mask bit 2 is set.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GrantedNoOp extends Lambda implements Function0 {
    public static final GrantedNoOp INSTANCE = new GrantedNoOp(0);

    public GrantedNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public GrantedNoOp(int i) {
        super(i);
    }
}
