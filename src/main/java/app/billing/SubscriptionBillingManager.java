/*
 * Manages one shared Google Play BillingClient for two subscription products, kept in a static
 * field. connect replaces that client and starts it. ConnectionStateListener then runs product
 * query, purchases query and doOnConnected in turn through ProductsLoadedCallback and
 * PurchasesLoadedCallback. Purchases reported by the client go through onPurchasesUpdated, which
 * hands each one to handlePurchase for acknowledgement. launchPurchaseFlow opens checkout for a
 * chosen product using its first offer token. Each client call is silently skipped while
 * billingClient is null, so connect must run before queries, acknowledgements or purchases do
 * anything.
 */
package app.billing;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

public final class SubscriptionBillingManager {
    /**
     * Static and shared by every caller; connect overwrites it, and the query methods and the
     * disconnect handler read it at call time, so they always use the newest client.
     */
    @Nullable
    public static BillingClient billingClient;
    @NotNull
    public static final String monthlySubId = "monthly_sub";
    @NotNull
    public static final String annualSubId = "annual_sub";
    /**
     * All state is static, so INSTANCE and any other instance act on the same client.
     */
    @NotNull
    public static final SubscriptionBillingManager INSTANCE = new SubscriptionBillingManager(0);
    /**
     * queryProductDetails requests exactly these ids, each as a subs product.
     */
    @NotNull
    public static final String[] productIds = {monthlySubId, annualSubId};

    public SubscriptionBillingManager() {}

    /**
     * Static forwarder to queryProductDetails on the given manager; accessQueryActiveSubscriptions
     * below does the same for the purchases query.
     */
    public static final void accessQueryProductDetails(SubscriptionBillingManager manager, Function1 doOnError,
            Function1 doOnSuccess) {
        manager.queryProductDetails(doOnError, doOnSuccess);
    }

    public static final BillingClient getBillingClient() {
        return billingClient;
    }

    public static final void accessQueryActiveSubscriptions(SubscriptionBillingManager manager, Function1 doOnError,
            Function1 doOnSuccess) {
        manager.queryActiveSubscriptions(doOnError, doOnSuccess);
    }

    // Bit 8 of the mask selects the default purchase-completed callback.
    public static void connectWithDefaults(SubscriptionBillingManager manager, Context context, Function1 doOnError,
            Function2 doOnConnected, Function1 doOnPurchaseCompleted, int mask, Object marker) {
        // Only the 8 bit of mask is tested: mask 8 or 9 picks IgnoringPurchaseCallback.INSTANCE,
        // while mask 0 or 1 passes doOnPurchaseCompleted through unchanged.
        manager.connect(context, doOnError, doOnConnected,
                (mask & 8) != 0 ? IgnoringPurchaseCallback.INSTANCE : doOnPurchaseCompleted);
    }

