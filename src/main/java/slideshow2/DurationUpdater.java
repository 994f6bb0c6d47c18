package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Writes the Long to slideDuration on the captured settings and returns that same mutated
 * instance.
 */
public final class DurationUpdater extends N_2<SlideShowSettings> implements l_2<Long, SlideShowSettings> {
    public final SlideShowSettings settings;

    public DurationUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Long it) {
        L_2.p(it, "it");
        settings.slideDuration = it;
        return settings;
    }
}
