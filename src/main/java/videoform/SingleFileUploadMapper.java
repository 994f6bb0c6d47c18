/*
 * Turns one file path into an insert of a single temp video for a draft form. invoke builds a
 * TempVideo from the captured path, puts it in a one-element list and passes the form's id with
 * that list to the same insertNewTempVideosUseCase the list variant uses, returning its
 * Completable.
 */
package videoform;

import kotlin.Pair;

import app.agent.VideoForm;
import app.model2.TempVideo;

import java.util.ArrayList;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleFileUploadMapper extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {
    public final String $filePath;
    public final VideoFormManager this$0;

    public SingleFileUploadMapper(String str, VideoFormManager videoFormManager) {
        super(1);
        this.$filePath = str;
        this.this$0 = videoFormManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CompletableSource invoke(@NotNull VideoForm it2) {
        Intrinsics.checkNotNullParameter(it2, "it");
        TempVideo tempVideo = new TempVideo(this.$filePath);
        ArrayList arrayList = new ArrayList();
        arrayList.add(tempVideo);
        return this.this$0.insertNewTempVideosUseCase.execute(new Pair(it2.id, arrayList));
    }
}
