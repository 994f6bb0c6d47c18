package app.data;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One photo of a property in the data layer: the same values as the stored PropertyPhotoEntity,
 * mapped to and from it.
 */
public final class PropertyPhotoData {

    @NotNull
    public final String videoFormId;
    @NotNull
    public String url;
    public final int position;
    public boolean selected;
    public final int slideDirection;
    public final int imageWidth;
    public final int imageHeight;

    public PropertyPhotoData(@NotNull String videoFormId, @NotNull String url, int position, boolean selected,
                             int slideDirection, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.videoFormId = videoFormId;
        this.url = url;
        this.position = position;
        this.selected = selected;
        this.slideDirection = slideDirection;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    /** A photo whose url does not start with "http" is a file on the device. */
    public final boolean isLocal() {
        return !StringsKt.startsWith(this.url, "http", false);
    }

    @NotNull
    public final File toFile() {
        return new File(this.url);
    }
}
