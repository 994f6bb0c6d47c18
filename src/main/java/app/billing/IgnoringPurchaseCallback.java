package app.billing;

import Va.t0_2;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.N_2;

// Default purchase-completed callback that does nothing.
public final class IgnoringPurchaseCallback extends N_2 implements l_2 {
    public static final IgnoringPurchaseCallback INSTANCE = new IgnoringPurchaseCallback(1);

    public IgnoringPurchaseCallback() {
        super(1);
    }

    public final void ignorePurchase(@NotNull Purchase it) {
    }

    @Override
    public Object invoke(Object o) {
        ignorePurchase((Purchase) o);
        return t0_2.a;
    }

    public IgnoringPurchaseCallback(int arity) {
        super(arity);
    }
}
