/*
 * Adapts an AgentSource to the AgentInfoSource contract by forwarding observeInfo to its getAgent
 * call unchanged.
 */
package agent2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.estate.AgentSource;
import app.model2.AgentInfo;

public final class AgentInfoSourceAdapter implements AgentInfoSource {

    @NotNull
    public final AgentSource source;

    public AgentInfoSourceAdapter(@NotNull AgentSource agentInfoOldLocalSource) {
        // Fails fast at construction when given null, so source is never null later.
        Intrinsics.checkNotNullParameter(agentInfoOldLocalSource, "agentInfoOldLocalSource");
        this.source = agentInfoOldLocalSource;
    }

    @Override
    @NotNull
    public Single<AgentInfo> observeInfo() {
        return source.getAgent();
    }
}
