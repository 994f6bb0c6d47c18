package app.billing;

import Va.t0_2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sb.l_2;
import sb.p_2;

import tb.N_2;

public final class ProductsLoadedCallback extends N_2 implements l_2 {
    public final l_2<String, t0_2> onError;
    public final p_2<List<ProductDetails>, List<? extends Purchase>, t0_2> onConnected;

    public ProductsLoadedCallback(l_2<? super String, t0_2> onError,
            p_2<? super List<ProductDetails>, ? super List<? extends Purchase>, t0_2> onConnected) {
        super(1);
        this.onError = (l_2<String, t0_2>) onError;
        this.onConnected = (p_2<List<ProductDetails>, List<? extends Purchase>, t0_2>) (p_2) onConnected;
    }

    public final void handleProducts(@NotNull List<ProductDetails> availableSubscriptions) {
        SubscriptionBillingManager.INSTANCE.queryActiveSubscriptions(onError,
                new PurchasesLoadedCallback(onConnected, availableSubscriptions));
    }

    @Override
    public Object invoke(Object o) {
        handleProducts((List) o);
        return t0_2.a;
    }
}
