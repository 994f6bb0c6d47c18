/*
 * Source callback for SubscriptionViewModel.hasMonthlySubscription. Every product list the source
 * emits goes through the mapper (MonthlySubCheck there), and the resulting Boolean is written into
 * the result MediatorLiveData. ObserverAdapter wraps this callback so LiveData can call it.
 */
package app.subscription;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MonthlyListObserver extends Lambda<Unit> implements Function1<List<ProductDetails>, Unit> {
    @NonNull
    private final MediatorLiveData<Boolean> result;
    @NonNull
    private final Function1<List<ProductDetails>, Boolean> mapper;

    MonthlyListObserver(@NonNull MediatorLiveData<Boolean> result,
                           @NonNull Function1<? super List<ProductDetails>, Boolean> mapper) {
        super(1);
        this.result = result;
        this.mapper = (Function1<List<ProductDetails>, Boolean>) mapper;
    }

    private void postMappedResult(List<ProductDetails> t) {
        // setValue delivers synchronously and must run on the main thread, where LiveData calls
        // source observers.
        result.setValue(mapper.invoke(t));
    }

    public Unit invoke(List<ProductDetails> t) {
        postMappedResult(t);
        return Unit.INSTANCE;
    }

}
