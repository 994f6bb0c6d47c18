/*
 * Last link of the property info chain. It receives the form that already carries the mapped
 * property info and returns the use case's updateVideoFormInfo Completable, which completes on
 * either Boolean result and fails only on error. A null form throws.
 */
package app.videoform2;

import io.reactivex.CompletableSource;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.VideoForm;

public final class UpdateVideoFormPropertyInfoStep extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {
    public final UpdateVideoFormPropertyInfoUseCase useCase;

    public UpdateVideoFormPropertyInfoStep(UpdateVideoFormPropertyInfoUseCase updateVideoFormPropertyInfoUseCase) {
        super(1);
        this.useCase = updateVideoFormPropertyInfoUseCase;
    }

    @Override
    public final CompletableSource invoke(@NotNull VideoForm it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.useCase.updateVideoFormInfo(it);
    }
}
