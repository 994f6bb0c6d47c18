/*
 * Mutable photo entry holding a url, a selection flag, an int position, a slide direction, and
 * image width and height, with value equality over all six fields. The primary constructor, copy
 * and setUrl each reject a null url through Intrinsics.checkNotNullParameter. copy returns a new
 * instance, while copy$default and the mask constructor choose each field by one bit of an int
 * mask. Several getters are aliases that read the same field under a second name.
 */
package app.agent;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyPhoto {

    /**
     * Public and non-final, so callers can assign it directly and skip the null check that setUrl
     * performs.
     */
    @NotNull
    public String url;
    public boolean selected;
    public int position;
    public int slideDirection;
    public int imageWidth;
    public int imageHeight;

    public PropertyPhoto(@NotNull String url,
                         boolean selected,
                         int position,
                         int slideDirection,
                         int imageWidth,
                         int imageHeight) {

        Intrinsics.checkNotNullParameter(url, "url");

        this.url = url;
        this.selected = selected;
        this.position = position;
        this.slideDirection = slideDirection;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    // Each set bit in mask keeps the current value of the matching field
    public static PropertyPhoto copy$default(
            PropertyPhoto this1,
            String url,
            boolean selected,
            int position,
            int slideDirection,
            int imageWidth,
            int imageHeight,
            int mask,
            Object extra) {

        // Goes through copy, so a url taken from the argument still gets the null check; extra is
        // never read. Example: mask 49 (1+16+32) takes url, imageWidth and imageHeight from this1,
        // and takes selected, position and slideDirection from the arguments.
        return this1.copy(
                ((mask & 1) != 0) ? this1.url : url,
                ((mask & 2) != 0) ? this1.selected : selected,
                ((mask & 4) != 0) ? this1.position : position,
                ((mask & 8) != 0) ? this1.slideDirection : slideDirection,
                ((mask & 16) != 0) ? this1.imageWidth : imageWidth,
                ((mask & 32) != 0) ? this1.imageHeight : imageHeight
        );
    }

    @NotNull
    public final String getUrl() {
        return url;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final int getPosition() {
        return position;
    }

    public final int getSlideDirection() {
        return slideDirection;
    }

    public final int getImageWidth() {
        return imageWidth;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares all six fields, with url through Intrinsics.areEqual and the rest by value, so
        // two distinct objects holding the same data are equal.
        if (this == other) return true;
        if (!(other instanceof PropertyPhoto)) return false;

        PropertyPhoto that = (PropertyPhoto) other;

        if (!Intrinsics.areEqual(this.url, that.url)) return false;
        if (this.selected != that.selected) return false;
        if (this.position != that.position) return false;
        if (this.slideDirection != that.slideDirection) return false;
        if (this.imageWidth != that.imageWidth) return false;
        return this.imageHeight == that.imageHeight;
    }

    public final int getImageHeight() {
        return imageHeight;
    }

    @NotNull
    public final PropertyPhoto copy(
            @NotNull String url,
            boolean selected,
            int position,
            int slideDirection,
            int imageWidth,
            int imageHeight) {

        Intrinsics.checkNotNullParameter(url, "url");

        return new PropertyPhoto(
                url,
                selected,
                position,
                slideDirection,
                imageWidth,
                imageHeight
        );
    }

    @Override
    public int hashCode() {

        // Uses the same six fields as equals with the 31 multiplier, and int overflow simply
        // wraps. Every field has a setter, so mutating a photo changes its hash, and it should not
        // be changed while it is a key in a hash-based collection.
        int result = this.url.hashCode();

        result = result * 31
                + Boolean.hashCode(selected);

        result = result * 31
                + position;

        result = result * 31
                + slideDirection;

        result = result * 31
                + imageWidth;

        result = result * 31
                + imageHeight;

        return result;
    }

    /**
     * Same as getImageHeight; getWidth, getPositionIndex, getSlideAnimDirection and getSourceUrl
     * likewise repeat getImageWidth, getPosition, getSlideDirection and getUrl.
     */
    public final int getHeight() {
        return imageHeight;
    }

    public final int getWidth() {
        return imageWidth;
    }

    public final int getPositionIndex() {
        return position;
    }

    public final int getSlideAnimDirection() {
        return slideDirection;
    }

    @NotNull
    public final String getSourceUrl() {
        return url;
    }

    /**
     * True exactly when StringsKt.startsWith returns false for url and "http". No other check is made on the
     * string.
     */
    public final boolean isLocalPath() {
        // The false argument makes the match case-sensitive: a url beginning "http" gives false,
        // but one beginning "HTTP" gives true.
        return !StringsKt.startsWith(url, "http", false);
    }

    public final boolean isChosen() {
        return selected;
    }

    public final void setImageHeight(int height) {
        imageHeight = height;
    }

    public final void setImageWidth(int width) {
        imageWidth = width;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setSlideDirection(int slideDirection) {
        this.slideDirection = slideDirection;
    }

    @Override
    @NotNull
    public String toString() {

        // The labels isSelected and slideAnimDirection differ from the field names selected and
        // slideDirection.
        return "PropertyPhoto("
                + "url="
                + url
                + ", "
                + "isSelected="
                + selected
                + ", "
                + "position="
                + position
                + ", "
                + "slideAnimDirection="
                + slideDirection
                + ", "
                + "imageWidth="
                + imageWidth
                + ", "
                + "imageHeight="
                + imageHeight
                + ")";
    }

    public final void setUrl(@NotNull String value) {
        // The check runs before the assignment, reporting the parameter as "<set-?>", so this
        // setter never stores a null url.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.url = value;
    }

    // Default-argument constructor: set bits in mask fall back to the defaults
    public PropertyPhoto(String url,
                         boolean selected,
                         int position,
                         int slideDirection,
                         int imageWidth,
                         int imageHeight,
                         int mask,
                         DefaultConstructorMarker marker) {
        // Bit 1 is never read, so url always comes from the argument and a null still fails the
        // primary constructor's check. The defaults are false and 0. Example: mask 60 (4+8+16+32)
        // keeps selected and zeroes position, slideDirection, imageWidth and imageHeight.
        this(url,
                ((mask & 2) != 0) ? false : selected,
                ((mask & 4) != 0) ? 0 : position,
                ((mask & 8) != 0) ? 0 : slideDirection,
                ((mask & 16) != 0) ? 0 : imageWidth,
                ((mask & 32) == 0) ? imageHeight : 0);
    }
}
