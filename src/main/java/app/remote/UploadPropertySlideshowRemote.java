/*
 * Carries the settings of a property slideshow: ordered animation effects, photo URLs, a music
 * track name and volume, a per-slide duration, a voice-over type and an optional pip position.
 * Unlike the other upload records here, most fields have non-null defaults, applied by the
 * mask-based constructor; the no-argument constructor asks for every default at once. photoUrlList
 * is final and has no setter, so the list reference set at construction stays for the object's
 * life, and only copy or copy$default can produce an instance with a different one. equals and
 * hashCode cover all seven fields in declaration order.
 */
package app.remote;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;

public final class UploadPropertySlideshowRemote {
   @NotNull
   public List<String> animationEffectList;
   /**
    * Stores the passed list object as is, so if the caller keeps and mutates it, the contents here
    * change too, and so does hashCode.
    */
   @NotNull
   public final List<String> photoUrlList;
   @NotNull
   public String musicTrackName;
   /**
    * A plain int with no range check; it defaults to 0.
    */
   public int musicVolumeLevel;
   /**
    * Defaults to 3.0 seconds.
    */
   public float slideDurationInSeconds;
   @NotNull
   public String voiceOverType;
   @Nullable
   public String pipPosition;

   public UploadPropertySlideshowRemote(@NotNull List<String> animationEffectList, @NotNull List<String> photoUrlList, @NotNull String musicTrackName, int musicVolumeLevel, float slideDurationInSeconds, @NotNull String voiceOverType, @Nullable String pipPosition) {
      super();
      this.animationEffectList = animationEffectList;
      this.photoUrlList = photoUrlList;
      this.musicTrackName = musicTrackName;
      this.musicVolumeLevel = musicVolumeLevel;
      this.slideDurationInSeconds = slideDurationInSeconds;
      this.voiceOverType = voiceOverType;
      this.pipPosition = pipPosition;
   }

   // Default-arguments constructor: every parameter whose bit is set in mask gets its default value
   // (empty lists, "bgmusic1", volume 0, 3 seconds per slide, "none", no pip position).
   public UploadPropertySlideshowRemote(List animationEffectList, List photoUrlList, String musicTrackName, int musicVolumeLevel, float slideDurationInSeconds, String voiceOverType, String pipPosition, int mask, DefaultConstructorMarker marker) {
      // Mask bits follow parameter order, from 1 to 64. Example: mask 4 with musicTrackName passed
      // as null substitutes "bgmusic1", so a null there is replaced only when its bit is set. Both
      // list defaults are EmptyList.INSTANCE, Kotlin's shared read-only empty list.
      this((mask & 1) != 0 ? EmptyList.INSTANCE : animationEffectList, (mask & 2) != 0 ? EmptyList.INSTANCE : photoUrlList, (mask & 4) != 0 ? "bgmusic1" : musicTrackName, (mask & 8) != 0 ? 0 : musicVolumeLevel, (mask & 16) != 0 ? 3.0F : slideDurationInSeconds, (mask & 32) != 0 ? "none" : voiceOverType, (mask & 64) != 0 ? null : pipPosition);
   }

   public UploadPropertySlideshowRemote() {
      // 127 = 1+2+4+8+16+32+64 sets all seven bits, so every null or zero passed here is replaced
      // by its default; the final null fills the marker parameter.
      this(null, null, null, 0, 0.0F, null, null, 127, null);
   }

   @NotNull
   public final List<String> getAnimationEffectList() {
      return this.animationEffectList;
   }

   public final void setAnimationEffectList(@NotNull List<String> animationEffectList) {
      this.animationEffectList = animationEffectList;
   }

   @NotNull
   public final List<String> getPhotoUrlList() {
      return this.photoUrlList;
   }

   @NotNull
   public final String getMusicTrackName() {
      return this.musicTrackName;
   }

   public final void setMusicTrackName(@NotNull String musicTrackName) {
      this.musicTrackName = musicTrackName;
   }

   public final int getMusicVolumeLevel() {
      return this.musicVolumeLevel;
   }

   public final void setMusicVolumeLevel(int musicVolumeLevel) {
      this.musicVolumeLevel = musicVolumeLevel;
   }

   public final float getSlideDurationInSeconds() {
      return this.slideDurationInSeconds;
   }

   public final void setSlideDurationInSeconds(float slideDurationInSeconds) {
      this.slideDurationInSeconds = slideDurationInSeconds;
   }

   @NotNull
   public final String getVoiceOverType() {
      return this.voiceOverType;
   }

   public final void setVoiceOverType(@NotNull String voiceOverType) {
      this.voiceOverType = voiceOverType;
   }

   @Nullable
   public final String getPipPosition() {
      return this.pipPosition;
   }

