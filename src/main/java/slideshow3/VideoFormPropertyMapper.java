/*
 * Maps a saved Property to the completable that stores it on one video form, sending the form's id
 * and the property as a Pair to the interactor's property-info use case; createSlideShow chains it
 * after the voice-over step.
 */
package slideshow3;

import app.agent.Property;
import app.agent.VideoForm;

import io.reactivex.CompletableSource;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoFormPropertyMapper extends Lambda<CompletableSource> implements Function1<Property, CompletableSource> {
    public final SlideShowMakerInteractor interactor;
    public final VideoForm videoForm;

    public VideoFormPropertyMapper(SlideShowMakerInteractor slideShowMakerInteractor, VideoForm videoForm) {
        super(1);
        this.interactor = slideShowMakerInteractor;
        this.videoForm = videoForm;
    }

    @Override
    @NotNull
    public final CompletableSource invoke(@NotNull Property property) {
        return this.interactor.updateVideoFormPropertyInfoUseCase.execute(new Pair<>(this.videoForm.id, property));
    }
}
