/*
 * Contract for uploading a photo file on behalf of a user token, with each upload emitting one
 * String result.
 */
package app.photo2;

import java.io.File;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface PhotoUploadSource {

    @NotNull
    Single<String> uploadProfilePhoto(@NotNull String userToken, @NotNull File photoFile);

    @NotNull
    Single<String> uploadPropertyPhoto(@NotNull String userToken, @NotNull File photoFile);

}