   public final void setPipPosition(@Nullable String pipPosition) {
      this.pipPosition = pipPosition;
   }

   @NotNull
   public final List<String> component1() {
      return this.animationEffectList;
   }

   @NotNull
   public final List<String> component2() {
      return this.photoUrlList;
   }

   @NotNull
   public final String component3() {
      return this.musicTrackName;
   }

   public final int component4() {
      return this.musicVolumeLevel;
   }

   public final float component5() {
      return this.slideDurationInSeconds;
   }

   @NotNull
   public final String component6() {
      return this.voiceOverType;
   }

   @Nullable
   public final String component7() {
      return this.pipPosition;
   }

   @NotNull
   public final UploadPropertySlideshowRemote copy(@NotNull List<String> animationEffectList, @NotNull List<String> photoUrlList, @NotNull String musicTrackName, int musicVolumeLevel, float slideDurationInSeconds, @NotNull String voiceOverType, @Nullable String pipPosition) {
      return new UploadPropertySlideshowRemote(animationEffectList, photoUrlList, musicTrackName, musicVolumeLevel, slideDurationInSeconds, voiceOverType, pipPosition);
   }

   // Copy helper: every parameter whose bit is set in mask is taken from source instead.
   public static UploadPropertySlideshowRemote copy$default(UploadPropertySlideshowRemote source, List animationEffectList, List photoUrlList, String musicTrackName, int musicVolumeLevel, float slideDurationInSeconds, String voiceOverType, String pipPosition, int mask, Object marker) {
      // The bits are 1 animationEffectList, 2 photoUrlList, 4 musicTrackName, 8 musicVolumeLevel,
      // 16 slideDurationInSeconds, 32 voiceOverType and 64 pipPosition. Example: mask 125 (127
      // minus 2) replaces only photoUrlList, which is the way to change that list, since it has no
      // setter. Lists taken from source are shared by reference, not duplicated.
      if ((mask & 1) != 0) {
         animationEffectList = source.animationEffectList;
      }

      if ((mask & 2) != 0) {
         photoUrlList = source.photoUrlList;
      }

      if ((mask & 4) != 0) {
         musicTrackName = source.musicTrackName;
      }

      if ((mask & 8) != 0) {
         musicVolumeLevel = source.musicVolumeLevel;
      }

      if ((mask & 16) != 0) {
         slideDurationInSeconds = source.slideDurationInSeconds;
      }

      if ((mask & 32) != 0) {
         voiceOverType = source.voiceOverType;
      }

      if ((mask & 64) != 0) {
         pipPosition = source.pipPosition;
      }

      return source.copy(animationEffectList, photoUrlList, musicTrackName, musicVolumeLevel, slideDurationInSeconds, voiceOverType, pipPosition);
   }

   @Override
   @NotNull
   public String toString() {
      // Lists render through their own toString, for example [a, b], and the duration in float
      // form, such as 3.0.
      return "UploadPropertySlideshowRemote(animationEffectList=" + this.animationEffectList + ", photoUrlList=" + this.photoUrlList + ", musicTrackName=" + this.musicTrackName + ", musicVolumeLevel=" + this.musicVolumeLevel + ", slideDurationInSeconds=" + this.slideDurationInSeconds + ", voiceOverType=" + this.voiceOverType + ", pipPosition=" + this.pipPosition + ")";
   }

   @Override
   public int hashCode() {
      // The int volume is added directly because an int is its own hash. The duration goes through
      // Float.hashCode, which uses its bit pattern, so 3.0F contributes 1077936128 (0x40400000).
      // List hashes depend on element order.
      int result = this.animationEffectList.hashCode();
      result = result * 31 + this.photoUrlList.hashCode();
      result = result * 31 + this.musicTrackName.hashCode();
      result = result * 31 + this.musicVolumeLevel;
      result = result * 31 + Float.hashCode(this.slideDurationInSeconds);
      result = result * 31 + this.voiceOverType.hashCode();
      result = result * 31 + (this.pipPosition == null ? 0 : this.pipPosition.hashCode());
      return result;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadPropertySlideshowRemote)) {
         return false;
      } else {
         UploadPropertySlideshowRemote that = (UploadPropertySlideshowRemote)other;
         // Lists are equal only when they hold the same elements in the same order.
         if (!Intrinsics.areEqual(this.animationEffectList, that.animationEffectList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photoUrlList, that.photoUrlList)) {
            return false;
         } else if (!Intrinsics.areEqual(this.musicTrackName, that.musicTrackName)) {
            return false;
         } else if (this.musicVolumeLevel != that.musicVolumeLevel) {
            return false;
         } else if (Float.compare(this.slideDurationInSeconds, that.slideDurationInSeconds) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.voiceOverType, that.voiceOverType)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.pipPosition, that.pipPosition);
         }
      }
   }
}
