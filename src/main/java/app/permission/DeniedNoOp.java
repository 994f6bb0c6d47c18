package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class DeniedNoOp extends N_2 implements a_2 {
    /**
     * Substituted when mask bit 4 is set; invoking does nothing.
     */
    public static final DeniedNoOp INSTANCE = new DeniedNoOp(0);

    public DeniedNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public DeniedNoOp(int i) {
        super(i);
    }
}
