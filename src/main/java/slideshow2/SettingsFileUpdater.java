package slideshow2;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import app.agent.SlideShowSettings;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Stores the file as tempVoiceOverFile on the captured settings. Unlike the music file, it is kept
 * even when empty or missing.
 */
public final class SettingsFileUpdater extends N_2<SlideShowSettings> implements l_2<File, SlideShowSettings> {
    public final SlideShowSettings settings;

    public SettingsFileUpdater(SlideShowSettings settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final SlideShowSettings invoke(@NotNull File it) {
        L_2.p(it, "it");
        settings.tempVoiceOverFile = it;
        return settings;
    }
}
