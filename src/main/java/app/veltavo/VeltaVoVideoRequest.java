/*
 * Wraps AccountRepository's video URL request as a one-argument function, which
 * VeltaVoVideoRepository passes to flatMap to turn a request into a response.
 */
package app.veltavo;

import app.account.AccountRepository;

import api.upload.VideoContracts;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.util.FunctionReferenceImpl;

/**
 * A bound reference to AccountRepository.callRequestVeltaVoVideoUrl. invoke forwards its
 * argument to the receiver given here.
 */
public final class VeltaVoVideoRequest extends FunctionReferenceImpl implements Function1<VideoContracts.VideoRequest, Single<VideoContracts.VideoResponse>> {
    /**
     * Passes arity 1, the receiver, the owning class, the method name and its signature, plus 0,
     * to the base reference.
     */
    public VeltaVoVideoRequest(Object receiver) {
        super(1, receiver, AccountRepository.class, "callRequestVeltaVoVideoUrl", "callRequestVeltaVoVideoUrl(Lcom/melrerix/network/model/api/ApiGetVeltaVoVideo$Request;)Lio/reactivex/Single;", 0);
    }

    @Override
    @NotNull
    public final Single<VideoContracts.VideoResponse> invoke(@NotNull VideoContracts.VideoRequest p0) {
        // The receiver must be an AccountRepository; any other type fails here with
        // ClassCastException.
        return ((AccountRepository) this.receiver).callRequestVeltaVoVideoUrl(p0);
    }
}
