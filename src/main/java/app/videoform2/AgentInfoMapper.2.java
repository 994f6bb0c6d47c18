package app.videoform2;

import agent.SenderInfo;

import app.data.mapper.UserMapperKt;

import model.AgentInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Turns a form's agent info into a SenderInfo via UserMapperKt.toUserEntity; it declares no
 * fields, so the INSTANCE is shared.
 */
public final class AgentInfoMapper extends Lambda<SenderInfo> implements Function1<AgentInfo, SenderInfo> {
    public static final AgentInfoMapper INSTANCE = new AgentInfoMapper(1);

    public AgentInfoMapper() {
        super(1);
    }

    @Override
    public final SenderInfo invoke(@NotNull AgentInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return UserMapperKt.toUserEntity(it);
    }

    public AgentInfoMapper(int arity) {
        super(arity);
    }
}
