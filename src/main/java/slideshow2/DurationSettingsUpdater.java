package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Writes the Integer to pipPosition and returns the captured settings instance itself, now
 * mutated.
 */
public final class DurationSettingsUpdater extends N_2<SlideShowSettings> implements l_2<Integer, SlideShowSettings> {
    public final SlideShowSettings settings;

    public DurationSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Integer it) {
        L_2.p(it, "it");
        settings.pipPosition = it;
        return settings;
    }
}
