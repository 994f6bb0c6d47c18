/*
 * Function applied to the background music File that fills in the captured settings' musicFile and
 * musicVolumeLevel, using the Account captured alongside, and returns the same mutated instance.
 */
package slideshow2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;
import app.model2.Account;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MusicSettingsUpdater extends Lambda<SlideShowSettings> implements Function1<File, SlideShowSettings> {
    public final SlideShowSettings settings;
    public final Account account;

    public MusicSettingsUpdater(SlideShowSettings settings, Account account) {
        super(1);
        this.settings = settings;
        this.account = account;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        // An empty or missing file means there is no background music
        settings.musicFile = !file.exists() || file.length() <= 0L ? null : file;
        // The volume is copied from the account even when musicFile was set to null above.
        settings.musicVolumeLevel = account.getVolumeLevel();
        return settings;
    }
}
