package videoform;

import Va.Pair;

import app.agent.AgentInfo;
import app.agent.VideoForm;

import ka.CompletableSource;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

public final class AgentInfoUpdater extends Lambda<CompletableSource> implements Function1<AgentInfo, CompletableSource> {
    public final VideoForm $videoForm;
    public final VideoFormManager this$0;

    public AgentInfoUpdater(VideoFormManager videoFormManager, VideoForm videoForm) {
        super(1);
        this.this$0 = videoFormManager;
        this.$videoForm = videoForm;
    }

    @Override // sb.Function1
    public final CompletableSource invoke(@NotNull AgentInfo agentInfo) {
        Intrinsics.p(agentInfo, "agentInfo");
        return this.this$0.updateVideoFormSenderInfoUseCase.execute(new Pair(this.$videoForm.id, agentInfo));
    }
}
