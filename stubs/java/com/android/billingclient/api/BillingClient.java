// Stand-in for Google Play Billing (com.android.billingclient:billing 5.1.0): no store here; answers unpaid.
// The client connects at once (OK), lists the products asked for, reports no purchases, and launchBillingFlow buys
// nothing (it answers USER_CANCELED). Only a test's own call to setPurchasedForTest makes a product count as bought.
// Answers come on the calling thread. Only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared map of test purchases backs every client the builder makes, so a purchase set in one
 * test is seen by all clients until clearPurchasesForTest. Each client keeps its own connection
 * state, and its queries, acknowledgements and billing flows answer SERVICE_DISCONNECTED unless
 * startConnection has run and endConnection has not.
 */
public abstract class BillingClient {

    // Response codes, as in BillingClient.BillingResponseCode
    static final int SERVICE_DISCONNECTED = -1;
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int ITEM_NOT_OWNED = 8;

    // Connection states, as in BillingClient.ConnectionState
    static final int DISCONNECTED = 0;
    static final int CONNECTED = 2;
    static final int CLOSED = 3;

    // Product id -> acknowledged. Filled only by setPurchasedForTest.
    private static final Map<String, Boolean> purchasedForTest = new LinkedHashMap<>();

    public BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * FOR TESTS ONLY; the app never calls it. From now on the product counts as bought: queryPurchasesAsync and
     * launchBillingFlow report a purchased (state 1), unacknowledged Purchase for it, until acknowledgePurchase
     * marks it acknowledged. Nothing else makes this stand-in report a purchase.
     */
    public static void setPurchasedForTest(String productId) {
        synchronized (purchasedForTest) {
            purchasedForTest.put(productId, Boolean.FALSE);
        }
    }

    /** FOR TESTS ONLY; the app never calls it. Forgets every purchase set by setPurchasedForTest. */
    public static void clearPurchasesForTest() {
        synchronized (purchasedForTest) {
            purchasedForTest.clear();
        }
    }

    public abstract int getConnectionState();

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static Purchase purchaseFor(String productId) {
        synchronized (purchasedForTest) {
            Boolean acknowledged = purchasedForTest.get(productId);
            return acknowledged == null ? null : new Purchase(productId, acknowledged);
        }
    }

    private static List<Purchase> purchases() {
        synchronized (purchasedForTest) {
            List<Purchase> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> e : purchasedForTest.entrySet()) {
                list.add(new Purchase(e.getKey(), e.getValue()));
            }
            return list;
        }
    }

    private static boolean acknowledge(String purchaseToken) {
        synchronized (purchasedForTest) {
            for (Map.Entry<String, Boolean> e : purchasedForTest.entrySet()) {
                if (Purchase.tokenFor(e.getKey()).equals(purchaseToken)) {
                    e.setValue(Boolean.TRUE);
                    return true;
                }
            }
            return false;
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        /**
         * The context is ignored here, while the library's client uses it to reach the Play Store
         * service.
         */
        Builder(Context context) {
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new StandInClient(listener);
        }
    }

    private static final class StandInClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private int state = DISCONNECTED;

        StandInClient(PurchasesUpdatedListener purchasesUpdatedListener) {
            this.purchasesUpdatedListener = purchasesUpdatedListener;
        }

        private static BillingResult disconnected() {
            return result(SERVICE_DISCONNECTED, "Service disconnected.");
        }

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public boolean isReady() {
            return state == CONNECTED;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            if (state == CLOSED) {
                listener.onBillingSetupFinished(result(SERVICE_DISCONNECTED,
                        "Client was already closed and can't be reused."));
                return;
            }
            state = CONNECTED;
            listener.onBillingSetupFinished(result(OK, ""));
        }

        @Override
        public void endConnection() {
            state = CLOSED;
        }

        @Override
        public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> list = new ArrayList<>();
            if (!isReady()) {
                listener.onProductDetailsResponse(disconnected(), list);
                return;
            }
            for (QueryProductDetailsParams.Product product : params.productList()) {
                list.add(new ProductDetails(product.productId(), product.productType()));
            }
            listener.onProductDetailsResponse(result(OK, ""), list);
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!isReady()) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            // The params are ignored, so every test purchase comes back whatever product type was
            // asked for, unlike the library, which lists only purchases of that type.
            listener.onQueryPurchasesResponse(result(OK, ""), purchases());
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!isReady()) {
                listener.onAcknowledgePurchaseResponse(disconnected());
            } else if (acknowledge(params.getPurchaseToken())) {
                listener.onAcknowledgePurchaseResponse(result(OK, ""));
            } else {
                listener.onAcknowledgePurchaseResponse(result(ITEM_NOT_OWNED, "Item not owned."));
            }
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return disconnected();
            }
            List<Purchase> bought = new ArrayList<>();
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList()) {
                Purchase purchase = purchaseFor(p.productDetails().getProductId());
                if (purchase != null) {
                    bought.add(purchase);
                }
            }
            if (bought.isEmpty()) {
                return result(USER_CANCELED, "No store here; nothing was bought.");
            }
            // The listener runs before launchBillingFlow returns, while the library reports
            // purchases to it later, once the user has finished the purchase screen.
            purchasesUpdatedListener.onPurchasesUpdated(result(OK, ""), bought);
            return result(OK, "");
        }
    }
}
