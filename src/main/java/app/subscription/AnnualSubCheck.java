/*
 * Reports whether the product list contains a product whose id is annual_sub; a null or empty list
 * gives false. SubscriptionViewModel uses the shared INSTANCE both to seed hasAnnualSubscription
 * and again on every list change.
 */
package app.subscription;

import com.android.billingclient.api.ProductDetails;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AnnualSubCheck extends Lambda<Boolean> implements Function1<List<ProductDetails>, Boolean> {
    static final AnnualSubCheck INSTANCE = new AnnualSubCheck();

    AnnualSubCheck() {
        super(1);
    }

    @NotNull
    public final Boolean invoke(@Nullable List<ProductDetails> availableSubscriptions) {
        boolean hasAnnualPlan = false;
        if (!(availableSubscriptions == null || availableSubscriptions.isEmpty())) {
            final Iterator<ProductDetails> itr = availableSubscriptions.iterator();
            while (itr.hasNext()) {
                // areEqual tolerates a null id. The loop stops at the first match, so
                // [monthly_sub, annual_sub] returns true after checking two items.
                if (Intrinsics.areEqual(itr.next().getProductId(),
                        "annual_sub")) {
                    hasAnnualPlan = true;
                    break;
                }
            }
        }
        return hasAnnualPlan;
    }
}
