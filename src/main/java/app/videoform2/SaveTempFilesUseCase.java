/*
 * Saves temporary videos for a video form in two steps: tempFilesRepository.loadVideoForms is
 * called with the id and the given list, and when its Single succeeds, the list it emits goes to
 * saveVideoForm under the same id. The returned Completable finishes when the save's
 * CompletableSource does. An error from the load skips the save.
 */
package app.videoform2;

import kotlin.Pair;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import app.model2.TempVideo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.tempfiles.VideoFormFileSource;

import usecase.CompletableUseCase;

import util.FunctionWrapper;

public final class SaveTempFilesUseCase extends CompletableUseCase {
    @NotNull
    public final VideoFormFileSource tempFilesRepository;

    public SaveTempFilesUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormFileSource tempFilesRepository) {
        super(threadExecutor, postExecutionThread);
        Intrinsics.checkNotNullParameter(threadExecutor, "threadExecutor");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        Intrinsics.checkNotNullParameter(tempFilesRepository, "tempFilesRepository");
        this.tempFilesRepository = tempFilesRepository;
    }

    private static final CompletableSource buildUseCaseObservable$lambda$0(Function1 function, Object obj) {
        // Casts what FunctionWrapper.invoke yields to CompletableSource, the type
        // flatMapCompletable needs.
        return (CompletableSource) FunctionWrapper.invoke(function, "$tmp0", obj, "p0", obj);
    }

    // Untyped entry point of the base class; forwards to the typed overload
    @Override
    public Completable execute(Object obj) {
        return execute((Pair) obj);
    }

    @NotNull
    public Completable execute(@Nullable Pair<String, ? extends ArrayList<TempVideo>> pair) {
        String first;
        // A null pair or a null id becomes an empty id string.
        if (pair == null || (first = pair.getFirst()) == null) {
            first = "";
        }
        ArrayList<TempVideo> second;
        // A null pair or a null list becomes a new empty list, so loadVideoForms always gets a
        // non-null list.
        if (pair == null || (second = pair.getSecond()) == null) {
            second = new ArrayList<>();
        }
        Single single = this.tempFilesRepository.loadVideoForms(first, second);
        // first is reassigned above, so the local class needs this effectively final copy to
        // capture the id.
        String finalFirst = first;
        final class TempFilesSaver extends Lambda<CompletableSource> implements Function1<ArrayList<TempVideo>, CompletableSource> {
            public TempFilesSaver() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(@NotNull ArrayList<TempVideo> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Saves the list emitted by the load, not the list passed in, under the same id.
                return SaveTempFilesUseCase.this.tempFilesRepository.saveVideoForm(finalFirst, it);
            }
        }
        Function1 tempFilesSaver = new TempFilesSaver();
        // No error logging is attached here, so failures go straight to the subscriber.
        Completable completable = single.flatMapCompletable(obj -> SaveTempFilesUseCase.buildUseCaseObservable$lambda$0(tempFilesSaver, obj));
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }
}
