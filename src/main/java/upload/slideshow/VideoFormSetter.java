/*
 * Stamps a video form with its use case's new status during the per-form map step of
 * VideoFormUpdateUseCase.
 */
package upload.slideshow;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.VideoFormStatus;
import app.model2.VideoForm;

public final class VideoFormSetter extends Lambda<VideoForm> implements Function1<VideoForm, VideoForm> {

    public final VideoFormUpdateUseCase useCase;

    public VideoFormSetter(VideoFormUpdateUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    public final VideoForm invoke(@NotNull VideoForm video) {
        Intrinsics.checkNotNullParameter(video, "video");
        // A fresh status object is built per form from the use case's newStatus.
        video.setStatus(new VideoFormStatus(useCase.newStatus));
        // The same form object is changed in place and returned, so the later save step stores
        // this instance; newStatus is read on every call.
        return video;
    }
}
