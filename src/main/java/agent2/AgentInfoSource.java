package agent2;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

import app.model2.AgentInfo;

/**
 * Supplies the agent info stream, and observeInfo must not return null.
 */
public interface AgentInfoSource {

    @NotNull
    K_2<AgentInfo> observeInfo();
}
