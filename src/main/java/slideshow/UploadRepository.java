/*
 * Uploads a slideshow in two steps: the caller first gets a request built from the token, device,
 * customer, agent, property and slideshow data, then passes that request to getUploadResult.
 */
package slideshow;

import java.io.File;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.upload.SlideshowUploadApi;
import app.remote.DeviceDataRemote;
import app.remote.PropertyUploadAgentRemote;
import app.remote.PropertyUploadCustomerRemote;
import app.remote.PropertyUploadRemote;
import app.remote.UploadPropertySlideshowRemote;

/**
 * Uploads a property slideshow: first builds the upload request from its parts, then sends it and
 * gives the key of the created video.
 */
public interface UploadRepository {

    /**
     * The audio and background files are nullable, so a request can be built without either.
     */
    @NotNull
    Single<SlideshowUploadApi.Request> uploadSlideShow(@NotNull String userToken, @NotNull DeviceDataRemote device,
                                                       @NotNull PropertyUploadCustomerRemote customerInfo,
                                                       @NotNull PropertyUploadAgentRemote agentInfo,
                                                       @NotNull PropertyUploadRemote property,
                                                       @NotNull UploadPropertySlideshowRemote slideShow,
                                                       @Nullable File audio, @Nullable File bg);

    /**
     * Takes a request from uploadSlideShow and emits one String.
     */
    @NotNull
    Single<String> getUploadResult(@NotNull SlideshowUploadApi.Request request);
}
