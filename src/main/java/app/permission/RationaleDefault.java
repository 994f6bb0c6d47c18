package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class RationaleDefault extends N_2 implements a_2 {
    /**
     * Initial onRationale until the first requestPermissions call; invoking does nothing.
     */
    public final static RationaleDefault INSTANCE = new RationaleDefault(0);

    public RationaleDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public RationaleDefault(int i) {
        super(i);
    }
}
