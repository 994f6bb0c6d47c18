package app.videoform2;

import Va.D_2;

import java.util.ArrayList;

import ka.K_2;
import ka.c_2;
import ka.i_2;

import app.model2.TempVideo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sb.l_2;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import tb.L_2;
import tb.N_2;

import app.tempfiles.VideoFormFileSource;

import usecase.CompletableUseCase;

import util.LambdaInvoker;

/**
 * Loads the temp videos for a key, then stores the loaded list back under that same key.
 */
public final class SaveTempFilesUseCase extends CompletableUseCase {
    @NotNull
    public final VideoFormFileSource tempFilesRepository;

    public SaveTempFilesUseCase(@NotNull SchedulerProvider threadExecutor, @NotNull ThreadSchedulerProvider postExecutionThread, @NotNull VideoFormFileSource tempFilesRepository) {
        L_2.p(threadExecutor, "threadExecutor");
        L_2.p(postExecutionThread, "postExecutionThread");
        L_2.p(tempFilesRepository, "tempFilesRepository");
        super(threadExecutor, postExecutionThread);
        this.tempFilesRepository = tempFilesRepository;
    }

    private static final i_2 buildUseCaseObservable$lambda$0(l_2 function, Object obj) {
        return (i_2) LambdaInvoker.invoke(function, "$tmp0", obj, "p0", obj);
    }

    // Untyped entry point of the base class; forwards to the typed overload
    @Override
    public c_2 execute(Object obj) {
        return execute((D_2) obj);
    }

    @NotNull
    public c_2 execute(@Nullable D_2<String, ? extends ArrayList<TempVideo>> pair) {
        String first;
        // A null pair or null parts fall back to an empty key and an empty list, so the repository
        // never gets null.
        if (pair == null || (first = pair.n) == null) {
            first = "";
        }
        ArrayList<TempVideo> second;
        if (pair == null || (second = pair.p) == null) {
            second = new ArrayList<>();
        }
        K_2 single = this.tempFilesRepository.loadVideoForms(first, second);
        // This copy is needed because first is reassigned above and so cannot be captured by the
        // inner class.
        String finalFirst = first;
        final class TempFilesSaver extends N_2<i_2> implements l_2<ArrayList<TempVideo>, i_2> {
            public TempFilesSaver() {
                super(1);
            }

            @Override
            public final i_2 invoke(@NotNull ArrayList<TempVideo> it) {
                L_2.p(it, "it");
                // Stores under the key from the pair, using the list this saver receives, not the
                // list passed in.
                return SaveTempFilesUseCase.this.tempFilesRepository.storeVideoForms(finalFirst, it);
            }
        }
        l_2 tempFilesSaver = new TempFilesSaver();
        c_2 completable = single.b0(obj -> SaveTempFilesUseCase.buildUseCaseObservable$lambda$0(tempFilesSaver, obj));
        L_2.o(completable, "flatMapCompletable(...)");
        return completable;
    }
}
