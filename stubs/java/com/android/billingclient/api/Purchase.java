// Part of the stand-in for Google Play Billing (see BillingClient.java): no store here; answers unpaid.
// A Purchase is made only for a product a test marked with BillingClient.setPurchasedForTest.
package com.android.billingclient.api;

public class Purchase {
    // As in Purchase.PurchaseState
    static final int PURCHASED = 1;

    private final String productId;
    private final boolean acknowledged;

    Purchase(String productId, boolean acknowledged) {
        this.productId = productId;
        this.acknowledged = acknowledged;
    }

    static String tokenFor(String productId) {
        return "token-" + productId;
    }

    public int getPurchaseState() {
        return PURCHASED;
    }

    public String getOrderId() {
        return "order-" + productId;
    }

    public String getPurchaseToken() {
        return tokenFor(productId);
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
