package app.videoform2;

import agent.SenderInfo;

import app.data.mapper.UserMapperKt;

import model.AgentInfo;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Turns a form's agent info into a SenderInfo via UserMapperKt.toUserEntity; it declares no
 * fields, so the INSTANCE is shared.
 */
public final class AgentInfoMapper extends N_2<SenderInfo> implements l_2<AgentInfo, SenderInfo> {
    public static final AgentInfoMapper INSTANCE = new AgentInfoMapper(1);

    public AgentInfoMapper() {
        super(1);
    }

    @Override
    public final SenderInfo invoke(@NotNull AgentInfo it) {
        L_2.p(it, "it");
        return UserMapperKt.toUserEntity(it);
    }

    public AgentInfoMapper(int arity) {
        super(arity);
    }
}
