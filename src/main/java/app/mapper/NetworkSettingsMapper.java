package app.mapper;

import org.jetbrains.annotations.NotNull;

import app.data.MediaEntry;
import app.model2.UserAccount;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a dealer's stored network settings into the MediaEntry the settings layer passes on: the
 * Google sign-in flag, user name and API token, under the given index (the same slots
 * DatabaseSettingsRepository.saveSettings writes back).
 */
public final class NetworkSettingsMapper {

    private NetworkSettingsMapper() {
    }

    @NotNull
    public static MediaEntry toMediaEntry(@NotNull UserAccount.NetworkSettings settings, int index) {
        Intrinsics.checkNotNullParameter(settings, "<this>");
        return new MediaEntry(index, settings.isGoogleSignedIn(), settings.getGoogleUserName(), settings.getGoogleApiToken());
    }
}
