package app.estate;

import ka.K_2;

import org.jetbrains.annotations.NotNull;

import app.model2.AgentInfo;

/**
 * Supplies one AgentInfo; implementations must never return null.
 */
public interface AgentSource {

    @NotNull
    K_2<AgentInfo> getAgent();
}
