/*
 * Room entity for one photo of a video form, keyed by the form id together with the photo's
 * position, so positions must be unique within a form. The form id column is indexed for fetching
 * a form's photos. Besides the url and image size, it keeps a selection flag and a slide animation
 * direction. Like a Kotlin data class, its equals, hashCode, copy and component functions cover
 * all seven fields in constructor order. isLocalUrl tells device files from web addresses by the
 * url prefix.
 */
package app.entity;

import kotlin.text.StringsKt;

import androidx.room.Entity;
import androidx.room.Index;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Changing position or videoFormId through the setters gives the object a different key.
 */
@Entity(tableName = "property_photo", primaryKeys = {"videoFormId", "position"}, indices = {@Index({"videoFormId"})})
public final class PropertyPhotoEntity {

    @NotNull
    public String url;

    @NotNull
    public String videoFormId;

    public int imageHeight;

    public boolean isSelected;

    public int position;

    public int slideAnimDirection;

    public int imageWidth;

    // Arguments come in the order form id, url, position, selected flag, slide direction, width
    // and height, which differs from field declaration order. Component numbers and copy$default
    // bits follow the argument order.
    public PropertyPhotoEntity(@NotNull String videoFormId, @NotNull String url, int i, boolean isSelected, int i2, int i3, int i4) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(url, "url");
        this.videoFormId = videoFormId;
        this.url = url;
        this.position = i;
        this.isSelected = isSelected;
        this.slideAnimDirection = i2;
        this.imageWidth = i3;
        this.imageHeight = i4;
    }

    // Default-arguments constructor: mask bits 5 and 6 default the image width and height to 0.
    public PropertyPhotoEntity(String str, String str2, int i, boolean z, int i2, int i3, int i4, int i5, DefaultConstructorMarker w_2Var) {
        // Bits 0 to 4 have no default here, so those five arguments are always used as passed; for
        // example, mask 96 gives a photo with width and height both 0.
        this(str, str2, i, z, i2, (i5 & 32) != 0 ? 0 : i3, (i5 & 64) != 0 ? 0 : i4);
    }

    // Each set bit of the mask keeps the current value of the matching field.
    public static PropertyPhotoEntity copy$default(PropertyPhotoEntity propertyPhotoEntity, String str, String str2, int i, boolean z, int i2, int i3, int i4, int i5, Object obj) {
        // Bit order matches the arguments: 1 form id, 2 url, 4 position, 8 flag, 16 slide
        // direction, 32 width, 64 height. Mask 119 has every bit but 8 set, so it keeps everything
        // and applies only the new flag.
        return propertyPhotoEntity.copy((i5 & 1) != 0 ? propertyPhotoEntity.videoFormId : str, (i5 & 2) != 0 ? propertyPhotoEntity.url : str2, (i5 & 4) != 0 ? propertyPhotoEntity.position : i, (i5 & 8) != 0 ? propertyPhotoEntity.isSelected : z, (i5 & 16) != 0 ? propertyPhotoEntity.slideAnimDirection : i2, (i5 & 32) != 0 ? propertyPhotoEntity.imageWidth : i3, (i5 & 64) != 0 ? propertyPhotoEntity.imageHeight : i4);
    }

    /**
     * The photo's only flag, isSelected, read as "marked removed": MarkPhotosDirtyFunction sets it
     * on every photo of a draft being replaced, and SavedPhotoFilter keeps such photos so their
     * files get deleted.
     */
    public final boolean isRemoved() {
        return this.isSelected;
    }

    @NotNull
    public final String component1() {
        return this.videoFormId;
    }

    @NotNull
    public final String component2() {
        return this.url;
    }

    public final int component3() {
        return this.position;
    }

    // Returns the same field as isRemoved and readIsSelected.
    public final boolean component4() {
        return this.isSelected;
    }

    public final int component5() {
        return this.slideAnimDirection;
    }

    public final int component6() {
        return this.imageWidth;
    }

    public final int component7() {
        return this.imageHeight;
    }

    @NotNull
    public final PropertyPhotoEntity copy(@NotNull String videoFormId, @NotNull String url, int position, boolean isSelected, int slideAnimDirection, int imageWidth, int imageHeight) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(url, "url");
        return new PropertyPhotoEntity(videoFormId, url, position, isSelected, slideAnimDirection, imageWidth, imageHeight);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertyPhotoEntity)) {
            return false;
        }
        PropertyPhotoEntity propertyPhotoEntity = (PropertyPhotoEntity) obj;
        // All seven fields take part, including the flag, so toggling selection makes a photo
        // unequal to a copy taken before.
        return Intrinsics.areEqual(this.videoFormId, propertyPhotoEntity.videoFormId) && Intrinsics.areEqual(this.url, propertyPhotoEntity.url) && this.position == propertyPhotoEntity.position && this.isSelected == propertyPhotoEntity.isSelected && this.slideAnimDirection == propertyPhotoEntity.slideAnimDirection && this.imageWidth == propertyPhotoEntity.imageWidth && this.imageHeight == propertyPhotoEntity.imageHeight;
    }

    @Override
    public int hashCode() {
        // This is the same 31-multiplier fold in argument order. Boolean.hashCode adds 1231 for
        // true and 1237 for false, and overflow wraps.
        return (((((((((((this.videoFormId.hashCode() * 31) + this.url.hashCode()) * 31) + this.position) * 31) + Boolean.hashCode(this.isSelected)) * 31) + this.slideAnimDirection) * 31) + this.imageWidth) * 31) + this.imageHeight;
    }

    public final int readImageHeight() {
        return this.imageHeight;
    }

    public final int readImageWidth() {
        return this.imageWidth;
    }

    public final int readPosition() {
        return this.position;
    }

    public final int readSlideAnimDirection() {
        return this.slideAnimDirection;
    }

    @NotNull
    public final String readUrl() {
        return this.url;
    }

    @NotNull
    public final String readVideoFormId() {
        return this.videoFormId;
    }

    @Override
    @NotNull
    public String toString() {
        return "PropertyPhotoEntity(videoFormId=" + this.videoFormId + ", url=" + this.url + ", position=" + this.position + ", isSelected=" + this.isSelected + ", slideAnimDirection=" + this.slideAnimDirection + ", imageWidth=" + this.imageWidth + ", imageHeight=" + this.imageHeight + ")";
    }

    // A photo whose url does not start with "http" is stored on the device.
    public final boolean isLocalUrl() {
        return !StringsKt.startsWith(this.url, "http", false);
    }

    public final boolean readIsSelected() {
        return this.isSelected;
    }

    public final void setImageHeight(int i) {
        this.imageHeight = i;
    }

    public final void setImageWidth(int i) {
        this.imageWidth = i;
    }

    public final void setPosition(int i) {
        this.position = i;
    }

    // The only method that changes the flag after construction; isRemoved reads the same field.
    public final void setSelected(boolean z) {
        this.isSelected = z;
    }

    public final void setSlideAnimDirection(int i) {
        this.slideAnimDirection = i;
    }

    public final void setUrl(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.url = str;
    }

    // Non-null is enforced because hashCode calls videoFormId.hashCode() without a null check.
    public final void setVideoFormId(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.videoFormId = str;
    }
}
