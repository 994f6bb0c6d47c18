/*
 * Function passed to Single.map that stores the emitted File in the captured settings'
 * tempVoiceOverFile and returns the same instance.
 */
package slideshow2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsFileUpdater extends Lambda<SlideShowSettings> implements Function1<File, SlideShowSettings> {
    public final SlideShowSettings settings;

    public SettingsFileUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull File it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The file is stored as given, with no existence or length check.
        settings.tempVoiceOverFile = it;
        return settings;
    }
}
