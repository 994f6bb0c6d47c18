package slideshow2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Stores the file as tempPipVideoFile on the captured settings and returns that same mutated
 * instance. The file's existence is not checked.
 */
public final class CoverSettingsUpdater extends N_2<SlideShowSettings> implements l_2<File, SlideShowSettings> {
    public final SlideShowSettings settings;

    public CoverSettingsUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull File it) {
        L_2.p(it, "it");
        settings.tempPipVideoFile = it;
        return settings;
    }
}
