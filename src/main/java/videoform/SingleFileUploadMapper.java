package videoform;

import Va.Pair;

import app.agent.VideoForm;
import app.model2.TempVideo;

import java.util.ArrayList;

import ka.CompletableSource;

import org.jetbrains.annotations.NotNull;

import sb.Function1;

import tb.Intrinsics;
import tb.Lambda;

public final class SingleFileUploadMapper extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {
    public final String $filePath;
    public final VideoFormManager this$0;

    public SingleFileUploadMapper(String str, VideoFormManager videoFormManager) {
        super(1);
        this.$filePath = str;
        this.this$0 = videoFormManager;
    }

    @Override // sb.Function1
    public final CompletableSource invoke(@NotNull VideoForm it2) {
        Intrinsics.p(it2, "it");
        TempVideo tempVideo = new TempVideo(this.$filePath);
        ArrayList arrayList = new ArrayList();
        arrayList.add(tempVideo);
        return this.this$0.insertNewTempVideosUseCase.execute(new Pair(it2.id, arrayList));
    }
}