    /**
     * Code 0 with a non-null list acknowledges each purchase in order. Code 1 shows a short toast
     * and calls no callback. Every other code, and code 0 with a null list, reaches doOnError, for
     * example "Purchase error:\n[code 7] x".
     */
    public static final void onPurchasesUpdated(SubscriptionBillingManager manager, Context context, Function1 doOnError,
            Function1 doOnPurchaseCompleted, BillingResult billingResult, List purchases) {
        String tag = (String) new PurchaseTagName(Reflection.getOrCreateKotlinClass(manager.getClass())).get();
        String debugMessage = billingResult.getDebugMessage();
        if (purchases != null) {
            purchases.size();
        }
        int responseCode = billingResult.getResponseCode();
        // 0: OK, 1: user cancelled
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Each purchase goes through INSTANCE, which works on the static client no matter
                // which manager was passed in.
                INSTANCE.handlePurchase(purchase, doOnPurchaseCompleted, doOnError);
            }
        } else if (responseCode == 1) {
            Toast.makeText(context, "Purchase is cancelled", Toast.LENGTH_SHORT).show();
        } else {
            doOnError.invoke("Purchase error:\n[code " + responseCode + "] " + billingResult.getDebugMessage());
        }
    }

    /**
     * doOnSuccess gets the product list only on code 0, even if the list is empty. Otherwise
     * doOnError gets "Billing client error:\n[code N] " plus the debug message.
     */
    public static final void onProductDetailsResult(Function1 doOnSuccess, Function1 doOnError, BillingResult billingResult,
            List productDetailsList) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            doOnSuccess.invoke(productDetailsList);
        } else {
            doOnError.invoke("Billing client error:\n[code " + responseCode + "] " + billingResult.getDebugMessage());
        }
    }

    /**
     * This works like onProductDetailsResult, but for the owned-purchases query and with the
     * "Getting purchases error" prefix.
     */
    public static final void onPurchasesResult(Function1 doOnSuccess, Function1 doOnError, BillingResult billingResult,
            List purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            doOnSuccess.invoke(purchases);
        } else {
            doOnError.invoke("Getting purchases error:\n[code " + responseCode + "] "
                    + billingResult.getDebugMessage());
        }
    }

    /**
     * doOnSuccess receives the acknowledged Purchase itself. The error text includes the order id,
     * so failures for several purchases can be told apart.
     */
    public static final void onAcknowledgeResult(Function1 doOnSuccess, Purchase purchase, Function1 doOnError,
            BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            doOnSuccess.invoke(purchase);
        } else {
            doOnError.invoke("Handle purchase " + purchase.getOrderId() + " error:\n[code "
                    + billingResult.getResponseCode() + "] " + billingResult.getDebugMessage());
        }
    }

    /**
     * This always builds a fresh client, even when one exists. A ready previous client is ended
     * first, and the new one replaces the static field before its connection starts.
     */
    public final void connect(@NotNull Context context, @NotNull Function1<? super String, Unit> doOnError,
            @NotNull Function2<? super List<ProductDetails>, ? super List<? extends Purchase>, Unit> doOnConnected,
            @NotNull Function1<? super Purchase, Unit> doOnPurchaseCompleted) {
        String tag = (String) new ConnectTagName(Reflection.getOrCreateKotlinClass(SubscriptionBillingManager.class)).get();

        BillingClient currentClient = billingClient;
        if (currentClient != null) {
            currentClient.getConnectionState();
        }

        ConnectionStateListener stateListener = new ConnectionStateListener(doOnError, doOnConnected);

        // The listener captures this call's context and callbacks, so purchases reported later by
        // this client use them and not those of any later connect.
        PurchasesUpdatedListener onPurchasesUpdated = (billingResult, purchases) ->
                onPurchasesUpdated(this, context, doOnError, doOnPurchaseCompleted, billingResult, purchases);

        BillingClient readyClient = billingClient;
        // Only a client reporting isReady is ended; one still connecting is just replaced in the
        // field.
        if (readyClient != null && readyClient.isReady()) {
            BillingClient previousClient = billingClient;
            if (previousClient != null) {
                previousClient.endConnection();
            }
        }

        BillingClient.Builder mBillingClientBuilder = BillingClient.newBuilder(context);
        mBillingClientBuilder.setListener(onPurchasesUpdated);

        BillingClient client = mBillingClientBuilder.enablePendingPurchases().build();
        // The field is set before startConnection, so the chain that the state listener starts,
        // which reads billingClient, queries this new client.
        billingClient = client;
        if (client != null) {
            client.startConnection(stateListener);
        }
    }

    /**
     * Ends the connection but leaves billingClient set, so the field still points at this client
     * afterwards.
     */
    public final void disconnect() {
        BillingClient client = billingClient;
        if (client != null) {
            client.endConnection();
        }
    }

    /**
     * Builds one subs-type entry per id in productIds, so the request holds two entries,
     * monthly_sub and annual_sub. The reply is routed through onProductDetailsResult.
     */
    public final void queryProductDetails(Function1<? super String, Unit> doOnError,
            Function1<? super List<ProductDetails>, Unit> doOnSuccess) {
        String[] ids = productIds;
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>(ids.length);
        for (String productId : ids) {
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(productId);
            productBuilder.setProductType("subs");
            productList.add(productBuilder.build());
        }

        QueryProductDetailsParams productDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        BillingClient client = billingClient;
        if (client != null) {
            client.queryProductDetailsAsync(productDetailsParams, (billingResult, productDetailsList) ->
                    onProductDetailsResult(doOnSuccess, doOnError, billingResult, productDetailsList));
        }
    }

    /**
     * Asks the client for the user's owned subs-type purchases; the reply reaches doOnSuccess only
     * with code 0.
     */
    public final void queryActiveSubscriptions(Function1<? super String, Unit> doOnError,
            Function1<? super List<? extends Purchase>, Unit> doOnSuccess) {
        QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
        paramsBuilder.setProductType("subs");
        QueryPurchasesParams params = paramsBuilder.build();

        PurchasesResponseListener listener = (billingResult, purchases) ->
                onPurchasesResult(doOnSuccess, doOnError, billingResult, purchases);
        BillingClient client = billingClient;
        if (client != null) {
            client.queryPurchasesAsync(params, listener);
        }
    }

    /**
     * Acknowledges a purchase only when its state is 1 and it is not yet acknowledged. A pending
     * or already acknowledged purchase triggers neither the success nor the error callback.
     */
    public final void handlePurchase(Purchase purchase, Function1<? super Purchase, Unit> doOnSuccess,
            Function1<? super String, Unit> doOnError) {
        String tag = (String) new AcknowledgeTagName(Reflection.getOrCreateKotlinClass(SubscriptionBillingManager.class)).get();

        purchase.getPurchaseState();
        purchase.getOrderId();

        // The listener is built up front but only registered inside the acknowledge branch below.
        AcknowledgePurchaseResponseListener onPurchaseListener = billingResult ->
                onAcknowledgeResult(doOnSuccess, purchase, doOnError, billingResult);
        int purchaseState = purchase.getPurchaseState();

        // 1: purchased
        if (purchaseState == 1 && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder();
            // The purchase token tells the store which purchase to mark as acknowledged.
            paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
            AcknowledgePurchaseParams acknowledgePurchaseParams = paramsBuilder.build();

            BillingClient client = billingClient;
            if (client != null) {
                client.acknowledgePurchase(acknowledgePurchaseParams, onPurchaseListener);
            }
        }
    }

    /**
     * The first subscription offer's token is used. With no offer details the builder gets no
     * offer token, and a non-null offer list must hold at least one entry because get(0) is read
     * directly.
     */
    public final void launchPurchaseFlow(@NotNull Activity activity, @NotNull ProductDetails selectedProduct,
            @NotNull Function1<? super String, Unit> doOnError) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProduct.getSubscriptionOfferDetails();

        ProductDetails.SubscriptionOfferDetails firstOffer;
        String baseSubscriptionPlanId;
        if (offerDetails != null && (firstOffer = offerDetails.get(0)) != null) {
            baseSubscriptionPlanId = firstOffer.getOfferToken();
        } else {
            baseSubscriptionPlanId = null;
        }

        BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(selectedProduct);
        if (baseSubscriptionPlanId != null) {
            productParamsBuilder.setOfferToken(baseSubscriptionPlanId);
        }

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = CollectionsKt.listOf(productParamsBuilder.build());

        BillingFlowParams billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

        BillingClient client = billingClient;
        if (client != null) {
            // Only the immediate launch result is checked here. The purchase outcome arrives later
            // through the listener set in connect, which routes it to onPurchasesUpdated.
            BillingResult billingResult = client.launchBillingFlow(activity, billingFlowParams);
            int responseCode = billingResult.getResponseCode();
            if (responseCode != 0) {
                doOnError.invoke("Billing client error:\n[code " + responseCode + "] "
                        + billingResult.getDebugMessage());
            }
        }
    }

    /**
     * INSTANCE is created through this constructor; like the no-argument one, it sets no state.
     */
    public SubscriptionBillingManager(int i) {}
}
