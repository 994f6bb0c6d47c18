/*
 * Mutable request object passed to FragmentNavigator.navigate. It carries a required destination
 * plus optional extras, a request code for activity results, and a result code and intent for
 * finishing the activity. Only the destination is fixed at construction; the other values are
 * public fields and setters filled in afterwards.
 */
package navigation;

import android.content.Intent;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Navigation {
    @NotNull
    public final Screen destination;


    @Nullable
    public Screen parentScreen;

    @Nullable
    public Bundle extras;

    public int requestCode; //ActivityForResult
    public int resultCode;

    @Nullable
    public Intent resultIntent;

    public Navigation(@NotNull Screen to) {
        Intrinsics.checkNotNullParameter(to, "to");
        this.destination = to;
    }

    /**
     * Mirrors a Kotlin default-argument call: bit 1 of mask means the destination was not passed,
     * so the current one is reused.
     */
    public static Navigation copyWithDefaults(Navigation navigation, Screen screen, int mask, Object obj) {
        if ((mask & 1) != 0) {
            screen = navigation.destination;
        }
        return navigation.copy(screen);
    }

    @NotNull
    public final Screen getDestination() {
        return this.destination;
    }

    @NotNull
    public final Navigation copy(@NotNull Screen to) {
        Intrinsics.checkNotNullParameter(to, "to");
        return new Navigation(to);
    }

    /**
     * Equality, hashCode and toString look only at the destination, so two requests to the same
     * screen with different extras or codes count as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Navigation) && this.destination == ((Navigation) other).destination;
    }

    @Nullable
    public final Screen getParentScreen() {
        return this.parentScreen;
    }

    @Nullable
    public final Bundle getExtras() {
        return this.extras;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Nullable
    public final Intent getResultIntent() {
        return this.resultIntent;
    }

    public int hashCode() {
        return this.destination.hashCode();
    }

    /**
     * Returns the same field as getDestination.
     */
    @NotNull
    public final Screen getTo() {
        return this.destination;
    }

    public final void setParentScreen(@Nullable Screen screen) {
        this.parentScreen = screen;
    }

    public final void setExtras(@Nullable Bundle bundle) {
        this.extras = bundle;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public final void setResultIntent(@Nullable Intent intent) {
        this.resultIntent = intent;
    }

    @NotNull
    public String toString() {
        return "Navigation(to=" + this.destination + ")";
    }
}
