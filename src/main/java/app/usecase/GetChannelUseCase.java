/*
 * Turns a token into a YoutubeChannel by asking the TokenRepository for the matching name and
 * marking the result as logged in; loadChannel exposes the same repository call without building a
 * channel.
 */
package app.usecase;

import auth.token.TokenRepository;

import app.agent.YoutubeChannel;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import usecase.SingleUseCase;

public final class GetChannelUseCase extends SingleUseCase<YoutubeChannel, String> {

    @NotNull
    public final TokenRepository channelRepository;

    public GetChannelUseCase(@NotNull SchedulerProvider threadExecutor,
                             @NotNull ThreadSchedulerProvider postExecutionThread,
                             @NotNull TokenRepository channelRepository) {
        super(threadExecutor, postExecutionThread);
        this.channelRepository = channelRepository;
    }

    @Override
    public @NotNull Single<YoutubeChannel> buildUseCaseObservable(@Nullable String params) {
        // For token "abc" whose fetch emits "Main", the result is YoutubeChannel("abc", "Main",
        // true); a fetch error passes through unchanged, and a null params makes Single.just
        // throw.
        return Single.just(params)
                .flatMap(token -> channelRepository.fetchToken(token)
                        .map(name -> new YoutubeChannel(token, name, true)));
    }

    @NotNull
    public Single<String> loadChannel(@NotNull String params) {
        // Returns the repository's Single as is, with no YoutubeChannel mapping.
        return channelRepository.fetchToken(params);
    }
}
