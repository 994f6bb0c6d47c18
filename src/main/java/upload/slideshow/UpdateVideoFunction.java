/*
 * Function object that saves one video form through a VideoFormUpdateUseCase's repository and
 * returns the repository's Boolean Single.
 */
package upload.slideshow;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import app.util.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.model2.VideoForm;

public final class UpdateVideoFunction extends FunctionReferenceImpl implements Function1<VideoForm, Single<Boolean>> {

    public UpdateVideoFunction(Object typed) {
        super(1, typed, VideoFormUpdateUseCase.class, "updateVideo", "updateVideo(Lcom/melrerix/data/database/model/DBVideoForm;)Lio/reactivex/Single;", 0);
    }

    @Override
    @NotNull
    public final Single<Boolean> invoke(@NotNull VideoForm p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The bound receiver must be a VideoFormUpdateUseCase, or this cast throws
        // ClassCastException.
        return ((VideoFormUpdateUseCase) this.receiver).repository.update(p0);
    }
}
