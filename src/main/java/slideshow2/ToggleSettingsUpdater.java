package slideshow2;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Writes the Boolean to pipRecord on the captured settings and returns that same mutated instance.
 */
public final class ToggleSettingsUpdater extends N_2<SlideShowSettings> implements l_2<Boolean, SlideShowSettings> {
    public final SlideShowSettings settings;

    public ToggleSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull Boolean it) {
        L_2.p(it, "it");
        settings.pipRecord = it;
        return settings;
    }
}
