package app.videoform.customerinfo;

import Va.D_2;

import app.agent.CustomerInfo;
import agent.VideoForm;

import android.content.ContentResolver;
import android.net.Uri;

import customerusecase.GetCustomerInfoUseCase;

import functions.FunctionWrapper;

import ka.B_2;
import ka.G_2;
import ka.K_2;
import ka.c_2;
import ka.i_2;

import app.data.mapper.ContactMapperKt;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

import usecase.SingleUseCase;

import app.videoform2.DeleteVideoFormUseCase;
import app.videoform2.GetVideoFormCustomerInfoUseCase;
import app.videoform2.GetVideoFormDraftUseCase;
import app.videoform2.UpdateVideoFormCustomerInfoUseCase;

/**
 * Draft-bound operations first get the form from draftVideoFormUseCase; observe, update and delete
 * then work on its id.
 */
public final class VideoFormCustomerInfoRepositoryImpl implements PropertyVideoInteractor {
  @NotNull
  public final DeleteVideoFormUseCase deleteVideoFormDataUseCase;
  @NotNull
  public final GetVideoFormDraftUseCase draftVideoFormUseCase;
  @NotNull
  public final GetVideoFormCustomerInfoUseCase videoFormCustomerInfoUseCase;
  @NotNull
  public final UpdateVideoFormCustomerInfoUseCase updateVideoFormCustomerInfoUseCase;
  @NotNull
  public final GetCustomerInfoUseCase customerInfoUseCase;

  public VideoFormCustomerInfoRepositoryImpl(@NotNull GetVideoFormDraftUseCase getDraftVideoFormUseCase, @NotNull GetVideoFormCustomerInfoUseCase getVideoFormCustomerInfoUseCase, @NotNull UpdateVideoFormCustomerInfoUseCase updateVideoFormCustomerInfoUseCase, @NotNull GetCustomerInfoUseCase getCustomerInfoUseCase, @NotNull DeleteVideoFormUseCase deleteVideoFormDataUseCase) {
    // All five arguments go through L_2.p before any field is assigned.
    L_2.p(getDraftVideoFormUseCase, "getDraftVideoFormUseCase");
    L_2.p(getVideoFormCustomerInfoUseCase, "getVideoFormCustomerInfoUseCase");
    L_2.p(updateVideoFormCustomerInfoUseCase, "updateVideoFormCustomerInfoUseCase");
    L_2.p(getCustomerInfoUseCase, "getCustomerInfoUseCase");
    L_2.p(deleteVideoFormDataUseCase, "deleteVideoFormDataUseCase");
    this.draftVideoFormUseCase = getDraftVideoFormUseCase;
    this.videoFormCustomerInfoUseCase = getVideoFormCustomerInfoUseCase;
    this.updateVideoFormCustomerInfoUseCase = updateVideoFormCustomerInfoUseCase;
    this.customerInfoUseCase = getCustomerInfoUseCase;
    this.deleteVideoFormDataUseCase = deleteVideoFormDataUseCase;
  }

