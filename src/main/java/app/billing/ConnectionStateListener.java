/*
 * Handles the result of starting the billing connection for SubscriptionBillingManager. On
 * response code 0 it asks the manager for the subscription product details. It hands over a
 * ProductsLoadedCallback, which then starts the active-purchases query and finally calls
 * doOnConnected with both lists. Any other code reaches doOnError as a formatted message. When the
 * service drops, it restarts whatever client the manager holds at that moment and reuses this same
 * listener, so the whole chain runs again after a successful reconnect.
 */
package app.billing;

import kotlin.Unit;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

public final class ConnectionStateListener implements BillingClientStateListener {
    public final Function1<String, Unit> doOnError;
    public final Function2<List<ProductDetails>, List<? extends Purchase>, Unit> doOnConnected;

    public ConnectionStateListener(Function1<? super String, Unit> doOnError,
            Function2<? super List<ProductDetails>, ? super List<? extends Purchase>, Unit> doOnConnected) {
        // The casts only narrow the wildcard parameter types so the stored callbacks can be called
        // with exact list types; the objects themselves are kept as passed.
        this.doOnError = (Function1<String, Unit>) doOnError;
        this.doOnConnected = (Function2<List<ProductDetails>, List<? extends Purchase>, Unit>) (Function2) doOnConnected;
    }

    @Override
    public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            SubscriptionBillingManager manager = SubscriptionBillingManager.INSTANCE;
            Function1<String, Unit> onError = doOnError;
            // The one error callback is shared by the product query and, through the chain, the
            // later purchases query.
            manager.queryProductDetails(onError, new ProductsLoadedCallback(onError, doOnConnected));
        } else {
            // For example code 3 with debug message "x" produces "Billing client error:\n[code 3]
            // x".
            doOnError.invoke("Billing client error:\n[code " + responseCode + "] " + billingResult.getDebugMessage());
        }
    }

    // Reconnects the current client whenever the service disconnects.
    @Override
    public void onBillingServiceDisconnected() {
        String tag = (String) new ReconnectTagName(Reflection.getOrCreateKotlinClass(ConnectionStateListener.class)).get();
        BillingClient client = SubscriptionBillingManager.getBillingClient();
        if (client != null) {
            client.startConnection(this);
        }
    }
}
