/*
 * Wraps a single photo URL string as a value object. Equality and hash follow the URL alone, and
 * copy returns a new instance instead of changing this one.
 */
package app.remote;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PropertyPhotoRemote {

    @NotNull
    public String url;

    public PropertyPhotoRemote(@NotNull String url) {
        // A null url throws here. This is also where a null element in
        // PropertyRemote.getPhotoUrlObjects stops that conversion.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    // A set first bit in mask keeps the current url
    public static PropertyPhotoRemote copy$default(PropertyPhotoRemote propertyPhotoRemote, String url, int mask, Object marker) {
        if ((mask & 1) != 0) {
            url = propertyPhotoRemote.url;
        }
        return propertyPhotoRemote.copy(url);
    }

    @NotNull
    public final String component1() {
        return this.url;
    }

    @NotNull
    public final PropertyPhotoRemote copy(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new PropertyPhotoRemote(url);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PropertyPhotoRemote)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, ((PropertyPhotoRemote) other).url);
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Uses only url, matching equals, so equal photos land in the same HashSet or HashMap
        // bucket.
        return this.url.hashCode();
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    @Override
    @NotNull
    public String toString() {
        return "PropertyPhotoRemote(url=" + this.url + ")";
    }
}
