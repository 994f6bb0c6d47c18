/*
 * Contract for a one-shot RxJava Single that yields the current AgentInfo.
 */
package agent2;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.model2.AgentInfo;

public interface AgentInfoSource {

    @NotNull
    Single<AgentInfo> observeInfo();
}
