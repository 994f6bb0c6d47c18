/*
 * Loads one video form by id and emits the customer data taken from it. execute turns a null id
 * into an empty string and hands it to buildUseCaseObservable, which chains fetchVideoForm,
 * CustomerSelector and CustomerInfoMapper. The resulting Single is turned into an Observable to
 * fit the ObservableUseCase base. Failures of the repository call are logged with the form id by
 * CustomerInfoErrorLogger before they reach the subscriber.
 */
package app.videoform2;

import app.agent.CustomerInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.model2.ContactInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import app.usecase.ObservableUseCase;

import util.FunctionWrapper;

public final class GetVideoFormCustomerInfoUseCase extends ObservableUseCase<CustomerInfo, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormCustomerInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Observable<CustomerInfo> execute(@Nullable String str) {
        // For a null id the repository is asked for the empty string, so the lookup is attempted
        // rather than failing here.
        if (str == null) {
            str = "";
        }
        return buildUseCaseObservable(str);
    }

    public final Observable<CustomerInfo> buildUseCaseObservable(String str) {
        // The doOnError sits before both map steps, so only repository errors are logged; a null
        // contact, which RxJava's map rejects with an error, passes through unlogged.
        Observable<CustomerInfo> customerInfo = fetchVideoForm(str)
                .map(obj -> GetVideoFormCustomerInfoUseCase.buildUseCaseObservable$lambda$0(CustomerSelector.INSTANCE, obj))
                .map(obj -> GetVideoFormCustomerInfoUseCase.buildUseCaseObservable$lambda$1(CustomerInfoMapper.INSTANCE, obj))
                .toObservable();
        Intrinsics.checkNotNullExpressionValue(customerInfo, "toObservable(...)");
        return customerInfo;
    }

    public static final ContactInfo buildUseCaseObservable$lambda$0(Function1 function, Object obj) {
        // The result of FunctionWrapper.invoke is cast to ContactInfo; any other result type
        // throws ClassCastException.
        return (ContactInfo) FunctionWrapper.invoke(function, "$tmp0", obj, "p0", obj);
    }

    public static final CustomerInfo buildUseCaseObservable$lambda$1(Function1 function, Object obj) {
        return (CustomerInfo) FunctionWrapper.invoke(function, "$tmp0", obj, "p0", obj);
    }

    private final Single<VideoForm> fetchVideoForm(String str) {
        Single<VideoForm> single = this.videoFormRepository.get(str);
        // A new logger per call captures this id, so the logged message names the form that
        // failed.
        CustomerInfoErrorLogger customerInfoErrorLogger = new CustomerInfoErrorLogger(str);
        // doOnError only observes; after logging, the error still continues downstream.
        Single<VideoForm> withErrorLogging = single.doOnError(obj -> GetVideoFormCustomerInfoUseCase.fetchVideoForm$lambda$2(customerInfoErrorLogger, obj));
        Intrinsics.checkNotNullExpressionValue(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void fetchVideoForm$lambda$2(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
