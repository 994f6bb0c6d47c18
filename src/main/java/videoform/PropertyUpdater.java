package videoform;

import Va.Pair;

import app.agent.Property;
import app.agent.VideoForm;

import ka.CompletableSource;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

public final class PropertyUpdater extends Lambda<CompletableSource> implements Function1<Property, CompletableSource> {
    public final VideoForm $videoForm;
    public final VideoFormManager this$0;

    public PropertyUpdater(VideoFormManager videoFormManager, VideoForm videoForm) {
        super(1);
        this.this$0 = videoFormManager;
        this.$videoForm = videoForm;
    }

    @Override // sb.Function1
    public final CompletableSource invoke(@NotNull Property property) {
        Intrinsics.p(property, "property");
        return this.this$0.updateVideoFormPropertyInfoUseCase.execute(new Pair(this.$videoForm.id, property));
    }
}
