/*
 * Maps a VideoForm to the AgentInfo it holds, as the first map step of the sender-info chain; the
 * shared INSTANCE holds no state, so one object serves every call.
 */
package app.videoform2;

import app.model2.AgentInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgentSelector extends Lambda<AgentInfo> implements Function1<VideoForm, AgentInfo> {
    public static final AgentSelector INSTANCE = new AgentSelector(1);

    public AgentSelector() {
        super(1);
    }

    @Override
    public final AgentInfo invoke(@NotNull VideoForm it) {
        // Throws if the form is null.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getAgentInfo();
    }

    public AgentSelector(int arity) {
        super(arity);
    }
}
