/*
 * Forms the last step of the connection chain. It holds the product details fetched earlier, and
 * when invoked with the active subscription purchases it calls the stored two-argument callback
 * with products first and purchases second.
 */
package app.billing;

import kotlin.Unit;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class PurchasesLoadedCallback extends Lambda implements Function1 {
    public final Function2<List<ProductDetails>, List<? extends Purchase>, Unit> callback;
    /**
     * This list is fixed at construction, so each instance delivers the product list from the
     * query that created it.
     */
    public final List<ProductDetails> productDetails;

    public PurchasesLoadedCallback(Function2<? super List<ProductDetails>, ? super List<? extends Purchase>, Unit> callback,
            List<ProductDetails> productDetails) {
        super(1);
        this.callback = (Function2<List<ProductDetails>, List<? extends Purchase>, Unit>) (Function2) callback;
        this.productDetails = productDetails;
    }

    public final void deliver(@NotNull List<? extends Purchase> purchasedSubscriptions) {
        callback.invoke(productDetails, purchasedSubscriptions);
    }

    @Override
    public Object invoke(Object o) {
        deliver((List) o);
        return Unit.INSTANCE;
    }
}
