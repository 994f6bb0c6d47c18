/*
 * A provider whose get returns an empty immutable set on every call; neither constructor does
 * anything, and the int argument is ignored.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class e_2 implements Provider {
    @Override
    public final Object get() {
        return Collections.emptySet();
    }

    public e_2() {
    }

    public e_2(int i) {
    }
}
