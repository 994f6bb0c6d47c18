package app.veltavo;

import app.account.AccountRepository;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class VeltaVoVideoRepository implements VeltaVoVideoSource {
    @NotNull
    public final AccountRepository remoteSource;

    public VeltaVoVideoRepository(@NotNull AccountRepository remoteLocal) {
        this.remoteSource = remoteLocal;
    }

    @Override
    @NotNull
    public Single<String> getVideoUrl(@NotNull String videoKey) {
        // Chains three steps: loadProfile yields the request, callRequestVeltaVoVideoUrl sends
        // it, and the extractor maps the response to a URL. An error at any step ends the Single
        // with that error.
        Single request = this.remoteSource.loadProfile(videoKey);
        final Function1 mapper = new VeltaVoVideoRequest(this.remoteSource);
        Single responses = request.flatMap(p0 -> (SingleSource) mapper.invoke(p0));
        final Function1 extractor = VideoUrlExtractor.EXTRACTOR;
        return responses.map(p0 -> (String) extractor.invoke(p0));
    }
}
