/*
 * Drives a property search screen. Query text from the view goes through onQueryChanged to the
 * interactor, and the interactor's observeQuery stream is debounced, turned into address searches
 * and published as addressList items. Picking an address loads its properties into propertyList,
 * and picking a property saves it through the interactor and then emits a navigation event to
 * screen. A shared errorState pair of visible flag and text carries the status messages set by
 * showError, while errorMessage carries failure texts; the mediator getters derive display flags
 * from both. The query subscription lives in disposable, while loads and saves go into
 * getDisposables(), which every query emission disposes.
 */
package app.property.search;

import kotlin.text.StringsKt;

import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Pair;
import kotlin.Unit;

import adapter.Item;
import adapter.ItemAdapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.agent.Property;
import app.agent.PropertyAddress;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.errors.ErrorMessageProvider;

import base.BaseViewModel;
import event.Event;

import app.property.search2.PropertySearchContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import app.mapper.PropertyMapper;

import navigation.Navigation;
import navigation.Screen;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.functions.Function0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel of the property search screen.
 */
public final class PropertySearchViewModel extends BaseViewModel implements LifecycleObserver {
    @NotNull
    public final PropertySearchContract interactor;
    @NotNull
    public final LiveData<ArrayList<Item>> propertyListLive;
    @NotNull
    public final ErrorMessageProvider resources;
    @NotNull
    public final MutableLiveData<ArrayList<Item>> propertyList;
    @NotNull
    public final LiveData<ArrayList<Item>> addressListLive;
    @NotNull
    public final MutableLiveData<ArrayList<Item>> addressList;
    /**
     * Receives TRUE when an address's properties load successfully.
     */
    @NotNull
    public final LiveData<Event<Boolean>> loadingEventLive;
    @NotNull
    public final MutableLiveData<Event<Boolean>> loadingEvent;
    /**
     * Carries the navigation to screen after a successful save.
     */
    @NotNull
    public final LiveData<Event<Navigation>> navigationEventLive;
    @NotNull
    public final MutableLiveData<Event<Navigation>> navigationEvent;
    @NotNull
    public final LiveData<String> queryTextLive;
    /**
     * Holds the last text accepted by onQueryChanged, or an address's text set by a click; each
     * new text is compared against it so repeats are dropped.
     */
    @NotNull
    public final MutableLiveData<String> queryText;
    /**
     * One-shot message pairs that the error provider builds from a failed save.
     */
    @NotNull
    public final LiveData<Event<Pair<String, String>>> messageEventLive;
    @NotNull
    public final MutableLiveData<Event<Pair<String, String>>> messageEvent;
    @NotNull
    public final LiveData<String> errorMessageLive;
    /**
     * Holds failure texts from the error provider. showError resets it to the empty string, which
     * hasNoResults reads as no message.
     */
    @NotNull
    public final MutableLiveData<String> errorMessage;
    /**
     * A pair of shown flag and text: showError sets (true, text) and clearErrorState sets (false,
     * ""). It starts with no value, so mediators built on it emit nothing until one of those runs.
     */
    @NotNull
    public final MutableLiveData<Pair<Boolean, String>> errorState;
    @NotNull
    public final ItemAdapter itemClickListener;
    /**
     * Holds only the query stream subscription. It is not final because onQueryChanged replaces it
     * with a new container once it has been disposed.
     */
    @NotNull
    public CompositeDisposable disposable;
    /**
     * Destination of the navigation event sent after a property save succeeds. It defaults to the
     * photo gallery screen and can be changed through setScreen.
     */
    @NotNull
    public Screen screen;

