/*
 * Immutable record of a channel token, a name and a login flag. Both strings are final and are
 * checked non-null by Intrinsics.checkNotNullParameter in the constructor and again in copy.
 * copy$default resolves each field from its mask bit and then calls copy, so the checks apply
 * there too. equals and hashCode compare all three fields. getChannelName, getChannelToken and
 * isLoggedInState are aliases of the plain getters.
 */
package app.agent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeChannel {

    @NotNull
    public final String token;
    @NotNull
    public final String name;
    /**
     * The field shares its name with the accessor isLoggedIn(), which Java allows, since fields
     * and methods live in separate namespaces.
     */
    public final boolean isLoggedIn;

    public YoutubeChannel(@NotNull String token, @NotNull String name, boolean isLoggedIn) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(name, "name");
        this.token = token;
        this.name = name;
        this.isLoggedIn = isLoggedIn;
    }

    @NotNull
    public final String getToken() {
        return token;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final boolean isLoggedIn() {
        return isLoggedIn;
    }

    @NotNull
    public final YoutubeChannel copy(@NotNull String token, @NotNull String name, boolean isLoggedIn) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(name, "name");
        return new YoutubeChannel(token, name, isLoggedIn);
    }

    // Each set bit in mask keeps the current value of the matching field
    public static YoutubeChannel copy$default(
            YoutubeChannel this1,
            String token,
            String name,
            boolean isLoggedIn,
            int mask,
            Object extra) {
        // Example: mask 4 keeps this1's isLoggedIn and takes token and name from the arguments,
        // which must then be non-null or copy throws.
        if ((mask & 1) != 0) {
            token = this1.token;
        }
        if ((mask & 2) != 0) {
            name = this1.name;
        }
        if ((mask & 4) != 0) {
            isLoggedIn = this1.isLoggedIn;
        }
        return this1.copy(token, name, isLoggedIn);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof YoutubeChannel)) return false;

        YoutubeChannel that = (YoutubeChannel) other;

        if (!Intrinsics.areEqual(this.token, that.token)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return this.isLoggedIn == that.isLoggedIn;
    }

    @Override
    public int hashCode() {
        // token and name are final and checked at construction, so they are called here without
        // null guards. Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = token.hashCode();
        result = result * 31 + name.hashCode();
        result = result * 31 + Boolean.hashCode(isLoggedIn);
        return result;
    }

    @NotNull
    public final String getChannelName() {
        return name;
    }

    @NotNull
    public final String getChannelToken() {
        return token;
    }

    public final boolean isLoggedInState() {
        return isLoggedIn;
    }

    @Override
    @NotNull
    public String toString() {
        return "YoutubeChannel(token=" + token +
                ", name=" + name +
                ", isLoggedIn=" + isLoggedIn + ")";
    }
}
