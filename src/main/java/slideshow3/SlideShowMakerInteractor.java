/*
 * Carries out the slideshow operations by composing injected use cases into RxJava chains and
 * wrapping each outcome in a Result through RxResultsKt. createSlideShow is the main path: it
 * loads the draft video form, then saves, in order, the photo list, the picture-in-picture video,
 * the voice-over, the saved property and the default sender against that form's id. The file
 * helpers and createSlideShow run on the io scheduler and deliver on the main thread; the read
 * methods and the duration update add no scheduler of their own.
 */
package slideshow3;

import agent.GetAgentInfoUseCase;

import usecase.FlowableUseCase;
import usecase.SingleUseCase;

import slideshow2.GetSlideshowDurationUseCase;
import slideshow2.GetSlideshowSettingsUseCase;

import app.videoform2.GetDraftVideoFormUseCase;
import app.videoform2.UpdateDraftVideoFormSenderInfoUseCase;
import app.videoform2.UpdateVideoFormPropertyInfoUseCase;

import voiceover.UpdateVoiceOverUseCase;

import slideshow4.GetListSlideShowPhotosUseCase;
import slideshow4.UpdateListSlideShowPhotosUseCase;

import kotlin.Pair;

import app.domain.GetPropertiesUseCase;
import app.pip2.PipVideoSaveUseCase;
import app.agent.AgentInfo;
import app.agent.Property;
import app.agent.PropertyPhoto;
import app.agent.SlideShowSettings;
import app.agent.VideoForm;
import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Interactor is a slide show maker model.
 */
public final class SlideShowMakerInteractor implements SlideShowMaker {

    /**
     * Each use case is injected once and never reassigned; VideoFormPropertyMapper and
     * VideoFormSenderMapper reach the two update-info use cases through these public fields.
     */
    @NotNull
    public final GetListSlideShowPhotosUseCase getListSlideShowPhotosUseCase;

    @NotNull
    public final UpdateListSlideShowPhotosUseCase updateListSlideShowPhotosUseCase;

    @NotNull
    public final GetDraftVideoFormUseCase getDraftVideoFormUseCase;

    @NotNull
    public final GetAgentInfoUseCase getDefaultAgentInfoUseCase;

    @NotNull
    public final UpdateDraftVideoFormSenderInfoUseCase updateVideoFormSenderInfoUseCase;

    @NotNull
    public final GetPropertiesUseCase getSavedPropertyUseCase;

    @NotNull
    public final UpdateVideoFormPropertyInfoUseCase updateVideoFormPropertyInfoUseCase;

    @NotNull
    public final PipVideoSaveUseCase updateSlideShowPipVideoUseCase;

    @NotNull
    public final UpdateVoiceOverUseCase updateSlideShowVoiceOverUseCase;

    @NotNull
    public final GetSlideshowSettingsUseCase getSlideshowSettingsUseCase;

    @NotNull
    public final GetSlideshowDurationUseCase updateSlideshowDurationUseCase;

    public SlideShowMakerInteractor(@NotNull GetListSlideShowPhotosUseCase getListSlideShowPhotosUseCase,
                                    @NotNull UpdateListSlideShowPhotosUseCase updateListSlideShowPhotosUseCase,
                                    @NotNull GetDraftVideoFormUseCase getDraftVideoFormUseCase,
                                    @NotNull GetAgentInfoUseCase getDefaultAgentInfoUseCase,
                                    @NotNull UpdateDraftVideoFormSenderInfoUseCase updateVideoFormSenderInfoUseCase,
                                    @NotNull GetPropertiesUseCase getSavedPropertyUseCase,
                                    @NotNull UpdateVideoFormPropertyInfoUseCase updateVideoFormPropertyInfoUseCase,
                                    @NotNull PipVideoSaveUseCase updateSlideShowPipVideoUseCase,
                                    @NotNull UpdateVoiceOverUseCase updateSlideShowVoiceOverUseCase,
                                    @NotNull GetSlideshowSettingsUseCase getSlideshowSettingsUseCase,
                                    @NotNull GetSlideshowDurationUseCase updateSlideshowDurationUseCase) {

        this.getListSlideShowPhotosUseCase = getListSlideShowPhotosUseCase;
        this.updateListSlideShowPhotosUseCase = updateListSlideShowPhotosUseCase;
        this.getDraftVideoFormUseCase = getDraftVideoFormUseCase;
        this.getDefaultAgentInfoUseCase = getDefaultAgentInfoUseCase;
        this.updateVideoFormSenderInfoUseCase = updateVideoFormSenderInfoUseCase;
        this.getSavedPropertyUseCase = getSavedPropertyUseCase;
        this.updateVideoFormPropertyInfoUseCase = updateVideoFormPropertyInfoUseCase;
        this.updateSlideShowPipVideoUseCase = updateSlideShowPipVideoUseCase;
        this.updateSlideShowVoiceOverUseCase = updateSlideShowVoiceOverUseCase;
        this.getSlideshowSettingsUseCase = getSlideshowSettingsUseCase;
        this.updateSlideshowDurationUseCase = updateSlideshowDurationUseCase;
    }

