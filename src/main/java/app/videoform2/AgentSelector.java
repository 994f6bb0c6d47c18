package app.videoform2;

import model.AgentInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Picks the agent info out of a video form; it declares no fields, so one INSTANCE serves every
 * call.
 */
public final class AgentSelector extends N_2<AgentInfo> implements l_2<VideoForm, AgentInfo> {
    public static final AgentSelector INSTANCE = new AgentSelector(1);

    public AgentSelector() {
        super(1);
    }

    @Override
    public final AgentInfo invoke(@NotNull VideoForm it) {
        L_2.p(it, "it");
        return it.getAgentInfo();
    }

    public AgentSelector(int arity) {
        super(arity);
    }
}
