/*
 * Replaces the voice-over stored for one advert id with a given audio file: it deletes the
 * existing entry, then converts the file to VoiceOverData and saves it through
 * VoiceAudioRepository. Input that fails the checks turns the whole call into an immediate
 * completion.
 */
package voiceover;

import usecase.ObservableUseCase;

import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import app.agent.VoiceOver;
import app.data.VoiceOverData;


import kotlin.Pair;
import kotlin.Unit;

import voiceaudio.VoiceAudioRepository;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

public final class UpdateVoiceOverUseCase extends ObservableUseCase<Pair<String, ? extends File>> {

    @NotNull
    public final VoiceAudioRepository voiceAudioRepository;

    public UpdateVoiceOverUseCase(@NotNull SchedulerProvider threadExecutor,
                                  @NotNull ThreadSchedulerProvider postExecutionThread,
                                  @NotNull VoiceAudioRepository voiceAudioRepository) {
        super(threadExecutor, postExecutionThread);
        this.voiceAudioRepository = voiceAudioRepository;
    }


    /**
     * Completes without repository calls when the pair or its id is null, the id is empty, or the
     * file is null, missing or zero bytes. For example Pair("a1", new File("")) completes at once
     * because that path does not exist. Otherwise removal runs first and attach starts only after
     * it completes; an error from either stops the chain.
     */
    @Override
    @NotNull
    public Completable buildUseCaseObservable(@Nullable Pair<String, ? extends File> param) {
        String advertId = param != null ? param.getFirst() : null;
        File audioFile = param != null ? param.getSecond() : null;

        if (audioFile == null) {
            audioFile = new File("");
        }
        if (advertId == null || advertId.length() == 0 || !audioFile.exists() || audioFile.length() == 0L) {
            return Completable.complete();
        }
        return removeVoiceOver(advertId).andThen(attachVoiceOver(advertId, audioFile));
    }

    /**
     * Wraps the file, builds a VoiceOver, converts it to VoiceOverData, saves it under advertId,
     * then completes whatever Boolean the save returns; only an error from save fails it.
     */
    public final Completable attachVoiceOver(String advertId, File audioFile) {
        Single<File> single = Single.just(audioFile);
        FileInfoMapper fileInfoMapper = new FileInfoMapper(audioFile);
        Single<VoiceOver> voiceOverSingle = single.map(file -> fileInfoMapper.invoke(file));
        PropertyMapper propertyMapper = PropertyMapper.INSTANCE;
        Single<VoiceOverData> voiceOverDataSingle = voiceOverSingle.map(voiceOver -> propertyMapper.invoke(voiceOver));
        Function1<VoiceOverData, SingleSource<? extends Boolean>> saveMapper = new Function1<VoiceOverData, SingleSource<? extends Boolean>>() {
            @Override
            public final SingleSource<? extends Boolean> invoke(@NotNull VoiceOverData it) {
                return UpdateVoiceOverUseCase.this.voiceAudioRepository.save(advertId, it);
            }
        };
        Single<Boolean> savedSingle = voiceOverDataSingle.flatMap(data -> saveMapper.invoke(data));
        AlwaysCompleteMapper alwaysCompleteMapper = AlwaysCompleteMapper.INSTANCE;
        return savedSingle.flatMapCompletable(saved -> alwaysCompleteMapper.invoke(saved));
    }

    /**
     * Completes after the repository delete emits, whether it returned true or false, so having no
     * previous voice-over is not an error.
     */
    public final Completable removeVoiceOver(String advertId) {
        Single<Boolean> audioSource = this.voiceAudioRepository.delete(advertId);
        SilentCompleteMapper silentCompleteMapper = SilentCompleteMapper.INSTANCE;
        return audioSource.flatMapCompletable(deleted -> silentCompleteMapper.invoke(deleted));
    }
}
