/*
 * Maps the default AgentInfo to the completable that records it as sender on one video form,
 * passing the form's id and the agent as a Pair to the interactor's sender-info use case;
 * createSlideShow runs it last.
 */
package slideshow3;

import app.agent.AgentInfo;
import app.agent.VideoForm;

import io.reactivex.CompletableSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoFormSenderMapper extends Lambda<CompletableSource> implements Function1<AgentInfo, CompletableSource> {
    public final SlideShowMakerInteractor interactor;
    public final VideoForm videoForm;

    public VideoFormSenderMapper(SlideShowMakerInteractor slideShowMakerInteractor, VideoForm videoForm) {
        super(1);
        this.interactor = slideShowMakerInteractor;
        this.videoForm = videoForm;
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull AgentInfo it) {
        return this.interactor.updateVideoFormSenderInfoUseCase.execute(new Pair<>(this.videoForm.id, it));
    }
}
