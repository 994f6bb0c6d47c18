/*
 * Holds the profile and property values for a photo upload's type field.
 */
package api.upload;

import org.jetbrains.annotations.NotNull;

public final class UploadTypes {
    @NotNull
    public static final String TYPE_PROFILE = "profile";
    @NotNull
    public static final String TYPE_PROPERTY = "property";
}
