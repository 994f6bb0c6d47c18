/*
 * A provider whose get delegates to OptionalProvider.a on every call; neither constructor does
 * anything, and the int argument is ignored.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class l_2 implements Provider {
    @Override
    public final Object get() {
        return OptionalProvider.a();
    }

    public l_2() {
    }

    public l_2(int i) {
    }
}
