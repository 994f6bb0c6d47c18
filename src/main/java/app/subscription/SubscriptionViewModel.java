/*
 * Holds subscription screen state: the available store products and the user's purchases as
 * LiveData, one-shot navigation, message and selected-product events, and a preferences flag set
 * on purchase. setSubscriptions posts both lists. hasMonthlySubscription and hasAnnualSubscription
 * derive Boolean LiveData from the product list. The select methods look up a product in the
 * list's current value and emit it.
 */
package app.subscription;

import app.preferences.AppPreferences;
import livedata.SingleLiveEvent;
import base.BaseViewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

import navigation.Navigation;
import navigation.Screen;

import kotlin.jvm.functions.Function1;

public final class SubscriptionViewModel extends BaseViewModel implements LifecycleObserver {
    @NonNull public final AppPreferences preferences;

    /**
     * One-shot events consumed by the screen; selectedProduct carries the plan picked by
     * selectMonthlyPlan or selectAnnualPlan.
     */
    @NonNull public final SingleLiveEvent<Navigation> navigationEvents = new SingleLiveEvent<>();
    @NonNull public final SingleLiveEvent<String> messages = new SingleLiveEvent<>();
    @NonNull public final SingleLiveEvent<ProductDetails> selectedProduct = new SingleLiveEvent<>();

    @NonNull
    public final MutableLiveData<List<ProductDetails>> availableSubs =
            new MutableLiveData<>();
    /**
     * Same object as availableSubs, typed as read-only LiveData; the derived streams and plan
     * selection read through it.
     */
    @NonNull public final LiveData<List<ProductDetails>> availableSubsLive = availableSubs;

    @NonNull
    public final MutableLiveData<List<Purchase>> purchasedSubs = new MutableLiveData<>();
    @NonNull public final LiveData<List<Purchase>> purchasedSubsLive = purchasedSubs;

    public SubscriptionViewModel(@NonNull final AppPreferences preferences) {
        this.preferences = preferences;
    }

    @NonNull
    public final SingleLiveEvent<Navigation> getNavigationEvents() {
        return navigationEvents;
    }

    @NonNull
    public final SingleLiveEvent<String> getMessages() {
        return messages;
    }

    @NonNull
    public final SingleLiveEvent<ProductDetails> getSelectedProduct() {
        return selectedProduct;
    }

    @NonNull
    public final LiveData<Boolean> hasMonthlySubscription() {
        LiveData<List<ProductDetails>> liveData = availableSubsLive;
        Function1<List<ProductDetails>, Boolean> mapper = MonthlySubCheck.INSTANCE;
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        // Seeded at once, so a value exists before any source update; a null list (nothing
        // delivered yet) maps to false.
        result.setValue(mapper.invoke(liveData.getValue()));
        result.addSource(liveData, new ObserverAdapter(new MonthlyListObserver(result, mapper)));

        return result;
    }

    @NonNull
    public final LiveData<Boolean> hasAnnualSubscription() {
        LiveData<List<ProductDetails>> liveData = availableSubsLive;
        Function1<List<ProductDetails>, Boolean> mapper = AnnualSubCheck.INSTANCE;
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        result.setValue(mapper.invoke(liveData.getValue()));
        result.addSource(liveData, new ObserverAdapter(new AnnualListObserver(result, mapper)));

        return result;
    }

    public final void setSubscriptions(@NonNull final List<ProductDetails> availableSubscriptions,
                          @NonNull final List<? extends Purchase> purchasedSubscriptions) {
        // postValue may be called from any thread but delivers later, so getValue right after this
        // call can still return the old lists.
        availableSubs.postValue(availableSubscriptions);
        purchasedSubs.postValue((List<Purchase>) purchasedSubscriptions);
    }

    public final void showManageScreen() {
        // setValue here requires the main thread, unlike the postValue in goBack and
        // onPurchaseCompleted.
        navigationEvents.setValue(new Navigation(Screen.SCREEN_SUBSCRIPTION_MANAGE));
    }

    public final void onPurchaseCompleted(@NonNull final Purchase purchase) {
        // The purchased flag is written before the back navigation is posted.
        preferences.setSubscriptionPurchased(true);
        navigationEvents.postValue(new Navigation(Screen.GO_BACK));
    }

    public final void goBack() {
        navigationEvents.postValue(new Navigation(Screen.GO_BACK));
    }

    public final void openManageScreen() {
        navigationEvents.setValue(new Navigation(Screen.SCREEN_SUBSCRIPTION_MANAGE));
    }

    public final void selectMonthlyPlan() {
        // Null until the first list posted by setSubscriptions is delivered; in that case no event
        // is emitted.
        final List<ProductDetails> products = availableSubsLive.getValue();
        if (products != null) {
            // Calling equals on the literal means a product with a null id simply fails to match;
            // if no product matches, selectedProduct stays unchanged.
            final ProductDetails product = products.stream()
                    .filter(p -> "monthly_sub".equals(p.getProductId()))
                    .findFirst().orElse(null);
            if (product != null) {
                selectedProduct.setValue(product);
            }
        }
    }

    public final void selectAnnualPlan() {
        // Same lookup as selectMonthlyPlan, for the annual_sub id.
        final List<ProductDetails> products = availableSubsLive.getValue();
        if (products != null) {
            final ProductDetails product = products.stream()
                    .filter(p -> "annual_sub".equals(p.getProductId()))
                    .findFirst().orElse(null);
            if (product != null) {
                selectedProduct.setValue(product);
            }
        }
    }

}
