/*
 * Backs PropertyVideoInteractor with five injected use cases. Four methods first run the
 * draft-form use case, reduce the VideoForm to one field, and pass that to a second use case
 * through map or flatMap. Each chain is then wrapped into a Result-typed stream by RxResultsKt.
 * Contact import skips the draft lookup and reads straight from a ContentResolver. The static cast
 * helpers and the selector singletons are the function objects these chains apply. Nothing runs
 * until a caller subscribes, and only the contact path chooses threads.
 */
package app.videoform.customerinfo;

import kotlin.Pair;

import app.agent.CustomerInfo;
import app.agent.VideoForm;

import android.content.ContentResolver;
import android.net.Uri;

import customerusecase.GetCustomerInfoUseCase;

import util.FunctionWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import app.data.mapper.ContactMapperKt;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.SingleUseCase;

import app.videoform2.DeleteVideoFormUseCase;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class VideoFormCustomerInfoRepositoryImpl implements PropertyVideoInteractor {
  @NotNull
  public final DeleteVideoFormUseCase deleteVideoFormDataUseCase;
  /**
   * Observe, update, delete and getVideoFormCount all start from this use case, so the draft
   * VideoForm it yields decides which form the other use cases act on.
   */
  @NotNull
  public final GetDraftVideoFormUseCase draftVideoFormUseCase;
  @NotNull
  public final GetVideoFormCustomerInfoUseCase videoFormCustomerInfoUseCase;
  @NotNull
  public final UpdateVideoFormCustomerInfoUseCase updateVideoFormCustomerInfoUseCase;
  /**
   * Only loadCustomerInfoPage uses this, and it takes a page number instead of a draft form.
   */
  @NotNull
  public final GetCustomerInfoUseCase customerInfoUseCase;

  public VideoFormCustomerInfoRepositoryImpl(@NotNull GetDraftVideoFormUseCase getDraftVideoFormUseCase, @NotNull GetVideoFormCustomerInfoUseCase getVideoFormCustomerInfoUseCase, @NotNull UpdateVideoFormCustomerInfoUseCase updateVideoFormCustomerInfoUseCase, @NotNull GetCustomerInfoUseCase getCustomerInfoUseCase, @NotNull DeleteVideoFormUseCase deleteVideoFormDataUseCase) {
    // All five arguments go through Intrinsics.checkNotNullParameter before any field is assigned.
    Intrinsics.checkNotNullParameter(getDraftVideoFormUseCase, "getDraftVideoFormUseCase");
    Intrinsics.checkNotNullParameter(getVideoFormCustomerInfoUseCase, "getVideoFormCustomerInfoUseCase");
    Intrinsics.checkNotNullParameter(updateVideoFormCustomerInfoUseCase, "updateVideoFormCustomerInfoUseCase");
    Intrinsics.checkNotNullParameter(getCustomerInfoUseCase, "getCustomerInfoUseCase");
    Intrinsics.checkNotNullParameter(deleteVideoFormDataUseCase, "deleteVideoFormDataUseCase");
    this.draftVideoFormUseCase = getDraftVideoFormUseCase;
    this.videoFormCustomerInfoUseCase = getVideoFormCustomerInfoUseCase;
    this.updateVideoFormCustomerInfoUseCase = updateVideoFormCustomerInfoUseCase;
    this.customerInfoUseCase = getCustomerInfoUseCase;
    this.deleteVideoFormDataUseCase = deleteVideoFormDataUseCase;
  }

  @Override
  @NotNull
  public Observable<Result<CustomerInfo>> observeCustomerInfo() {
    // Builds the draft-form lookup through the use case's default-argument entry point, giving no
    // argument of its own; no work happens until the chain is subscribed.
    Single draftForm = SingleUseCase.executeDefault(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    Function1<VideoForm, String> formIdSelector = FormIdSelector.INSTANCE;
    // Reduces the draft VideoForm to its id; an error from the draft lookup skips this map and
    // travels on to the Result wrapper.
    final Single formIds = draftForm.map( value -> castStringOne(formIdSelector, value));

    // As a local inner class it keeps a reference to the enclosing repository, which it needs to
    // reach the customer-info use case.
    final class CustomerInfoFetcher extends Lambda<ObservableSource<? extends CustomerInfo>> implements Function1<String, ObservableSource<? extends CustomerInfo>> {
      public CustomerInfoFetcher() {
        super(1);
      }

      @Override
      @NotNull
      public final ObservableSource<? extends CustomerInfo> invoke(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "it");
        return VideoFormCustomerInfoRepositoryImpl.this.videoFormCustomerInfoUseCase.execute(key);
      }
    }

    Function1<String, ObservableSource<? extends CustomerInfo>> fetcher = new CustomerInfoFetcher();
    // flatMapObservable switches from the one id to a stream, so the result can emit many
    // CustomerInfo values, as many as the use case's observable emits.
    Observable customers = formIds.flatMapObservable( value -> castObservable(fetcher, value));

    Intrinsics.checkNotNullExpressionValue(customers, "flatMapObservable(...)");
    return RxResultsKt.toResultObservable(customers);
  }

  @Override
  @NotNull
  public Single<Result<CustomerInfo>> loadCustomerInfoPage(int currentPage) {
    // No draft lookup happens here: the page number goes straight to the use case, and its Single
    // is wrapped into a Result.
    return RxResultsKt.toResultSingle(this.customerInfoUseCase.execute(currentPage));
  }

  @Override
  @NotNull
  public Single<Result<ResultHolder>> updateVideoFormCustomerInfo(@NotNull CustomerInfo customerInfo) {
    // Checked at call time rather than at subscription, because VideoFormUpdater below captures
    // customerInfo.
    Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
    Single draftForm = SingleUseCase.executeDefault(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    Function1<VideoForm, String> formKeySelector = FormKeySelector.INSTANCE;
    // Same draft-to-id step as observeCustomerInfo; FormKeySelector also returns VideoForm.id.
    final Single formIds = draftForm.map( value -> castStringThree(formKeySelector, value));

    final class VideoFormUpdater extends Lambda<CompletableSource> implements Function1<String, CompletableSource> {
      public VideoFormUpdater() {
        super(1);
      }

      @Override
      @NotNull
      public final CompletableSource invoke(@NotNull String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        // The form id and the new info are handed over together as one Pair.
        return VideoFormCustomerInfoRepositoryImpl.this.updateVideoFormCustomerInfoUseCase.execute(new Pair<>(videoFormId, customerInfo));
      }
    }

    Function1<String, CompletableSource> updater = new VideoFormUpdater();
    // The update runs only once the id arrives; if the draft lookup fails, the update use case is
    // never called.
    Completable b0 = formIds.flatMapCompletable( value -> castCompletableTwo(updater, value));

    Intrinsics.checkNotNullExpressionValue(b0, "flatMapCompletable(...)");
    // A Completable carries no value, so the Result here is typed as ResultHolder, not
    // CustomerInfo.
    return RxResultsKt.toResultCompletable(b0);
  }

  @Override
  @NotNull
  public Single<Result<ResultHolder>> deleteVideoFormData() {
    Single draftForm = SingleUseCase.executeDefault(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    Function1<VideoForm, String> formNameSelector = FormNameSelector.INSTANCE;
    // FormNameSelector also reads VideoForm.id, so delete targets the same form that update writes
    // to.
    final Single formIds = draftForm.map( value -> castStringTwo(formNameSelector, value));

    final class FormDeleter extends Lambda<CompletableSource> implements Function1<String, CompletableSource> {
      public FormDeleter() {
        super(1);
      }

      @Override
      @NotNull
      public final CompletableSource invoke(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return VideoFormCustomerInfoRepositoryImpl.this.deleteVideoFormDataUseCase.execute(it);
      }
    }

    Function1<String, CompletableSource> deleter = new FormDeleter();
    Completable b0 = formIds.flatMapCompletable( value -> castCompletable(deleter, value));

    Intrinsics.checkNotNullExpressionValue(b0, "flatMapCompletable(...)");
    return RxResultsKt.toResultCompletable(b0);
  }

  @Override
  @NotNull
  public Single<Integer> getVideoFormCount() {
    Single draftForm = SingleUseCase.executeDefault(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    Function1<VideoForm, Integer> formCountSelector = FormCountSelector.INSTANCE;
    // The Integer emitted is the draft form's type field as read by FormCountSelector; no counting
    // happens in this method.
    final Single count = draftForm.map( value -> castInteger(formCountSelector, value));

    Intrinsics.checkNotNullExpressionValue(count, "map(...)");
    // Unlike the other draft-based methods, this Single is not wrapped in Result, so a failed
    // draft lookup reaches the subscriber as onError.
    return count;
  }

  @Override
  @NotNull
  public Single<Result<CustomerInfo>> loadCustomerInfoFromContact(@NotNull final ContentResolver contentResolver, @NotNull final Uri contact) {
    // Both arguments are checked at call time because ContactUriToCustomerInfo captures
    // contentResolver.
    Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
    Intrinsics.checkNotNullParameter(contact, "contact");
    // Single.just only holds the Uri; the contact is read inside map, once for each subscription.
    final Single contactSingle = Single.just(contact);

    final class ContactUriToCustomerInfo extends Lambda<CustomerInfo> implements Function1<Uri, CustomerInfo> {
      public ContactUriToCustomerInfo() {
        super(1);
      }

      @Override
      @NotNull
      public final CustomerInfo invoke(@NotNull Uri it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ContactMapperKt.readContact(it, contentResolver);
      }
    }

    Function1<Uri, CustomerInfo> reader = new ContactUriToCustomerInfo();
    Single customers = contactSingle.map( value -> castCustomerInfo(reader, value));
    Intrinsics.checkNotNullExpressionValue(customers, "map(...)");
    // subscribeOn(io) runs the contact read and the wrapping on an IO thread, and
    // observeOn(mainThread) delivers the Result on the Android main thread; placing subscribeOn
    // last does not change where the upstream work runs.
    Single<Result<CustomerInfo>> result = RxResultsKt.toResultSingle(customers)
       .observeOn(AndroidSchedulers.mainThread())
       .subscribeOn(Schedulers.io());

    Intrinsics.checkNotNullExpressionValue(result, "subscribeOn(...)");
    return result;
  }

  /**
   * Each mapToX forwards to a castX with the same arguments, but the suffixes differ:
   * mapToStringOne calls castStringTwo, and mapToStringThree calls castStringOne.
   */
  public static String mapToStringOne(Function1 function, Object value) {
    return castStringTwo(function, value);
  }

  public static CustomerInfo mapToCustomerInfo(Function1 function, Object value) {
    return castCustomerInfo(function, value);
  }

  public static String mapToStringTwo(Function1 function, Object value) {
    return castStringThree(function, value);
  }

  public static String mapToStringThree(Function1 function, Object value) {
    return castStringOne(function, value);
  }

  public static CompletableSource mapToCompletable(Function1 function, Object value) {
    return castCompletable(function, value);
  }

  public static CompletableSource mapToCompletableTwo(Function1 function, Object value) {
    return castCompletableTwo(function, value);
  }

  public static ObservableSource mapToObservable(Function1 function, Object value) {
    return castObservable(function, value);
  }

  public static Integer mapToInteger(Function1 function, Object value) {
    return castInteger(function, value);
  }

  /**
   * Each of these static accessors returns a field of the given repository; a null repository
   * throws NullPointerException.
   */
  public static final DeleteVideoFormUseCase getDeleteVideoFormDataUseCase(VideoFormCustomerInfoRepositoryImpl repository) {
    return repository.deleteVideoFormDataUseCase;
  }

  public static final GetVideoFormCustomerInfoUseCase getVideoFormCustomerInfoUseCase(VideoFormCustomerInfoRepositoryImpl repository) {
    return repository.videoFormCustomerInfoUseCase;
  }

  public static final UpdateVideoFormCustomerInfoUseCase getUpdateVideoFormCustomerInfoUseCase(VideoFormCustomerInfoRepositoryImpl repository) {
    return repository.updateVideoFormCustomerInfoUseCase;
  }

   // Applies the given function to the value and casts the result
   public static final CustomerInfo castCustomerInfo(Function1 function, Object obj) {
      // The cast throws ClassCastException if the function returns another type; this one is used
      // by the contact import.
      return (CustomerInfo)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   /**
    * Used by observeCustomerInfo to turn the draft form into its id.
    */
   public static final String castStringOne(Function1 function, Object obj) {
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final ObservableSource castObservable(Function1 function, Object obj) {
      return (ObservableSource)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   /**
    * Used by getVideoFormCount; a null result passes the cast but breaks RxJava's rule that map
    * must not return null.
    */
   public static final Integer castInteger(Function1 function, Object obj) {
      return (Integer)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   /**
    * Used by deleteVideoFormData for the id step; castCompletable below gives its delete
    * Completable.
    */
   public static final String castStringTwo(Function1 function, Object obj) {
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final CompletableSource castCompletable(Function1 function, Object obj) {
      return (CompletableSource)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   /**
    * Used by updateVideoFormCustomerInfo for the id step; castCompletableTwo below gives its
    * update Completable.
    */
   public static final String castStringThree(Function1 function, Object obj) {
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final CompletableSource castCompletableTwo(Function1 function, Object obj) {
      return (CompletableSource)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

  /**
   * Stateless, so one shared INSTANCE serves every call; super(1) declares the arity to Kotlin's
   * Lambda, matching Function1.
   */
  public static final class FormIdSelector extends Lambda<String> implements Function1<VideoForm, String> {
    public static final FormIdSelector INSTANCE = new FormIdSelector();

    public FormIdSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.id;
    }
  }

  /**
   * Returns VideoForm.type rather than an id; it feeds getVideoFormCount.
   */
  public static final class FormCountSelector extends Lambda<Integer> implements Function1<VideoForm, Integer> {
    public static final FormCountSelector INSTANCE = new FormCountSelector();

    public FormCountSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final Integer invoke(@NotNull VideoForm it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.type;
    }
  }

  /**
   * Returns VideoForm.id, the same as FormIdSelector; only deleteVideoFormData uses it.
   */
  public static final class FormNameSelector extends Lambda<String> implements Function1<VideoForm, String> {
    public static final FormNameSelector INSTANCE = new FormNameSelector();

    public FormNameSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.id;
    }
  }

  /**
   * Returns VideoForm.id as well; only updateVideoFormCustomerInfo uses it.
   */
  public static final class FormKeySelector extends Lambda<String> implements Function1<VideoForm, String> {
    public static final FormKeySelector INSTANCE = new FormKeySelector();

    public FormKeySelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it.id;
    }
  }
}
