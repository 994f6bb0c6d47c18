/*
 * Declares one operation that builds a slideshow video request from user, device, customer, agent,
 * property and photo data plus optional audio and music settings, and yields a String result as a
 * Single.
 */
package video.creation;

import app.data.DeviceData;
import app.data.PropertyCustomerInfoData;
import app.data.PropertyData;
import app.data.PropertyPhotoData;
import app.data.UserProfileData;

import java.io.File;
import java.util.List;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface VideoCreator {

    /**
     * audioFile and audioToVideoFile may be null; the slide duration is given in seconds.
     */
    @NotNull
    Single<String> createVideo(@NotNull String userToken, @NotNull DeviceData device,
                               @NotNull PropertyCustomerInfoData customerInfo,
                               @NotNull UserProfileData agentInfo, @NotNull PropertyData property,
                               @NotNull List<PropertyPhotoData> photosList, @Nullable File audioFile,
                               @Nullable File audioToVideoFile, int audioToVideoPosition,
                               float slideDurationInSeconds, @NotNull String musicFileName,
                               int musicVolume);

}
