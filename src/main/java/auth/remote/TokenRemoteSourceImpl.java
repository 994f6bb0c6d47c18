package auth.remote;

import app.network.ServerUrls;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Channel;
import com.google.api.services.youtube.model.ChannelListResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * TokenRemoteSource over the YouTube Data API: for a Google access token, the title of the channel that token's
 * account owns (channels.list, snippet, mine), as GetChannelUseCase reads it. An account with no channel fails with
 * NoSuchElementException; a refused token fails with the API's error.
 */
public final class TokenRemoteSourceImpl implements TokenRemoteSource {

    @NotNull
    @Override
    public Single<String> fetchToken(@NotNull String token) {
        return Single.fromCallable(() -> {
            YouTube youtube = new YouTube.Builder(new NetHttpTransport(), new GsonFactory(),
                    request -> request.getHeaders().setAuthorization("Bearer " + token))
                    .setApplicationName("com.example.dealervideosuite")
                    .setRootUrl(ServerUrls.of(YouTube.DEFAULT_ROOT_URL))
                    .build();
            ChannelListResponse response = youtube.channels().list(Collections.singletonList("snippet"))
                    .setMine(true).execute();
            List<Channel> channels = response.getItems();
            if (channels == null || channels.isEmpty() || channels.get(0).getSnippet() == null) {
                throw new NoSuchElementException("No YouTube channel for this account");
            }
            return channels.get(0).getSnippet().getTitle();
        });
    }
}