  @Override
  @NotNull
  public B_2<Result<CustomerInfo>> observeCustomerInfo() {
    K_2 draftForm = SingleUseCase.execute$default(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    l_2<VideoForm, String> formIdSelector = FormIdSelector.INSTANCE;
    // Maps the draft to its id, which the fetcher then uses as the key.
    final K_2 formIds = draftForm.s0( value -> castStringOne(formIdSelector, value));

    // This is a local class so it can reach this repository's use case; one instance is built per
    // call.
    final class CustomerInfoFetcher extends N_2<G_2<? extends CustomerInfo>> implements l_2<String, G_2<? extends CustomerInfo>> {
      public CustomerInfoFetcher() {
        super(1);
      }

      @Override
      @NotNull
      public final G_2<? extends CustomerInfo> invoke(@NotNull String key) {
        L_2.p(key, "it");
        return VideoFormCustomerInfoRepositoryImpl.this.videoFormCustomerInfoUseCase.execute(key);
      }
    }

    l_2<String, G_2<? extends CustomerInfo>> fetcher = new CustomerInfoFetcher();
    // Each id is handed to the fetcher, which asks videoFormCustomerInfoUseCase for that form's
    // customer info.
    B_2 customers = formIds.d0( value -> castObservable(fetcher, value));

    L_2.o(customers, "flatMapObservable(...)");
    // Result wrapping is applied last, after the draft lookup and fetch are chained.
    return RxResultsKt.toResultSingle(customers);
  }

  @Override
  @NotNull
  public K_2<Result<CustomerInfo>> loadCustomerInfoPage(int currentPage) {
    // No draft is involved; the page number goes straight to customerInfoUseCase.
    return RxResultsKt.toResultObservable(this.customerInfoUseCase.execute(currentPage));
  }

  @Override
  @NotNull
  public K_2<Result<ResultHolder>> updateVideoFormCustomerInfo(@NotNull CustomerInfo customerInfo) {
    L_2.p(customerInfo, "customerInfo");
    K_2 draftForm = SingleUseCase.execute$default(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    // Returns it.id just as FormIdSelector does, so the update targets the same form
    // observeCustomerInfo reads.
    l_2<VideoForm, String> formKeySelector = FormKeySelector.INSTANCE;
    final K_2 formIds = draftForm.s0( value -> castStringThree(formKeySelector, value));

    // Captures customerInfo from the enclosing method, so each call needs its own updater.
    final class VideoFormUpdater extends N_2<i_2> implements l_2<String, i_2> {
      public VideoFormUpdater() {
        super(1);
      }

      @Override
      @NotNull
      public final i_2 invoke(@NotNull String videoFormId) {
        L_2.p(videoFormId, "videoFormId");
        // The form id and the new info are handed over together as one D_2.
        return VideoFormCustomerInfoRepositoryImpl.this.updateVideoFormCustomerInfoUseCase.execute(new D_2<>(videoFormId, customerInfo));
      }
    }

    l_2<String, i_2> updater = new VideoFormUpdater();
    c_2 b0 = formIds.b0( value -> castCompletableTwo(updater, value));

    L_2.o(b0, "flatMapCompletable(...)");
    return RxResultsKt.toResultFlowable(b0);
  }

  @Override
  @NotNull
  public K_2<Result<ResultHolder>> deleteVideoFormData() {
    K_2 draftForm = SingleUseCase.execute$default(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    // FormNameSelector also returns it.id, so the delete use case receives the draft's id, not a
    // name.
    l_2<VideoForm, String> formNameSelector = FormNameSelector.INSTANCE;
    final K_2 formIds = draftForm.s0( value -> castStringTwo(formNameSelector, value));

    final class FormDeleter extends N_2<i_2> implements l_2<String, i_2> {
      public FormDeleter() {
        super(1);
      }

      @Override
      @NotNull
      public final i_2 invoke(@NotNull String it) {
        L_2.p(it, "it");
        return VideoFormCustomerInfoRepositoryImpl.this.deleteVideoFormDataUseCase.execute(it);
      }
    }

    l_2<String, i_2> deleter = new FormDeleter();
    c_2 b0 = formIds.b0( value -> castCompletable(deleter, value));

    L_2.o(b0, "flatMapCompletable(...)");
    return RxResultsKt.toResultFlowable(b0);
  }

  @Override
  @NotNull
  public K_2<Integer> getVideoFormCount() {
    K_2 draftForm = SingleUseCase.execute$default(this.draftVideoFormUseCase, (Object)null, 1, (Object)null);

    // FormCountSelector returns the draft's type field, so the emitted number is that type value,
    // not a count of forms.
    l_2<VideoForm, Integer> formCountSelector = FormCountSelector.INSTANCE;
    final K_2 count = draftForm.s0( value -> castInteger(formCountSelector, value));

    L_2.o(count, "map(...)");
    return count;
  }

  @Override
  @NotNull
  public K_2<Result<CustomerInfo>> loadCustomerInfoFromContact(@NotNull final ContentResolver contentResolver, @NotNull final Uri contact) {
    L_2.p(contentResolver, "contentResolver");
    L_2.p(contact, "contact");
    final K_2 contactSingle = K_2.q0(contact);

    final class ContactUriToCustomerInfo extends N_2<CustomerInfo> implements l_2<Uri, CustomerInfo> {
      public ContactUriToCustomerInfo() {
        super(1);
      }

      @Override
      @NotNull
      public final CustomerInfo invoke(@NotNull Uri it) {
        L_2.p(it, "it");
        // Uses the resolver passed to this call, so a different resolver per call gives a
        // different reader.
        return ContactMapperKt.readContact(it, contentResolver);
      }
    }

    l_2<Uri, CustomerInfo> reader = new ContactUriToCustomerInfo();
    K_2 customers = contactSingle.s0( value -> castCustomerInfo(reader, value));
    L_2.o(customers, "map(...)");
    K_2<Result<CustomerInfo>> result = RxResultsKt.toResultObservable(customers)
       .H0(na.a_2.c())
       .c1(ma.a_2.g(na.a_2.a));

    L_2.o(result, "subscribeOn(...)");
    return result;
  }

  /**
   * All string cast helpers make the same call and differ only in name, so these crossed pairings
   * behave identically.
   */
  public static String mapToStringOne(l_2 function, Object value) {
    return (String)castStringTwo(function, value);
  }

  public static CustomerInfo mapToCustomerInfo(l_2 function, Object value) {
    return (CustomerInfo)castCustomerInfo(function, value);
  }

  public static String mapToStringTwo(l_2 function, Object value) {
    return (String)castStringThree(function, value);
  }

  public static String mapToStringThree(l_2 function, Object value) {
    return (String)castStringOne(function, value);
  }

  /**
   * castCompletable and castCompletableTwo are identical, so either pairing gives the same result.
   */
  public static i_2 mapToCompletable(l_2 function, Object value) {
    return (i_2)castCompletable(function, value);
  }

  public static i_2 mapToCompletableTwo(l_2 function, Object value) {
    return (i_2)castCompletableTwo(function, value);
  }

  public static G_2 mapToObservable(l_2 function, Object value) {
    return (G_2)castObservable(function, value);
  }

  public static Integer mapToInteger(l_2 function, Object value) {
    return (Integer)castInteger(function, value);
  }

  /**
   * Static accessors for the final fields; they return the instances given to the constructor.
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
   public static final CustomerInfo castCustomerInfo(l_2 function, Object obj) {
      // A result of another type throws ClassCastException here; a null result is returned as
      // null.
      return (CustomerInfo)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final String castStringOne(l_2 function, Object obj) {
      // Makes the same call as castStringTwo and castStringThree; only the helper name differs.
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final G_2 castObservable(l_2 function, Object obj) {
      return (G_2)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final Integer castInteger(l_2 function, Object obj) {
      return (Integer)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final String castStringTwo(l_2 function, Object obj) {
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final i_2 castCompletable(l_2 function, Object obj) {
      return (i_2)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final String castStringThree(l_2 function, Object obj) {
      return (String)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

   public static final i_2 castCompletableTwo(l_2 function, Object obj) {
      return (i_2)FunctionWrapper.invokeFunction(function, "$tmp0", obj, "p0", obj);
   }

  public static final class FormIdSelector extends N_2<String> implements l_2<VideoForm, String> {
    /**
     * The selector holds no state, so this one shared instance serves every call.
     */
    public static final FormIdSelector INSTANCE = new FormIdSelector();

    public FormIdSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      L_2.p(it, "it");
      // The id selected here is the key passed to videoFormCustomerInfoUseCase.
      return it.id;
    }
  }

  public static final class FormCountSelector extends N_2<Integer> implements l_2<VideoForm, Integer> {
    public static final FormCountSelector INSTANCE = new FormCountSelector();

    public FormCountSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final Integer invoke(@NotNull VideoForm it) {
      L_2.p(it, "it");
      // Returns the type field; getVideoFormCount emits this value as is.
      return it.type;
    }
  }

  public static final class FormNameSelector extends N_2<String> implements l_2<VideoForm, String> {
    public static final FormNameSelector INSTANCE = new FormNameSelector();

    public FormNameSelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      L_2.p(it, "it");
      // Same field as FormIdSelector; delete keys on the id.
      return it.id;
    }
  }

  public static final class FormKeySelector extends N_2<String> implements l_2<VideoForm, String> {
    public static final FormKeySelector INSTANCE = new FormKeySelector();

    public FormKeySelector() {
      super(1);
    }

    @Override
    @NotNull
    public final String invoke(@NotNull VideoForm it) {
      L_2.p(it, "it");
      // Same field as FormIdSelector; update keys on the id.
      return it.id;
    }
  }
}
