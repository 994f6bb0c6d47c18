/*
 * Loads one video form by id and emits the sender's agent data as an app.agent.AgentInfo.
 * buildUseCaseObservable replaces a null id with an empty string, then buildSenderInfo chains
 * fetchVideoForm, AgentSelector, which reads the form's app.model2.AgentInfo, and AgentInfoMapper,
 * which yields the result type. Repository failures are logged with the id by AgentInfoErrorLogger
 * and still reach the subscriber.
 */
package app.videoform2;


import io.reactivex.Single;

import app.model2.AgentInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

import usecase.SingleUseCase;

import util.FunctionWrapper;

public final class GetVideoFormSenderInfoUseCase extends SingleUseCase<app.agent.AgentInfo, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormSenderInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(videoFormRepository, "videoFormRepository");
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public Single<app.agent.AgentInfo> buildUseCaseObservable(@Nullable String str) {
        if (str == null) {
            str = "";
        }
        return buildSenderInfo(str);
    }

    public final Single<app.agent.AgentInfo> buildSenderInfo(String str) {
        // Both map steps run after doOnError, so errors they raise, such as a null agent rejected
        // by map, are not logged by AgentInfoErrorLogger.
        Single<app.agent.AgentInfo> senderInfo = fetchVideoForm(str)
                .map(obj -> GetVideoFormSenderInfoUseCase.buildSenderInfo$lambda$0(AgentSelector.INSTANCE, obj))
                .map(obj -> GetVideoFormSenderInfoUseCase.buildSenderInfo$lambda$1(AgentInfoMapper.INSTANCE, obj));
        Intrinsics.checkNotNullExpressionValue(senderInfo, "map(...)");
        return senderInfo;
    }

    public static final AgentInfo buildSenderInfo$lambda$0(Function1 function, Object obj) {
        // The unqualified AgentInfo here is the app.model2 type produced by the first map step.
        return (AgentInfo) FunctionWrapper.invoke(function, "$tmp0", obj, "p0", obj);
    }

    public static final app.agent.AgentInfo buildSenderInfo$lambda$1(Function1 function, Object obj) {
        // Result of the second step, the app.agent type the use case emits.
        return (app.agent.AgentInfo) FunctionWrapper.invoke(function, "$tmp0", obj, "p0", obj);
    }

    private final Single<VideoForm> fetchVideoForm(String str) {
        Single<VideoForm> single = this.videoFormRepository.get(str);
        // Captures the id so the error text names the form that failed.
        AgentInfoErrorLogger agentInfoErrorLogger = new AgentInfoErrorLogger(str);
        Single<VideoForm> withErrorLogging = single.doOnError(obj -> GetVideoFormSenderInfoUseCase.fetchVideoForm$lambda$2(agentInfoErrorLogger, obj));
        Intrinsics.checkNotNullExpressionValue(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    private static final void fetchVideoForm$lambda$2(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // The logger's invoke(Object) casts the argument to Throwable before logging.
        function.invoke(obj);
    }
}
