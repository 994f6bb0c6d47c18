package app.billing;

import Va.t0_2;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sb.l_2;
import sb.p_2;

import tb.N_2;

public final class PurchasesLoadedCallback extends N_2 implements l_2 {
    public final p_2<List<ProductDetails>, List<? extends Purchase>, t0_2> callback;
    public final List<ProductDetails> productDetails;

    public PurchasesLoadedCallback(p_2<? super List<ProductDetails>, ? super List<? extends Purchase>, t0_2> callback,
            List<ProductDetails> productDetails) {
        super(1);
        this.callback = (p_2<List<ProductDetails>, List<? extends Purchase>, t0_2>) (p_2) callback;
        this.productDetails = productDetails;
    }

    public final void deliver(@NotNull List<? extends Purchase> purchasedSubscriptions) {
        callback.Y(productDetails, purchasedSubscriptions);
    }

    @Override
    public Object invoke(Object o) {
        deliver((List) o);
        return t0_2.a;
    }
}
