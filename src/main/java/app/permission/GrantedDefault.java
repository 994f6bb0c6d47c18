/*
 * Shared callback that does nothing and returns Unit; the requester starts with it as its granted
 * handler until a request supplies another.
 */
package app.permission;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GrantedDefault extends Lambda implements Function0 {
    public final static GrantedDefault INSTANCE = new GrantedDefault(0);

    public GrantedDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public GrantedDefault(int i) {
        super(i);
    }
}
