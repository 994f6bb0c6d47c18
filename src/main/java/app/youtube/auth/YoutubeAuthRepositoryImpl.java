/*
 * Implements the login repository on top of three use cases and wraps their Rx streams into Result
 * values through RxResultsKt. completeLogin runs a fixed chain: ResultIntentMapper checks the
 * login outcome, TokenExtractor pulls the token, channel info is fetched with that token, and the
 * settings update consumes that info.
 */
package app.youtube.auth;

import app.usecase.GetChannelUseCase;
import app.usecase.UpdateUserSettingsUseCase;
import app.usecase.UserInfoUseCase;

import androidx.core.util.Pair;

import android.content.Intent;

import io.reactivex.Single;

import app.data.mapper.Result;
import app.data.mapper.ResultHolder;
import app.data.mapper.RxResultsKt;

import app.agent.SettingsException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YoutubeAuthRepositoryImpl implements YoutubeAuthRepository {

    @NotNull
    public final UserInfoUseCase isLoggedInUseCase;
    @NotNull
    public final GetChannelUseCase getChannelInfoUseCase;
    @NotNull
    public final UpdateUserSettingsUseCase updateSettingsUseCase;

    public YoutubeAuthRepositoryImpl(
            @NotNull UserInfoUseCase isYoutubeUserLoggedInUseCase,
            @NotNull GetChannelUseCase getYoutubeChannelInfoUseCase,
            @NotNull UpdateUserSettingsUseCase updateYoutubeSettings
    ) {
        this.isLoggedInUseCase = isYoutubeUserLoggedInUseCase;
        this.getChannelInfoUseCase = getYoutubeChannelInfoUseCase;
        this.updateSettingsUseCase = updateYoutubeSettings;
    }

    @Override
    @NotNull
    public Single<Result<Boolean>> isLoggedIn(int currentUserId) {
        return RxResultsKt.toResultSingle(isLoggedInUseCase.execute(currentUserId));
    }

    @Override
    @NotNull
    public Single<Result<ResultHolder>> completeLogin(boolean isSuccess, @Nullable Intent data) {
        // The chain is cold, so nothing runs until the returned Single is subscribed. An exception
        // thrown by any step becomes an error signal that skips the later steps.
        var completable = Single.just(new Pair<>(isSuccess, data))
                .map(ResultIntentMapper.INSTANCE::invoke)
                .map(TokenExtractor.INSTANCE::invoke)
                .flatMap(token -> {
                    // An empty token stops the chain with SettingsException, so no channel lookup
                    // or settings update happens.
                    if (!token.isEmpty())
                        return getChannelInfoUseCase.execute(token);
                    else
                        return Single.error(new SettingsException(null, 0));
                })
                .flatMapCompletable(updateSettingsUseCase::execute);
        return RxResultsKt.toResultCompletable(completable);
    }
}
