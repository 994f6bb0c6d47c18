package app.videoform2;

import app.agent.CustomerInfo;

import ka.B_2;
import ka.K_2;

import app.model2.ContactInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import sb.l_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.L_2;

import usecase.ObservableUseCase;

import util.LambdaInvoker;

/**
 * Emits the customer info of one video form: the form's contact info, mapped to a CustomerInfo.
 */
public final class GetVideoFormCustomerInfoUseCase extends ObservableUseCase<CustomerInfo, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormCustomerInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(videoFormRepository, "videoFormRepository");
        super(threadExecutor, postExecutionThread);
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public B_2<CustomerInfo> execute(@Nullable String str) {
        // A null id becomes an empty string before the lookup.
        if (str == null) {
            str = "";
        }
        return buildUseCaseObservable(str);
    }

    public final B_2<CustomerInfo> buildUseCaseObservable(String str) {
        // The contact info is selected from the form first, then mapped, and the result is
        // converted to the observable type this use case returns.
        B_2<CustomerInfo> customerInfo = fetchVideoForm(str)
                .s0(obj -> GetVideoFormCustomerInfoUseCase.buildUseCaseObservable$lambda$0(CustomerSelector.INSTANCE, obj))
                .s0(obj -> GetVideoFormCustomerInfoUseCase.buildUseCaseObservable$lambda$1(CustomerInfoMapper.INSTANCE, obj))
                .v1();
        L_2.o(customerInfo, "toObservable(...)");
        return customerInfo;
    }

    /**
     * Casts the selector's result to the ContactInfo that the mapping step takes.
     */
    public static final ContactInfo buildUseCaseObservable$lambda$0(l_2 function, Object obj) {
        return (ContactInfo) LambdaInvoker.invoke(function, "$tmp0", obj, "p0", obj);
    }

    public static final CustomerInfo buildUseCaseObservable$lambda$1(l_2 function, Object obj) {
        return (CustomerInfo) LambdaInvoker.invoke(function, "$tmp0", obj, "p0", obj);
    }

    private final K_2<VideoForm> fetchVideoForm(String str) {
        K_2<VideoForm> single = this.videoFormRepository.get(str);
        // The logger holds the id, so a failed lookup is reported for this video.
        CustomerInfoErrorLogger customerInfoErrorLogger = new CustomerInfoErrorLogger(str);
        K_2<VideoForm> withErrorLogging = single.R(obj -> GetVideoFormCustomerInfoUseCase.fetchVideoForm$lambda$2(customerInfoErrorLogger, obj));
        L_2.o(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    public static final void fetchVideoForm$lambda$2(l_2 function, Object obj) {
        L_2.p(function, "$tmp0");
        function.invoke(obj);
    }
}
