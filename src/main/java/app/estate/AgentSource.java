/*
 * Supplies the real estate agent details as one asynchronous value.
 */
package app.estate;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.model2.AgentInfo;

public interface AgentSource {

    @NotNull
    Single<AgentInfo> getAgent();
}
