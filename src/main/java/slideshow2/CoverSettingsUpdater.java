/*
 * Function passed to Single.map that stores the emitted File in the captured settings'
 * tempPipVideoFile and returns that same mutated instance.
 */
package slideshow2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoverSettingsUpdater extends Lambda<SlideShowSettings> implements Function1<File, SlideShowSettings> {
    public final SlideShowSettings settings;

    public CoverSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull File it) {
        // Rejects a null file with an exception before mutating anything.
        Intrinsics.checkNotNullParameter(it, "it");
        settings.tempPipVideoFile = it;
        return settings;
    }
}
