/*
 * Turns a list of file paths into one batch insert of temp videos for a draft form. invoke wraps
 * each path in a TempVideo, in list order, and passes the form's id with that new list to the
 * manager's insertNewTempVideosUseCase, returning its Completable.
 */
package videoform;

import kotlin.Pair;

import app.agent.VideoForm;
import app.model2.TempVideo;

import java.util.ArrayList;
import java.util.Iterator;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileListUploadMapper extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {
    /**
     * Held by reference, not copied, so paths added to or removed from the caller's list before
     * invoke runs are reflected in the insert.
     */
    public final ArrayList<String> $filePathList;
    public final VideoFormManager this$0;

    public FileListUploadMapper(ArrayList<String> arrayList, VideoFormManager videoFormManager) {
        super(1);
        this.$filePathList = arrayList;
        this.this$0 = videoFormManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final CompletableSource invoke(@NotNull VideoForm it2) {
        Intrinsics.checkNotNullParameter(it2, "it");
        ArrayList arrayList = new ArrayList();
        ArrayList<String> arrayList2 = this.$filePathList;
        VideoFormManager videoFormManager = this.this$0;
        // No filtering happens: an empty list still calls the use case with an empty list, and a
        // repeated path yields two TempVideo entries.
        Iterator<String> it = arrayList2.iterator();
        while (it.hasNext()) {
            arrayList.add(new TempVideo(it.next()));
        }
        return videoFormManager.insertNewTempVideosUseCase.execute(new Pair(it2.id, arrayList));
    }
}
