/*
 * Implements a Function1 that accepts a Purchase and returns Unit without acting on it.
 * connectWithDefaults passes the shared INSTANCE when its mask has the 8 bit set.
 */
package app.billing;

import kotlin.Unit;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default purchase-completed callback that does nothing.
public final class IgnoringPurchaseCallback extends Lambda implements Function1 {
    public static final IgnoringPurchaseCallback INSTANCE = new IgnoringPurchaseCallback(1);

    public IgnoringPurchaseCallback() {
        super(1);
    }

    public final void ignorePurchase(@NotNull Purchase it) {
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Purchase throws ClassCastException here.
        ignorePurchase((Purchase) o);
        return Unit.INSTANCE;
    }

    public IgnoringPurchaseCallback(int arity) {
        super(arity);
    }
}
