/*
 * Function passed to Single.map that writes the emitted Boolean into the captured settings'
 * pipRecord and returns the same mutated instance.
 */
package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleSettingsUpdater extends Lambda<SlideShowSettings> implements Function1<Boolean, SlideShowSettings> {
    public final SlideShowSettings settings;

    public ToggleSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Changes the shared object in place, so later steps of the chain see this flag.
        settings.pipRecord = it;
        return settings;
    }
}
