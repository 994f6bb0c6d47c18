package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class RationaleNoOp extends N_2 implements a_2 {
    /**
     * Substituted when mask bit 8 is set; invoking does nothing.
     */
    public static final RationaleNoOp INSTANCE = new RationaleNoOp(0);

    public RationaleNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public RationaleNoOp(int i) {
        super(i);
    }
}