    /**
     * Asks for the photos under the fixed "draft" argument and wraps the emitted list in a Result.
     */
    @Override
    @NotNull
    public Single<Result<List<PropertyPhoto>>> getListSlideShowPhotos() {
        return RxResultsKt.toResultSingle(getListSlideShowPhotosUseCase.execute("draft"));
    }

    /**
     * Returns the saved property, not a video form: firstOrError takes the first item the use
     * case's Flowable emits and signals NoSuchElementException if it completes empty.
     */
    @Override
    @NotNull
    public Single<Result<Property>> getDraftVideoForm() {
        Single<Property> single = FlowableUseCase.executeDefault(getSavedPropertyUseCase, null, 1, null).firstOrError();
        return RxResultsKt.toResultSingle(single);
    }

    /**
     * Nothing runs until the returned Single is subscribed; subscription loads the draft video
     * form, then runs the steps CreateSlideShowMapper builds against its id.
     */
    @Override
    @NotNull
    public Single<Result<ResultHolder>> createSlideShow(@NotNull List<PropertyPhoto> list, @Nullable File pipVideoFile, @Nullable File voiceOverFile) {
        Single<VideoForm> single = this.getDraftVideoFormUseCase.buildUseCaseObservable(Integer.valueOf(4));

        // Local class that builds the step chain for one loaded form; it captures the outer
        // interactor and both file arguments.
        final class CreateSlideShowMapper extends Lambda<CompletableSource> implements Function1<VideoForm, CompletableSource> {

            public CreateSlideShowMapper() {
                super(1);
            }

            @Override
            @NotNull
            public final CompletableSource invoke(@NotNull VideoForm videoForm) {
                // All five completables are built here but run one after another through andThen;
                // if one errors, the later ones are never subscribed, while earlier steps stay
                // saved.
                Completable draftCompletable = updateListSlideShowPhotosUseCase.execute(videoForm.id);

                // The property and sender Singles are subscribed only when their andThen turn
                // comes, after the media steps finish.
                Single<Property> propertySingle = FlowableUseCase
                        .executeDefault(getSavedPropertyUseCase, null, 1, null)
                        .firstOrError();
                Function1<Property, CompletableSource> propertyMapper = new VideoFormPropertyMapper(SlideShowMakerInteractor.this, videoForm);
                Completable propertyCompletable = propertySingle.flatMapCompletable(property -> propertyMapper.invoke(property));

                Single<AgentInfo> senderSingle = SingleUseCase
                        .executeDefault(getDefaultAgentInfoUseCase, null, 1, null);

                Function1<AgentInfo, CompletableSource> senderMapper = new VideoFormSenderMapper(SlideShowMakerInteractor.this, videoForm);
                Completable senderCompletable = senderSingle.flatMapCompletable(agentInfo -> senderMapper.invoke(agentInfo));

                // A null file is replaced with new File(""), so the Pair always holds a file; for
                // the voice-over, UpdateVoiceOverUseCase finds that this path does not exist and
                // completes without touching its repository.
                Completable pipCompletable = updateSlideShowPipVideoUseCase.execute(new Pair<>(videoForm.id, pipVideoFile != null ? pipVideoFile : new File("")));

                Completable voiceOverCompletable = updateSlideShowVoiceOverUseCase.execute(new Pair<>(videoForm.id, voiceOverFile != null ? voiceOverFile : new File("")));
                return draftCompletable.andThen(pipCompletable).andThen(voiceOverCompletable).andThen(propertyCompletable).andThen(senderCompletable);
            }
        }

        CreateSlideShowMapper mapper = new CreateSlideShowMapper();
        Completable completable = single.flatMapCompletable(videoForm -> mapper.invoke(videoForm));

        // Work is subscribed on Schedulers.io() and results arrive on the Android main thread.
        Single<Result<ResultHolder>> resultSingle = RxResultsKt.toResultCompletable(completable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return resultSingle;
    }

    /**
     * Passes the duration straight to the use case; it adds no subscribeOn or observeOn, so
     * threading is whatever the use case's Completable brings.
     */
    @Override
    @NotNull
    public Single<Result<ResultHolder>> updateSlideshowDuration(long timeInMillis) {
        Completable completable = this.updateSlideshowDurationUseCase.execute(timeInMillis);
        return RxResultsKt.toResultCompletable(completable);
    }

    /**
     * Loads the draft video form first because the settings are keyed by its id, then switches to
     * the settings Single for that id.
     */
    @Override
    @NotNull
    public Single<Result<SlideShowSettings>> getSlideshowSettings() {
        Single<VideoForm> single = this.getDraftVideoFormUseCase.buildUseCaseObservable(Integer.valueOf(4));

        final class SlideshowSettingsMapper extends Lambda<SingleSource<? extends SlideShowSettings>> implements Function1<VideoForm, SingleSource<? extends SlideShowSettings>> {

            public SlideshowSettingsMapper() {
                super(1);
            }

            @Override
            @NotNull
            public final SingleSource<? extends SlideShowSettings> invoke(@NotNull VideoForm it) {
                return getSlideshowSettingsUseCase.execute(it.id);
            }
        }

        Function1<VideoForm, SingleSource<? extends SlideShowSettings>> mapper = new SlideshowSettingsMapper();
        Single<SlideShowSettings> settingsSingle = single.flatMap(videoForm -> mapper.invoke(videoForm));
        return RxResultsKt.toResultSingle(settingsSingle);
    }

    /**
     * Deletes the picture-in-picture file, then the voice-over file; a null file is skipped. A
     * file that is missing or cannot be deleted still counts as done, since File.delete's boolean
     * result is not checked.
     */
    @Override
    @NotNull
    public Single<Result<ResultHolder>> deleteFiles(@Nullable File pipVideoFile, @Nullable File voiceOverFile) {
        Completable completable = deleteFileCompletable(pipVideoFile).andThen(deleteFileCompletable(voiceOverFile));
        Single<Result<ResultHolder>> single = RxResultsKt.toResultCompletable(completable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    /**
     * Copies newPipVideoFile's bytes over tempPipVideoFile, which FileOutputStream truncates
     * first, and emits tempPipVideoFile; newPipVideoFile is left in place. For example,
     * replacePipVideoFile(tmp, picked) leaves tmp holding picked's content.
     */
    @Override
    @NotNull
    public Single<Result<File>> replacePipVideoFile(@NotNull File tempPipVideoFile, @NotNull File newPipVideoFile) {
        Single<Result<File>> single = RxResultsKt.toResultSingle(copyFileObservable(newPipVideoFile, tempPipVideoFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return single;
    }

    /**
     * Deferred: the delete happens on each subscription and is skipped when the subscriber has
     * already disposed.
     */
    public final Completable deleteFileCompletable(final File file) {

        Completable completable = Completable.create((CompletableEmitter emitter) -> {
            if (emitter.isDisposed()) {
                return;
            }
            if (file != null) {
                file.delete();
            }
            emitter.onComplete();
        });
        return completable;
    }

    /**
     * Copies inFile to outFile with one FileChannel.transferTo from position 0 over inFile's size,
     * then emits outFile. Any IOException, such as a missing inFile, is logged and passed to
     * tryOnError, which drops it if the subscriber has gone.
     */
    public final Single<File> copyFileObservable(final File inFile, final File outFile) {
        Single<File> single = Single.create((SingleEmitter<File> emitter) -> {
            if (emitter.isDisposed()) {
                return;
            }
            try (FileInputStream in = new FileInputStream(inFile.getPath());
                 FileOutputStream out = new FileOutputStream(outFile.getPath())) {
    
                FileChannel inChannel = in.getChannel();
                FileChannel outChannel = out.getChannel();
    
                inChannel.transferTo(0, inChannel.size(), outChannel);
    
                // try-with-resources closes both streams again afterwards; a second close on an
                // already closed stream has no effect.
                in.close();
    
                out.flush();
                out.close();
            } catch (final IOException e) {
                Log.e("estate_debug", "ImplSlideShowMakerInteractor.copyFileToFile(): IOException - " + e.getLocalizedMessage(), e);
                emitter.tryOnError(e);
                return;
            }

            emitter.onSuccess(outFile);
        });

        return single;
    }

}
