/*
 * Function passed to Single.map that writes the emitted Long into the captured settings'
 * slideDuration and returns that same instance.
 */
package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationUpdater extends Lambda<SlideShowSettings> implements Function1<Long, SlideShowSettings> {
    public final SlideShowSettings settings;

    public DurationUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Mutates the shared settings object in place rather than building a new one.
        settings.slideDuration = it;
        return settings;
    }
}
