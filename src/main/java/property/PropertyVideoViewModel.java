/*
 * Drives a customer-details form for a property video, holding the customer and a formatted phone
 * in LiveData and emitting one-shot Event values for messages, navigation and validation banners.
 * The constructor loads customer info; contact import and lookup by id replace it the same way.
 * While started, a GO_NEXT Navigation posted on MessageBus triggers submitCustomer, which strips
 * dashes from the phone, validates the customer and sends the update, navigating to the
 * congratulation screen on success. saveProperty deletes the form data and navigates back.
 * Interactor calls go into the base class's getDisposables(), while the bus subscription lives in
 * the disposables field, which is recreated on each ON_START and disposed on ON_STOP.
 */
package property;

import kotlin.text.StringsKt;

import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Pair;
import kotlin.Unit;

import app.bus.MessageBus;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.videoform.customerinfo.PropertyVideoInteractor;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.data.mapper.ResultHolder;
import app.data.mapper.Result;

import app.errors.ErrorMessageProvider;

import app.agent.CustomerInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function1;

import navigation.Navigation;
import navigation.Screen;

import base.BaseViewModel;
import event.Event;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyVideoViewModel extends BaseViewModel implements LifecycleObserver {
   @NotNull
   public final MutableLiveData<Event<Pair<String, String>>> mutableMessages = new MutableLiveData();
   @NotNull
   public final MutableLiveData<Event<Navigation>> mutableNavigation = new MutableLiveData();
   @NotNull
   public final MutableLiveData<Event<Pair<Boolean, String>>> mutableValidation = new MutableLiveData();
   /**
    * The read-only views are the same objects as the mutable fields above, assigned in the
    * constructor.
    */
   @NotNull
   public final LiveData<Event<Pair<String, String>>> messages;
   @NotNull
   public final LiveData<Event<Navigation>> navigation;
   @NotNull
   public final LiveData<Event<Pair<Boolean, String>>> validation;
   @NotNull
   public final MutableLiveData<CustomerInfo> mutableCustomer;
   @NotNull
   public final ErrorMessageProvider resourcesProvider;
   @NotNull
   public final MutableLiveData<String> phoneNumber;
   @NotNull
   public final PropertyVideoInteractor interactor;
   /**
    * Set to true only after saveProperty succeeds.
    */
   public boolean saved;
   /**
    * Holds only the bus subscription; the instance from the constructor is replaced on the first
    * ON_START.
    */
   @NotNull
   public CompositeDisposable disposables;

   public PropertyVideoViewModel(@NotNull ErrorMessageProvider resourcesProvider, @NotNull PropertyVideoInteractor interactor) {
      super();
      this.resourcesProvider = resourcesProvider;
      this.interactor = interactor;
      this.messages = this.mutableMessages;
      this.navigation = this.mutableNavigation;
      this.validation = this.mutableValidation;
      this.mutableCustomer = new MutableLiveData();
      this.phoneNumber = new MutableLiveData();
      this.disposables = new CompositeDisposable();
      // Loading starts right away, so customer and phoneNumber fill without the view asking.
      this.loadCustomer();
   }

   @NotNull
   public final LiveData<Event<Pair<String, String>>> getMessages() {
      return this.messages;
   }

   @NotNull
   public final LiveData<Event<Navigation>> getNavigation() {
      return this.navigation;
   }

   @NotNull
   public final LiveData<Event<Pair<Boolean, String>>> getValidation() {
      return this.validation;
   }

   @NotNull
   public final MutableLiveData<String> getPhoneNumber() {
      return this.phoneNumber;
   }

   @NotNull
   public final MutableLiveData<CustomerInfo> getCustomer() {
      return this.mutableCustomer;
   }

   public final void navigateToCongratulation() {
      this.mutableNavigation.setValue(new Event(new Navigation(Screen.SCREEN_PROPERTY_CONGRATULATION)));
   }

   public final boolean isSaved() {
      return this.saved;
   }

   public final void loadCustomer() {
      // Success sets both the customer and its formatted phone; Failure posts a title/text pair
      // built by toErrorPair; any other Result leaves everything unchanged.
      DisposableKt.addTo(this.interactor.observeCustomerInfo().subscribe(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Result) value);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull Result<CustomerInfo> result) {
            if (result instanceof Result.Success) {
               PropertyVideoViewModel.this.mutableCustomer.setValue((CustomerInfo) ((Result.Success) result).data);
               PropertyVideoViewModel.this.phoneNumber.setValue(((CustomerInfo) ((Result.Success) result).data).getFormattedPhone());
            } else if (result instanceof Result.Failure) {
               PropertyVideoViewModel.this.mutableMessages.setValue(new Event(PropertyVideoViewModel.this.resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }

         }
      }::invoke), this.getDisposables());
   }

   private final void clearValidationErrors() {
      // false hides the validation banner and the text is emptied.
      this.mutableValidation.setValue(new Event(new Pair(false, "")));
   }

   public final void openAddressBook() {
      Navigation navigationRequest = new Navigation(Screen.SCREEN_ADDRESS_BOOK);
      // Code 1012 goes with the request so the address-book result can be told apart from the
      // previous-customers request, which uses 1033.
      navigationRequest.requestCode = 1012;
      this.mutableNavigation.setValue(new Event(navigationRequest));
   }

   public final void cancelForm() {
      this.mutableNavigation.setValue(new Event(new Navigation(Screen.CONFIRMATION_CANCEL_PROPERTY_VIDEO_FORM)));
   }

   /**
    * Does nothing when no customer is loaded. The phone is written into the held CustomerInfo in
    * place without setValue, so observers are not notified; "555-123-4567" becomes "5551234567".
    * When validation fails, validate has already posted the message.
    */
   private final void submitCustomer() {
      CustomerInfo customer = this.mutableCustomer.getValue();
      if (customer != null) {
         String phone = this.phoneNumber.getValue();
         customer.phone = phone != null ? StringsKt.replace(phone, "-", "", false) : null;
         if (this.validate(customer)) {
            DisposableKt.addTo(this.interactor.updateVideoFormCustomerInfo(customer).subscribe(new Function1() {
               public Object invoke(Object value) {
                  this.invoke((Result) value);
                  return Unit.INSTANCE;
               }

               public final void invoke(@NotNull Result<ResultHolder> result) {
                  if (result instanceof Result.Success) {
                     PropertyVideoViewModel.this.navigateToCongratulation();
                  } else if (result instanceof Result.Failure) {
                     PropertyVideoViewModel.this.mutableMessages.setValue(new Event(PropertyVideoViewModel.this.resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
                  }

               }
            }::invoke), this.getDisposables());
         }
      }

   }

   /**
    * Order of effects: subscribing shows a validation banner with a resource string, doOnSuccess
    * clears it for any emitted Result, including Failure, and then the subscriber either marks the
    * form saved and navigates back or posts the error.
    */
   public final void saveProperty() {
      Single deleteRequest = this.interactor.deleteVideoFormData();
      final Function1 onSubscribe = new Function1() {
         public Object invoke(Object value) {
            this.invoke((io.reactivex.disposables.Disposable) value);
            return Unit.INSTANCE;
         }

         public final void invoke(io.reactivex.disposables.Disposable disposable) {
            PropertyVideoViewModel.this.showValidationFrom(PropertyVideoViewModel.this.resourcesProvider.getString2(2131952058));
         }
      };
      Single subscribedRequest = deleteRequest.doOnSubscribe(disposable -> onSubscribe.invoke(disposable));
      final Function1 onSuccess = new Function1() {
         public Object invoke(Object value) {
            this.invoke((Result<ResultHolder>) value);
            return Unit.INSTANCE;
         }

         public final void invoke(Result<ResultHolder> it) {
            PropertyVideoViewModel.this.clearValidationErrors();
         }
      };
      Single request = subscribedRequest.doOnSuccess(result -> onSuccess.invoke(result));
      DisposableKt.addTo(request.subscribe(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Result) value);
            return Unit.INSTANCE;
         }

         public final void invoke(Result<ResultHolder> result) {
            if (result instanceof Result.Success) {
               PropertyVideoViewModel.this.saved = true;
               PropertyVideoViewModel.this.mutableNavigation.setValue(new Event(new Navigation(Screen.GO_BACK)));
            } else if (result instanceof Result.Failure) {
               PropertyVideoViewModel.this.mutableMessages.setValue(new Event(PropertyVideoViewModel.this.resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }

         }
      }::invoke), this.getDisposables());
   }

   public final void openPreviousCustomers() {
      Navigation navigationRequest = new Navigation(Screen.SCREEN_PREVIOUS_CUSTOMERS);
      navigationRequest.requestCode = 1033;
      this.mutableNavigation.setValue(new Event(navigationRequest));
   }

   public final void importContact(@NotNull ContentResolver contentResolver, @Nullable Uri uri) {
      // A null uri is ignored; otherwise the imported contact replaces the customer exactly as in
      // loadCustomer.
      if (uri != null) {
         DisposableKt.addTo(this.interactor.loadCustomerInfoFromContact(contentResolver, uri).subscribe(new Function1() {
            public Object invoke(Object value) {
               this.invoke((Result) value);
               return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Result<CustomerInfo> result) {
               if (result instanceof Result.Success) {
                  PropertyVideoViewModel.this.mutableCustomer.setValue((CustomerInfo) ((Result.Success) result).data);
                  PropertyVideoViewModel.this.phoneNumber.setValue(((CustomerInfo) ((Result.Success) result).data).getFormattedPhone());
               } else if (result instanceof Result.Failure) {
                  PropertyVideoViewModel.this.mutableMessages.setValue(new Event(PropertyVideoViewModel.this.resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
               }

            }
         }::invoke), this.getDisposables());
      }

   }

   public final void loadCustomerById(int contactId) {
      // Replaces the customer with the one loaded for contactId, handling results as loadCustomer
      // does.
      DisposableKt.addTo(this.interactor.loadCustomerInfoPage(contactId).subscribe(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Result) value);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull Result<CustomerInfo> result) {
            if (result instanceof Result.Success) {
               PropertyVideoViewModel.this.mutableCustomer.setValue((CustomerInfo) ((Result.Success) result).data);
               PropertyVideoViewModel.this.phoneNumber.setValue(((CustomerInfo) ((Result.Success) result).data).getFormattedPhone());
            } else if (result instanceof Result.Failure) {
               PropertyVideoViewModel.this.mutableMessages.setValue(new Event(PropertyVideoViewModel.this.resourcesProvider.toErrorPair(((Result.Failure) result).throwable)));
            }

         }
      }::invoke), this.getDisposables());
   }

   public final void setSaved(boolean z) {
      this.saved = z;
   }

   private final void showValidationFrom(String errorMessage) {
      // A null message shows an empty banner rather than passing null on.
      this.mutableValidation.setValue(new Event(new Pair(true, errorMessage != null ? errorMessage : "")));
   }

   /**
    * These lifecycle methods run only once this object is added as an observer of a Lifecycle.
    */
   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   public final void onStartView() {
      this.subscribeEvents();
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public final void onStopView() {
      this.unsubscribeEvents();
   }

   private final void subscribeEvents() {
      // A disposed CompositeDisposable disposes anything added to it later right away, so each
      // start needs a new one.
      this.disposables = new CompositeDisposable();
      // Events are delivered on the main thread, which setValue in submitCustomer requires.
      Observable<Object> events = MessageBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread());
      DisposableKt.addTo(events.subscribe(new Function1() {
         public Object invoke(Object value) {
            this.handle(value);
            return Unit.INSTANCE;
         }

         public final void handle(Object event) {
            if (event instanceof Navigation) {
               // Only GO_NEXT is acted on; other destinations and non-Navigation events are
               // ignored.
               switch (((Navigation) event).destination) {
                  case GO_NEXT:
                     PropertyVideoViewModel.this.submitCustomer();
                     break;
                  default:
                     break;
               }
            }

         }
      }::invoke), this.disposables);
   }

   /**
    * Ends only the bus subscription. Loads registered on getDisposables keep running.
    */
   private final void unsubscribeEvents() {
      this.disposables.dispose();
   }

   /**
    * Collects every missing field before reporting, and a phone or an email is enough. For an
    * empty last name, null phone and empty email, errors becomes " Last Name \n Phone Number or
    * Email Address \n", which goes into the formatted resource text under a title string, and the
    * method returns false.
    */
   public final boolean validate(CustomerInfo customer) {
      String errors = "";
      if (customer.firstName == null || customer.firstName.length() == 0) {
         errors = " First Name \n";
      }

      if (customer.lastName == null || customer.lastName.length() == 0) {
         errors = errors + " Last Name \n";
      }

      if ((customer.phone == null || customer.phone.length() == 0) && (customer.email == null || customer.email.length() == 0)) {
         errors = errors + " Phone Number or Email Address \n";
      }

      if (errors.length() > 0) {
         String formattedMessage = this.resourcesProvider.getFormattedString(2131952087, errors);
         Pair message = new Pair(this.resourcesProvider.getString2(2131951848), formattedMessage);
         this.mutableMessages.setValue(new Event(message));
         return false;
      } else {
         return true;
      }
   }
}
