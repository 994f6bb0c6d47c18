/*
 * Contract for slideshow data work: reading draft photos, the saved property and settings, saving
 * a slideshow with optional picture-in-picture and voice-over files, and deleting or replacing
 * those files. Every method returns a Single wrapping its value or outcome in Result.
 */
package slideshow3;

import java.io.File;
import java.util.List;

import io.reactivex.Single;

import app.agent.Property;
import app.agent.PropertyPhoto;
import app.agent.SlideShowSettings;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SlideShowMaker {

    @NotNull Single<Result<List<PropertyPhoto>>> getListSlideShowPhotos();

    @NotNull Single<Result<Property>> getDraftVideoForm();

    @NotNull Single<Result<ResultHolder>> createSlideShow(@NotNull List<PropertyPhoto> slideShowPhotoList, @Nullable File pipVideoFile, @Nullable File voiceOverFile);

    @NotNull Single<Result<ResultHolder>> updateSlideshowDuration(long timeInMillis);

    @NotNull Single<Result<SlideShowSettings>> getSlideshowSettings();

    @NotNull Single<Result<ResultHolder>> deleteFiles(@Nullable File pipVideoFile, @Nullable File voiceOverFile);

    /**
     * In the shown implementation the first file receives the second file's content.
     */
    @NotNull Single<Result<File>> replacePipVideoFile(@NotNull File oldPipVideoFile, @NotNull File newPipVideoFile);


}
