/*
 * Forms the second step of the connection chain. It receives the product details the manager
 * fetched and then starts the active-subscriptions query. It hands that query a
 * PurchasesLoadedCallback carrying those details forward, so onConnected later gets both lists
 * together. Errors from the purchases query go to onError.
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

public final class ProductsLoadedCallback extends Lambda implements Function1 {
    public final Function1<String, Unit> onError;
    public final Function2<List<ProductDetails>, List<? extends Purchase>, Unit> onConnected;

    public ProductsLoadedCallback(Function1<? super String, Unit> onError,
            Function2<? super List<ProductDetails>, ? super List<? extends Purchase>, Unit> onConnected) {
        super(1);
        this.onError = (Function1<String, Unit>) onError;
        this.onConnected = (Function2<List<ProductDetails>, List<? extends Purchase>, Unit>) (Function2) onConnected;
    }

    public final void handleProducts(@NotNull List<ProductDetails> availableSubscriptions) {
        SubscriptionBillingManager.INSTANCE.queryActiveSubscriptions(onError,
                new PurchasesLoadedCallback(onConnected, availableSubscriptions));
    }

    @Override
    public Object invoke(Object o) {
        // The product list is passed on as delivered, including when it is empty.
        handleProducts((List) o);
        return Unit.INSTANCE;
    }
}
