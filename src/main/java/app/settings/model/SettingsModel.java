package app.settings.model;

/**
 * The settings screen's view of a dealer (app.dealer.DealerInfo): id, title, description and
 * category, plus the app switches copied from the dealer's settings by
 * app.settings.presenter.SettingsPresenterImpl.toModel.
 */
public class SettingsModel {

    /**
     * A settings level with the number it is stored by; no level set is reported as zero by the
     * presenter.
     */
    public enum Level {
        LOW(1),
        MEDIUM(2),
        HIGH(3);

        private final int value;

        Level(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The level stored under the given number, or null when none is. */
        public static Level fromValue(int value) {
            for (Level level : values()) {
                if (level.value == value) {
                    return level;
                }
            }
            return null;
        }
    }

    private final int id;
    private final String title;
    private final String description;
    private final String category;

    private String name;
    private Level level;
    private boolean active;
    private boolean visible;
    private boolean muted;
    private boolean timeoutEnabled;
    private int timeoutSeconds;

    public SettingsModel(int id, String title, String description, String category) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isTimeoutEnabled() {
        return timeoutEnabled;
    }

    public void setTimeoutEnabled(boolean timeoutEnabled) {
        this.timeoutEnabled = timeoutEnabled;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
