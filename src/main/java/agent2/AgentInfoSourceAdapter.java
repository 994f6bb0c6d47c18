package agent2;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

import tb.L_2;

import app.estate.AgentSource;
import app.model2.AgentInfo;

/**
 * Passes the wrapped source's getAgent stream through unchanged. Nothing is cached, so each call
 * asks the source again.
 */
public final class AgentInfoSourceAdapter implements AgentInfoSource {

    @NotNull
    public final AgentSource source;

    public AgentInfoSourceAdapter(@NotNull AgentSource agentInfoOldLocalSource) {
        L_2.p(agentInfoOldLocalSource, "agentInfoOldLocalSource");
        this.source = agentInfoOldLocalSource;
    }

    @Override
    @NotNull
    public K_2<AgentInfo> observeInfo() {
        return source.getAgent();
    }
}
