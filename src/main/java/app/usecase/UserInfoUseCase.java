/*
 * Decides a Boolean for a video form type: type 4 yields false at once, and any other type loads
 * the current user's settings, maps them to a TrackInfo and yields the inverse of its selected
 * flag. fetchUserInfo holds that user-then-settings lookup and can be called on its own.
 */
package app.usecase;

import app.account2.AccountRepository;
import app.agent.TrackInfo;
import app.data.mapper.TrackMapperKt;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import settings2.SettingsDataSource;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usecase.SingleUseCase;

public final class UserInfoUseCase extends SingleUseCase<Boolean, Integer> {

    @NotNull
    public final AccountRepository userRepository;
    @NotNull
    public final SettingsDataSource networkSettingsRepository;

    public UserInfoUseCase(@NotNull SchedulerProvider threadExecutor,
                           @NotNull ThreadSchedulerProvider postExecutionThread,
                           @NotNull AccountRepository userRepository,
                           @NotNull SettingsDataSource networkSettingsRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.networkSettingsRepository = networkSettingsRepository;
    }

    @Override
    public @NotNull Single<Boolean> buildUseCaseObservable(@Nullable Integer params) {
        // form type 4 never looks up the user's settings
        return Single.just(params)
                .flatMap(videoFormTypeId -> (videoFormTypeId == 4)
                        ? Single.just(false)
                        : fetchUserInfo()
                        .map(info -> !info.selected));

    }

    @NotNull
    public Single<TrackInfo> fetchUserInfo() {
        // Settings are looked up by the id of the user the repository emits, then converted with
        // toDataTrack.
        return userRepository.observeUser()
                .flatMap(payload -> networkSettingsRepository.loadSettings(payload.id))
                .map(TrackMapperKt::toDataTrack);
    }
}