    public PropertySearchViewModel(@NotNull ErrorMessageProvider errorMessageProvider, @NotNull PropertySearchContract propertySearchContract) {
        super();
        Intrinsics.checkNotNullParameter(errorMessageProvider, "resourcesProvider");
        Intrinsics.checkNotNullParameter(propertySearchContract, "interactor");
        this.resources = errorMessageProvider;
        this.interactor = propertySearchContract;
        this.disposable = new CompositeDisposable();
        // Each Mutable field and its LiveData twin are the same object: the class writes through
        // the mutable one and the view reads the other.
        MutableLiveData<Event<Navigation>> navigationData = new MutableLiveData<>();
        this.navigationEvent = navigationData;
        this.navigationEventLive = navigationData;
        MutableLiveData<Event<Pair<String, String>>> messageData = new MutableLiveData<>();
        this.messageEvent = messageData;
        this.messageEventLive = messageData;
        MutableLiveData<Event<Boolean>> loadingData = new MutableLiveData<>();
        this.loadingEvent = loadingData;
        this.loadingEventLive = loadingData;
        this.errorState = new MutableLiveData<>();
        MutableLiveData<String> queryData = new MutableLiveData<>();
        this.queryText = queryData;
        this.queryTextLive = queryData;
        MutableLiveData<String> errorData = new MutableLiveData<>();
        this.errorMessage = errorData;
        this.errorMessageLive = errorData;
        MutableLiveData<ArrayList<Item>> addressData = new MutableLiveData<>();
        this.addressList = addressData;
        this.addressListLive = addressData;
        MutableLiveData<ArrayList<Item>> propertyData = new MutableLiveData<>();
        this.propertyList = propertyData;
        this.propertyListLive = propertyData;
        // One click handler serves both lists. An address item puts its text into queryText
        // directly, bypassing onQueryChanged so the interactor is not told, and then loads that
        // address's properties. A property item is saved and navigated to, and any other item is
        // ignored.
        this.itemClickListener = new ItemAdapter() {
            @Override
            public void onItemClick(@NotNull Object obj) {
                Intrinsics.checkNotNullParameter(obj, "item");
                if (obj instanceof PropertyAddress) {
                    PropertySearchViewModel.this.queryText.setValue(((PropertyAddress) obj).text);
                    PropertySearchViewModel.this.loadAddressProperties((PropertyAddress) obj);
                } else if (obj instanceof Property) {
                    PropertySearchViewModel.this.loadProperty((Property) obj);
                }
            }

            @Override
            public void onItemLongClick(@NotNull Object obj) {
                // Long clicks fall back to the interface's default implementation.
                ItemAdapter.DefaultImpls.onItemLongClick(this, obj);
            }
        };
        this.screen = Screen.SCREEN_PROPERTY_PHOTO_GALLERY;
        // Started last, so every field that the stream's callbacks touch is already assigned.
        observeQueries();
    }

    /**
     * Lets stream lambdas call an Function1. The return value is dropped everywhere except in
     * invokeAddressMapper.
     */
    public static final void invokeQueryCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * The result is cast to ObservableSource so it can feed flatMap.
     */
    public static final ObservableSource invokeAddressMapper(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (ObservableSource) function1.invoke(obj);
    }

