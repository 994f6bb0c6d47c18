/*
 * Turns a default AgentInfo into the sender-info write for one draft form: invoke pairs the
 * captured form's id with the agent info and returns the Completable from the manager's
 * updateVideoFormSenderInfoUseCase. DefaultInfoMapper in VideoFormManager builds one per form and
 * runs it after the property write has completed.
 */
package videoform;

import kotlin.Pair;

import app.agent.AgentInfo;
import app.agent.VideoForm;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AgentInfoUpdater extends Lambda<CompletableSource> implements Function1<AgentInfo, CompletableSource> {
    public final VideoForm $videoForm;
    public final VideoFormManager this$0;

    public AgentInfoUpdater(VideoFormManager videoFormManager, VideoForm videoForm) {
        super(1);
        this.this$0 = videoFormManager;
        this.$videoForm = videoForm;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CompletableSource invoke(@NotNull AgentInfo agentInfo) {
        Intrinsics.checkNotNullParameter(agentInfo, "agentInfo");
        return this.this$0.updateVideoFormSenderInfoUseCase.execute(new Pair(this.$videoForm.id, agentInfo));
    }
}
