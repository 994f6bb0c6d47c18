/*
 * Holds the single string argument videoKey passed to a fragment and converts it to and from a
 * Bundle or SavedStateHandle. Reading from either source treats a missing key as the empty string
 * and a key mapped to null as an error, so the field is never null. Equality and hashing depend on
 * videoKey alone, and copy builds a new instance rather than changing this one.
 */
package veltavo;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlayVeltaVoFragmentArgs implements NavArgs {
    @NotNull
    public static final Companion Companion = new Companion();
    @NotNull
    public final String videoKey;

    public PlayVeltaVoFragmentArgs() {
        // Mask 1 selects the default, so this instance holds an empty videoKey.
        this(null, 1, null);
    }

    // Bit 0 of the mask means "keep the current videoKey".
    public static PlayVeltaVoFragmentArgs copy$default(PlayVeltaVoFragmentArgs playVeltaVoFragmentArgs, String videoKey, int i, Object obj) {
        if ((i & 1) != 0) {
            videoKey = playVeltaVoFragmentArgs.videoKey;
        }
        return playVeltaVoFragmentArgs.copy(videoKey);
    }

    @JvmStatic
    @NotNull
    public static final PlayVeltaVoFragmentArgs fromSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
        // These static entry points delegate to the companion, so Java callers and the companion
        // share one parsing path.
        return Companion.fromSavedStateHandle(savedStateHandle);
    }

    @JvmStatic
    @NotNull
    public static final PlayVeltaVoFragmentArgs fromBundle(@NotNull Bundle bundle) {
        return Companion.fromBundle2(bundle);
    }

    @NotNull
    public final String getVideoKey() {
        return this.videoKey;
    }

    @NotNull
    public final PlayVeltaVoFragmentArgs copy(@NotNull String videoKey) {
        return new PlayVeltaVoFragmentArgs(videoKey);
    }

    @NotNull
    public final String getVideoKeyValue() {
        return this.videoKey;
    }

    @Override
    public int hashCode() {
        // Matches equals, which also compares only videoKey, so equal args hash alike.
        return this.videoKey.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "PlayVeltaVoFragmentArgs(videoKey=" + this.videoKey + ")";
    }

    public PlayVeltaVoFragmentArgs(@NotNull String videoKey) {
        this.videoKey = videoKey;
    }

    // Bit 0 of the mask means "use the default empty videoKey".
    public PlayVeltaVoFragmentArgs(String str, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example ("abc", 1, null) yields an empty key while ("abc", 0, null) keeps "abc".
        this((i & 1) != 0 ? "" : str);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlayVeltaVoFragmentArgs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoKey, ((PlayVeltaVoFragmentArgs) o).videoKey)) {
            return false;
        }
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        @JvmStatic
        @NotNull
        public final PlayVeltaVoFragmentArgs fromBundle2(@NotNull Bundle bundle) {
            // Set before reading so values are unpacked with this class's loader.
            bundle.setClassLoader(PlayVeltaVoFragmentArgs.class.getClassLoader());
            String str = "";
            // An absent key falls back to ""; a present key whose value is null throws
            // IllegalArgumentException.
            if (bundle.containsKey("videoKey")) {
                String string = bundle.getString("videoKey");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"videoKey\" is marked as non-null but was passed a null value.");
                }
                str = string;
            }
            return new PlayVeltaVoFragmentArgs(str);
        }

        @JvmStatic
        @NotNull
        public final PlayVeltaVoFragmentArgs fromSavedStateHandle(@NotNull SavedStateHandle savedStateHandle) {
            String str;
            if (savedStateHandle.contains("videoKey")) {
                // The stored value is cast to String, so a value of another type fails here with
                // ClassCastException.
                str = (String) savedStateHandle.get("videoKey");
                if (str == null) {
                    throw new IllegalArgumentException("Argument \"videoKey\" is marked as non-null but was passed a null value");
                }
            } else {
                str = "";
            }
            return new PlayVeltaVoFragmentArgs(str);
        }
    }

    @NotNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is always written, so fromBundle on the result reads back the same value instead
        // of the default.
        bundle.putString("videoKey", this.videoKey);
        return bundle;
    }

    @NotNull
    public final SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Mirrors toBundle, giving a handle that fromSavedStateHandle turns back into equal args.
        savedStateHandle.set("videoKey", this.videoKey);
        return savedStateHandle;
    }
}
