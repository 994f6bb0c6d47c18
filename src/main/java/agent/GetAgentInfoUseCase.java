/*
 * Exposes the agent info stream as a single-valued use case. The overridden buildUseCaseObservable
 * routes to getAgentInfo, which ignores its argument and delegates to loadAgentInfo. That method
 * takes each value the AgentInfoSource emits and converts it from the app.model2 model to
 * app.agent.AgentInfo through the shared AgentInfoMapper instance.
 */
package agent;

import app.agent.AgentInfo;

import io.reactivex.Single;

import app.data.mapper.ResultHolder;
import app.data.mapper.UserMapperKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import agent2.AgentInfoSource;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import usecase.SingleUseCase;

import util.FunctionWrapper;

public final class GetAgentInfoUseCase extends SingleUseCase {
    @NotNull
    public final AgentInfoSource agentInfoRepository;

    public GetAgentInfoUseCase(@NotNull SchedulerProvider threadExecutor,
                               @NotNull ThreadSchedulerProvider postExecutionThread,
                               @NotNull AgentInfoSource agentInfoRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(agentInfoRepository, "agentInfoRepository");
        this.agentInfoRepository = agentInfoRepository;
    }

    @NotNull
    public Single<AgentInfo> getAgentInfo(@Nullable ResultHolder nullParam) {
        return this.loadAgentInfo();
    }

    @Override
    public Single buildUseCaseObservable(Object o) {
        // A non-null argument that is not a ResultHolder fails this cast with ClassCastException,
        // while null passes through.
        return getAgentInfo((ResultHolder) o);
    }

    public final Single<AgentInfo> loadAgentInfo() {
        // The mapper holds no state, so one shared instance serves every call.
        Function1 mapper = AgentInfoMapper.INSTANCE;
        Single map = agentInfoRepository.observeInfo()
                .map(value -> (AgentInfo) FunctionWrapper.invokeChecked(mapper, "$tmp0", value, "p0", value));
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    public static final class AgentInfoMapper extends Lambda<AgentInfo> implements Function1<app.model2.AgentInfo, AgentInfo> {
        public static final AgentInfoMapper INSTANCE = new AgentInfoMapper(1);

        public AgentInfoMapper() {
            super(1);
        }

        public AgentInfoMapper(int arity) {
            super(arity);
        }

        @Override
        public final AgentInfo invoke(@NotNull app.model2.AgentInfo it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return UserMapperKt.toUserEntity(it);
        }
    }
}
