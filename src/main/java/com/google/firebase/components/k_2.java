/*
 * A deferred handler that passes each provider it is given straight to OptionalProvider.c; neither
 * constructor does anything, and the int argument is ignored.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class k_2 implements Deferred.DeferredHandler {
    @Override
    public final void handle(Provider provider) {
        OptionalProvider.c(provider);
    }

    public k_2() {
    }

    public k_2(int i) {
    }
}
