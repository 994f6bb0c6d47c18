package app.videoform2;

import agent.SenderInfo;

import ka.K_2;

import model.AgentInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.video.maker.VideoFormRepository;

import sb.l_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.L_2;

import usecase.SingleUseCase;

import util.LambdaInvoker;

/**
 * Emits the sender info of one video form: the form's agent info, mapped to a SenderInfo.
 */
public final class GetVideoFormSenderInfoUseCase extends SingleUseCase<SenderInfo, String> {
    @NotNull
    public final VideoFormRepository videoFormRepository;

    public GetVideoFormSenderInfoUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormRepository videoFormRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(videoFormRepository, "videoFormRepository");
        super(threadExecutor, postExecutionThread);
        this.videoFormRepository = videoFormRepository;
    }

    @Override
    @NotNull
    public K_2<SenderInfo> execute(@Nullable String str) {
        // A null id becomes an empty string before the lookup.
        if (str == null) {
            str = "";
        }
        return buildSenderInfo(str);
    }

    public final K_2<SenderInfo> buildSenderInfo(String str) {
        // The agent info is selected first and mapped second; unlike the customer use case, the
        // result is not converted to another stream type.
        K_2<SenderInfo> senderInfo = fetchVideoForm(str)
                .s0(obj -> GetVideoFormSenderInfoUseCase.buildSenderInfo$lambda$0(AgentSelector.INSTANCE, obj))
                .s0(obj -> GetVideoFormSenderInfoUseCase.buildSenderInfo$lambda$1(AgentInfoMapper.INSTANCE, obj));
        L_2.o(senderInfo, "map(...)");
        return senderInfo;
    }

    /**
     * Casts the selector's result to the AgentInfo that the mapping step takes.
     */
    public static final AgentInfo buildSenderInfo$lambda$0(l_2 function, Object obj) {
        return (AgentInfo) LambdaInvoker.invoke(function, "$tmp0", obj, "p0", obj);
    }

    public static final SenderInfo buildSenderInfo$lambda$1(l_2 function, Object obj) {
        return (SenderInfo) LambdaInvoker.invoke(function, "$tmp0", obj, "p0", obj);
    }

    private final K_2<VideoForm> fetchVideoForm(String str) {
        K_2<VideoForm> single = this.videoFormRepository.get(str);
        // The logger holds the id, so a failed lookup is reported for this video.
        AgentInfoErrorLogger agentInfoErrorLogger = new AgentInfoErrorLogger(str);
        K_2<VideoForm> withErrorLogging = single.R(obj -> GetVideoFormSenderInfoUseCase.fetchVideoForm$lambda$2(agentInfoErrorLogger, obj));
        L_2.o(withErrorLogging, "doOnError(...)");
        return withErrorLogging;
    }

    private static final void fetchVideoForm$lambda$2(l_2 function, Object obj) {
        L_2.p(function, "$tmp0");
        function.invoke(obj);
    }
}