    /**
     * Same bridge as invokeQueryCallback, used by the doOnNext that follows the search results in
     * observeQueries.
     */
    public static final void invokeRefreshCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Bridge for the doOnSubscribe of the address property load.
     */
    public static final void invokeAddressCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    /**
     * Bridge for the doOnSubscribe of the property save.
     */
    public static final void invokePropertyCallback(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @NotNull
    public final LiveData<String> getErrorMessageLive() {
        return this.errorMessageLive;
    }

    @NotNull
    public final LiveData<Event<Pair<String, String>>> getMessageEventLive() {
        return this.messageEventLive;
    }

    @NotNull
    public final LiveData<Event<Boolean>> getLoadingEventLive() {
        return this.loadingEventLive;
    }

    @NotNull
    public final LiveData<Event<Navigation>> getNavigationEventLive() {
        return this.navigationEventLive;
    }

    @NotNull
    public final LiveData<ArrayList<Item>> getAddressListLive() {
        return this.addressListLive;
    }

    @NotNull
    public final ItemAdapter getItemClickListener() {
        return this.itemClickListener;
    }

    @NotNull
    public final LiveData<ArrayList<Item>> getPropertyListLive() {
        return this.propertyListLive;
    }

    @NotNull
    public final Screen getScreen() {
        return this.screen;
    }

    @NotNull
    public final MediatorLiveData<String> getErrorMessageText() {
        // A new mediator is built on every call and republishes the text half of errorState, so
        // callers should keep and observe one instance.
        MediatorLiveData<String> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(this.errorState, new FunctionObserver(new ErrorMessageMapper(mediatorLiveData)));
        return mediatorLiveData;
    }

    @NotNull
    public final LiveData<String> getQueryTextLive() {
        return this.queryTextLive;
    }

    /**
     * Called when search results arrive, after a property list whose size is not one, on a failed
     * save, for an empty query and on stop.
     */
    public final void clearErrorState() {
        this.errorState.setValue(new Pair<>(Boolean.FALSE, ""));
    }

    @NotNull
    public final LiveData<Boolean> hasNoResults() {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        // True when an error text is shown and both result lists are empty
        final class NoResultsCheck extends Lambda<Boolean> implements Function0<Boolean> {
            NoResultsCheck() {
                super(0);
            }

            @Override
            @NotNull
            public final Boolean invoke() {
                CharSequence text = PropertySearchViewModel.this.errorMessageLive.getValue();
                boolean noResults;
                // Example: after showError, errorMessage is "", which gives false at once; a
                // failure text with the address list null and the property list empty gives true.
                if (text != null && text.length() != 0) {
                    Collection addresses = PropertySearchViewModel.this.addressListLive.getValue();
                    if (addresses == null || addresses.isEmpty()) {
                        Collection properties = PropertySearchViewModel.this.propertyListLive.getValue();
                        noResults = properties == null || properties.isEmpty();
                    } else {
                        noResults = false;
                    }
                } else {
                    noResults = false;
                }
                return noResults;
            }
        }
        Function0<Boolean> check = new NoResultsCheck();
        // Seeded immediately, so observers get a value before errorMessage ever changes.
        mediatorLiveData.setValue(check.invoke());
        // Only errorMessage is a source, so a list change alone does not recompute; the next
        // errorMessage change does.
        mediatorLiveData.addSource(this.errorMessageLive, new FunctionObserver(new LoadingStateMapper(mediatorLiveData, check)));
        return mediatorLiveData;
    }

    @NotNull
    public final MediatorLiveData<Boolean> isEmptyState() {
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        // Empty means no visible message (errorState unset or its flag false) and both lists null
        // or empty. Example: (false, "") with an empty address list and a null property list gives
        // true, while (true, text) gives false whatever the lists hold.
        Pair<Boolean, String> value = this.errorState.getValue();
        boolean empty = false;
        if (value == null || !value.getFirst().booleanValue()) {
            Collection addresses = this.addressListLive.getValue();
            if (addresses == null || addresses.isEmpty()) {
                Collection properties = this.propertyListLive.getValue();
                if (properties == null || properties.isEmpty()) {
                    empty = true;
                }
            }
        }
        mediatorLiveData.setValue(Boolean.valueOf(empty));
        // All three sources re-set the value computed above, because their mappers ignore what
        // they receive; later changes re-emit that value rather than recompute it.
        mediatorLiveData.addSource(this.errorState, new FunctionObserver(new VisibilityMapper(mediatorLiveData, empty)));
        mediatorLiveData.addSource(this.addressListLive, new FunctionObserver(new EmptyStateMapper(mediatorLiveData, empty)));
        mediatorLiveData.addSource(this.propertyListLive, new FunctionObserver(new EmptyPropertyMapper(mediatorLiveData, empty)));
        return mediatorLiveData;
    }

    @NotNull
    public final MediatorLiveData<Boolean> isErrorVisible() {
        // Like getErrorMessageText, this builds a new mediator per call, but it republishes the
        // flag half of errorState.
        MediatorLiveData<Boolean> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(this.errorState, new FunctionObserver(new ErrorVisibilityMapper(mediatorLiveData)));
        return mediatorLiveData;
    }

    /**
     * The call methods forward to the matching invoke bridges, which apply the same null check to
     * the function.
     */
    public static void callQueryCallback(Function1 function1, Object obj) {
        invokeQueryCallback(function1, obj);
    }

    public static void callRefreshCallback(Function1 function1, Object obj) {
        invokeRefreshCallback(function1, obj);
    }

    public static void callAddressCallback(Function1 function1, Object obj) {
        invokeAddressCallback(function1, obj);
    }

    public static void callPropertyCallback(Function1 function1, Object obj) {
        invokePropertyCallback(function1, obj);
    }

    public static ObservableSource callMapCallback(Function1 function1, Object obj) {
        return invokeAddressMapper(function1, obj);
    }

    public final void observeQueries() {
        // Query values are switched to the main thread first, so the per-query callback can write
        // LiveData.
        Observable observeQuery = this.interactor.observeQuery().observeOn(AndroidSchedulers.mainThread());
        final class QueryCallback extends Lambda implements Function1 {
            QueryCallback() {
                super(1);
            }

            /**
             * Runs for every query emission, before the debounce. It cancels the pending address
             * loads and property saves held in getDisposables(), and if no addresses are listed it
             * shows a status message through showError.
             */
            public final void handle(String str) {
                PropertySearchViewModel.this.getDisposables().dispose();
                Collection addresses = PropertySearchViewModel.this.addressListLive.getValue();
                if (addresses == null || addresses.isEmpty()) {
                    PropertySearchViewModel propertySearchViewModel = PropertySearchViewModel.this;
                    // message shown while no address is listed for the query
                    propertySearchViewModel.showError(propertySearchViewModel.resources.getString2(2131952140));
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((String) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 queryCallback = new QueryCallback();
        // doOnNext sits before observeOn(io) and debounce, so it fires for every emission, while
        // only a query followed by 300 ms of quiet reaches the search; for example, "mai" then
        // "main" within 300 ms searches only "main".
        Observable debounce = observeQuery.doOnNext(obj -> invokeQueryCallback(queryCallback, obj)).observeOn(Schedulers.io()).debounce(300L, TimeUnit.MILLISECONDS);
        Function1 propertyAddressFetcher = new PropertyAddressFetcher(this.interactor);
        // flatMap turns each debounced query into the interactor's address search and merges all
        // their results into one stream.
        Observable flatMap = debounce.flatMap(obj -> invokeAddressMapper(propertyAddressFetcher, obj));
        final class RefreshCallback extends Lambda implements Function1 {
            RefreshCallback() {
                super(1);
            }

            public final void handle(Result<ArrayList<PropertyAddress>> result) {
                // Every search result, success or failure, hides the status message set by the
                // query callback before the list is updated.
                PropertySearchViewModel.this.clearErrorState();
            }

            @Override
            public Object invoke(Object obj) {
                handle((Result) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 refreshCallback = new RefreshCallback();
        Observable doOnNext2 = flatMap.doOnNext(obj -> invokeRefreshCallback(refreshCallback, obj));
        Intrinsics.checkNotNullExpressionValue(doOnNext2, "doOnNext(...)");
        final class AddressListCallback extends Lambda implements Function1 {
            AddressListCallback() {
                super(1);
            }

            public final void handle(Result<ArrayList<PropertyAddress>> result) {
                // On success the old list is cleared in place before a new list replaces it, so
                // anything still holding the previous ArrayList sees it empty. On failure only
                // errorMessage changes and the current list stays.
                if (result instanceof Result.Success) {
                    ArrayList<Item> addresses = PropertySearchViewModel.this.addressList.getValue();
                    if (addresses != null) {
                        addresses.clear();
                    }
                    PropertySearchViewModel.this.addressList.setValue(new ArrayList<>(PropertyMapper.toItems((List) ((Result.Success) result).data)));
                } else if (result instanceof Result.Failure) {
                    PropertySearchViewModel propertySearchViewModel = PropertySearchViewModel.this;
                    propertySearchViewModel.errorMessage.setValue(propertySearchViewModel.resources.getErrorMessage(((Result.Failure) result).throwable));
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Result) obj);
                return Unit.INSTANCE;
            }
        }
        // Stream errors go to the global RxJava error handler and end this subscription, and
        // completion does nothing. The subscription is kept in disposable, so an empty query or
        // onCleared stops it.
        DisposableKt.addTo(SubscribersKt.subscribeBy(doOnNext2, e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, () -> Unit.INSTANCE, new AddressListCallback()), this.disposable);
    }

    public final void onQueryChanged(String str) {
        // Nothing happens when StringsKt.equals returns true for the current and new text.
        if (!StringsKt.equals(this.queryTextLive.getValue(), str, false)) {
            this.queryText.setValue(str);
            // Below three characters the address suggestions are cleared: "ab" empties the list,
            // while "abc" keeps it until new results arrive.
            if (str.length() < 3) {
                ArrayList<Item> addresses = this.addressList.getValue();
                if (addresses != null) {
                    addresses.clear();
                }
                // Re-setting the same list notifies observers of the in-place clear.
                this.addressList.setValue(this.addressList.getValue());
            }
            // The property list is cleared on every accepted change, whatever its length.
            ArrayList<Item> properties = this.propertyList.getValue();
            if (properties != null) {
                properties.clear();
            }
            this.propertyList.setValue(this.propertyList.getValue());
            // An empty query stops the query stream and pending loads, hides the message and is
            // never passed to the interactor.
            if (str.length() == 0) {
                this.disposable.dispose();
                getDisposables().dispose();
                clearErrorState();
                return;
            }
            // a disposed container cannot take new subscriptions, so start over
            if (this.disposable.isDisposed()) {
                this.disposable = new CompositeDisposable();
                observeQueries();
            }
            // Forwarded after any resubscription, so a query subscription exists before the
            // interactor receives the new text.
            this.interactor.onQueryChanged(str);
        }
    }

    /**
     * Both view entry points share onQueryChanged, so submitting text equal to the current query
     * does nothing.
     */
    public final void onQueryTextChange(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "newText");
        onQueryChanged(str);
    }

    public final void onQuerySubmit(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "query");
        onQueryChanged(str);
    }

    public final void loadAddressProperties(@NotNull PropertyAddress propertyAddress) {
        Intrinsics.checkNotNullParameter(propertyAddress, "address");
        String title2 = propertyAddress.text;
        // Address suggestions are cleared and observers notified before the load starts.
        ArrayList<Item> addresses = this.addressList.getValue();
        if (addresses != null) {
            addresses.clear();
        }
        this.addressList.setValue(this.addressList.getValue());
        Observable addressProperties = this.interactor.loadPropertiesForAddress(propertyAddress);
        final class AddressLoadingCallback extends Lambda implements Function1 {
            AddressLoadingCallback() {
                super(1);
            }

            public final void handle(Disposable subscription) {
                PropertySearchViewModel propertySearchViewModel = PropertySearchViewModel.this;
                // message shown while the properties of the address load
                propertySearchViewModel.showError(propertySearchViewModel.resources.getString2(2131952141));
            }

            @Override
            public Object invoke(Object obj) {
                handle((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingCallback = new AddressLoadingCallback();
        // The status message appears on subscription, before any result.
        Observable doOnSubscribe = addressProperties.doOnSubscribe(obj -> invokeAddressCallback(loadingCallback, obj));
        Intrinsics.checkNotNullExpressionValue(doOnSubscribe, "doOnSubscribe(...)");
        final class PropertyListCallback extends Lambda implements Function1 {
            PropertyListCallback() {
                super(1);
            }

            public final void handle(Result<ArrayList<Property>> result) {
                if (result instanceof Result.Success) {
                    // postValue delivers the event asynchronously through the main thread.
                    PropertySearchViewModel.this.loadingEvent.postValue(new Event(Boolean.TRUE));
                    Result.Success success = (Result.Success) result;
                    PropertySearchViewModel.this.propertyList.setValue(new ArrayList<>(PropertyMapper.toItems((List) success.data)));
                    // Exactly one property skips the list choice, and it is saved and navigated to
                    // at once. Any other count, zero included, keeps the list and hides the status
                    // message.
                    if (((ArrayList) success.data).size() == 1) {
                        Object first = ((ArrayList) success.data).get(0);
                        Intrinsics.checkNotNullExpressionValue(first, "get(...)");
                        PropertySearchViewModel.this.loadProperty((Property) first);
                    } else {
                        PropertySearchViewModel.this.clearErrorState();
                    }
                } else if (result instanceof Result.Failure) {
                    PropertySearchViewModel propertySearchViewModel = PropertySearchViewModel.this;
                    propertySearchViewModel.errorMessage.setValue(propertySearchViewModel.resources.getErrorMessage(((Result.Failure) result).throwable));
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Result) obj);
                return Unit.INSTANCE;
            }
        }
        // Kept in getDisposables(), so the next query emission cancels this load.
        DisposableKt.addTo(SubscribersKt.subscribeBy(doOnSubscribe, e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, () -> Unit.INSTANCE, new PropertyListCallback()), getDisposables());
    }

    public final void loadProperty(Property property) {
        // Saves the chosen property through the interactor. Success navigates to screen, and
        // failure hides the status message and emits a message event built from the error.
        Single saveProperty = this.interactor.saveProperty(property);
        final class PropertyLoadingCallback extends Lambda implements Function1 {
            PropertyLoadingCallback() {
                super(1);
            }

            public final void handle(Disposable subscription) {
                PropertySearchViewModel propertySearchViewModel = PropertySearchViewModel.this;
                // message shown while the property details load
                propertySearchViewModel.showError(propertySearchViewModel.resources.getString2(2131952088));
            }

            @Override
            public Object invoke(Object obj) {
                handle((Disposable) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 loadingCallback = new PropertyLoadingCallback();
        Single doOnSubscribe = saveProperty.doOnSubscribe(obj -> invokePropertyCallback(loadingCallback, obj));
        Intrinsics.checkNotNullExpressionValue(doOnSubscribe, "doOnSubscribe(...)");
        final class PropertyResultCallback extends Lambda implements Function1 {
            PropertyResultCallback() {
                super(1);
            }

            public final void handle(Result<ResultHolder> result) {
                if (result instanceof Result.Success) {
                    // screen is read when the result arrives, so a setScreen call before then
                    // changes the destination.
                    PropertySearchViewModel.this.navigationEvent.setValue(new Event(new Navigation(PropertySearchViewModel.this.getScreen())));
                } else if (result instanceof Result.Failure) {
                    PropertySearchViewModel.this.clearErrorState();
                    PropertySearchViewModel.this.messageEvent.setValue(new Event(PropertySearchViewModel.this.resources.toErrorPair(((Result.Failure) result).throwable)));
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((Result) obj);
                return Unit.INSTANCE;
            }
        }
        // Only success and error handlers are given, since a Single does not complete without a
        // value; errors go to the global RxJava handler. The subscription is kept in
        // getDisposables(), so the next query emission cancels it.
        DisposableKt.addTo(SubscribersKt.subscribeBy(doOnSubscribe, e -> { RxJavaPlugins.onError(new OnErrorNotImplementedException(e)); return Unit.INSTANCE; }, new PropertyResultCallback()), getDisposables());
    }

    public final void setScreen(@NotNull Screen screen2) {
        Intrinsics.checkNotNullParameter(screen2, "<set-?>");
        this.screen = screen2;
    }

    public final void showError(String str) {
        // errorMessage is cleared first, so hasNoResults reads no failure text. Then str is shown
        // with the flag true, and a null str becomes the empty string.
        this.errorMessage.setValue("");
        this.errorState.setValue(new Pair<>(Boolean.TRUE, str == null ? "" : str));
    }

    @Override
    public void onCleared() {
        // Stops the query stream held in disposable before the base class clean-up.
        this.disposable.dispose();
        super.onCleared();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStartView() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStopView() {
        // When registered as a lifecycle observer, stopping hides any message shown through
        // errorState.
        clearErrorState();
    }

}
