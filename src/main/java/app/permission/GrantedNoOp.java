package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class GrantedNoOp extends N_2 implements a_2 {
    /**
     * Substituted when mask bit 2 is set; invoking does nothing.
     */
    public static final GrantedNoOp INSTANCE = new GrantedNoOp(0);

    public GrantedNoOp() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public GrantedNoOp(int i) {
        super(i);
    }
}
