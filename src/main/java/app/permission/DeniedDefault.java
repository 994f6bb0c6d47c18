package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class DeniedDefault extends N_2 implements a_2 {
    /**
     * Initial onDenied until the first requestPermissions call; invoking does nothing.
     */
    public static final DeniedDefault INSTANCE = new DeniedDefault(0);

    public DeniedDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public DeniedDefault(int i) {
        super(i);
    }
}
