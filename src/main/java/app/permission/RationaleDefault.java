/*
 * Shared callback that does nothing and returns Unit; the requester starts with it as its
 * rationale handler until a request supplies another.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RationaleDefault extends Lambda implements Function0 {
    public final static RationaleDefault INSTANCE = new RationaleDefault(0);

    public RationaleDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public RationaleDefault(int i) {
        super(i);
    }
}
