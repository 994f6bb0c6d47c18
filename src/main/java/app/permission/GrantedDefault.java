package app.permission;

import Va.t0_2;

import sb.a_2;

import tb.N_2;

public final class GrantedDefault extends N_2 implements a_2 {
    /**
     * Initial onGranted until the first requestPermissions call; invoking does nothing.
     */
    public final static GrantedDefault INSTANCE = new GrantedDefault(0);

    public GrantedDefault() {
        super(0);
    }

    public final void run() {}

    // Do nothing
    @Override
    public Object invoke() {
        return t0_2.a;
    }

    public GrantedDefault(int i) {
        super(i);
    }
}
