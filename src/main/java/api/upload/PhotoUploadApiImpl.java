/*
 * Builds one multipart form from the request's token, type and file, posts it through the client,
 * and maps the reply to the uploaded photo's link or to an error.
 */
package api.upload;

import com.melrerix.network.client.ApiLocateMyHouseClient;

import org.jetbrains.annotations.NotNull;

import app.common.AppException;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Sends one photo to image_video/upload_image.php (multipart jwt, photo, type) and gives its file_link. */
public final class PhotoUploadApiImpl extends PhotoUploadApi {
    private final ApiLocateMyHouseClient client;

    public PhotoUploadApiImpl(@NotNull ApiLocateMyHouseClient client) {
        this.client = client;
    }

    @NotNull
    @Override
    public Single<String> uploadPhoto(@NotNull Request request) {
        // The file part is sent under the file's own name and is always labelled image/jpeg.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("jwt", request.getToken())
                .addFormDataPart("type", request.getType())
                .addFormDataPart("photo", request.getFile().getName(),
                        RequestBody.create(request.getFile(), MediaType.parse("image/jpeg")))
                .build();
        return client.uploadPhoto(body).flatMap(response -> {
            // A failed status, an empty body or a body without file_link each end the Single with
            // an AppException of code 0. Its message holds the HTTP code and message, e.g. "Cannot
            // upload photo. Response: 500 - Server Error".
            if (!response.isSuccessful() || response.body() == null || response.body().fileLink == null) {
                return Single.<String>error(new AppException("Cannot upload photo. Response: " + response.code()
                        + " - " + response.message(), 0));
            }
            return Single.just(response.body().fileLink);
        });
    }
}
