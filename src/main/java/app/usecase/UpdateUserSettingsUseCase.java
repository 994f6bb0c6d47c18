/*
 * Copies a YoutubeChannel's fields into the current user's stored settings and saves them,
 * finishing as a Completable. The user comes from AccountRepository, the settings are loaded by
 * that user's id from SettingsDataSource, edited in place and written back through the same data
 * source.
 */
package app.usecase;

import app.account2.AccountRepository;
import app.agent.YoutubeChannel;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import settings2.SettingsDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usecase.ObservableUseCase;

public final class UpdateUserSettingsUseCase extends ObservableUseCase<YoutubeChannel> {

    @NotNull
    public final AccountRepository userRepository;
    @NotNull
    public final SettingsDataSource networkSettingsRepository;

    public UpdateUserSettingsUseCase(@NotNull SchedulerProvider threadExecutor,
                                     @NotNull ThreadSchedulerProvider postExecutionThread,
                                     @NotNull AccountRepository userRepository,
                                     @NotNull SettingsDataSource networkSettingsRepository) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
        this.networkSettingsRepository = networkSettingsRepository;
    }

    @Override
    public @NotNull Completable buildUseCaseObservable(@Nullable YoutubeChannel params) {
        // Wrapping the channel defers the whole update until subscription; a null params makes
        // Single.just throw instead of emitting.
        return Single.just(params)
                .flatMapCompletable(channel -> updateUserSettings(channel));
    }

    public Completable updateUserSettings(YoutubeChannel channel) {
        return userRepository.observeUser()
                .flatMap(user -> networkSettingsRepository.loadSettings(user.id))
                .map(settings -> {
                    settings.caption = channel.token;
                    settings.selected = channel.isLoggedIn;
                    settings.thumbnail = channel.name;
                    return settings;
                })
                .flatMapCompletable(networkSettingsRepository::saveSettings);
    }
}
