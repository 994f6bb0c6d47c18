/*
 * Function passed to Single.map that writes the emitted Integer into the captured settings'
 * pipPosition and returns the same mutated instance.
 */
package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationSettingsUpdater extends Lambda<SlideShowSettings> implements Function1<Integer, SlideShowSettings> {
    public final SlideShowSettings settings;

    public DurationSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The captured object is changed in place, so every holder of this settings instance sees
        // the new value.
        settings.pipPosition = it;
        return settings;
    }
}
