package app.billing;

import Va.t0_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import sb.l_2;
import sb.p_2;

import tb.m0_2;

public final class ConnectionStateListener implements BillingClientStateListener {
    public final l_2<String, t0_2> doOnError;
    public final p_2<List<ProductDetails>, List<? extends Purchase>, t0_2> doOnConnected;

    public ConnectionStateListener(l_2<? super String, t0_2> doOnError,
            p_2<? super List<ProductDetails>, ? super List<? extends Purchase>, t0_2> doOnConnected) {
        this.doOnError = (l_2<String, t0_2>) doOnError;
        this.doOnConnected = (p_2<List<ProductDetails>, List<? extends Purchase>, t0_2>) (p_2) doOnConnected;
    }

    @Override
    public void onBillingSetupFinished(@NotNull BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            SubscriptionBillingManager manager = SubscriptionBillingManager.INSTANCE;
            l_2<String, t0_2> onError = doOnError;
            manager.queryProductDetails(onError, new ProductsLoadedCallback(onError, doOnConnected));
        } else {
            doOnError.invoke("Billing client error:\n[code " + responseCode + "] " + billingResult.getDebugMessage());
        }
    }

    // Reconnects the current client whenever the service disconnects.
    @Override
    public void onBillingServiceDisconnected() {
        String tag = (String) new ReconnectTagName(m0_2.d(ConnectionStateListener.class)).get();
        BillingClient client = SubscriptionBillingManager.getBillingClient();
        if (client != null) {
            client.startConnection(this);
        }
    }
}
