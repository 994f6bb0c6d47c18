package app.video.form;

/**
 * The status of a video form as the screens show it, built from app.model2.VideoFormStatus: its
 * type code, title and subtitle.
 */
public class SettingsGroup {
    private final int type;
    private final String title;
    private final String subtitle;

    public SettingsGroup(int type, String title, String subtitle) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
    }

    public int getType() {
        return type;
    }

    /** The status code; the same value as getType. */
    public int getId() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /** The status code; the same value as getType. */
    public int getValue() {
        return type;
    }

    /** The status title; the same value as getTitle. */
    public String getName() {
        return title;
    }

    /** The status title as the forms list shows it; the same value as getTitle. */
    public String getStatusText() {
        return title;
    }

    /** The status code; the same value as getType. */
    public int getStatusCode() {
        return type;
    }

    /**
     * The colour the forms list shows the status in, as Color.parseColor reads it ("#RRGGBB");
     * "" keeps the list's own colour. A stored status carries none, so it is "" unless set.
     */
    public String statusColor = "";

    public String getStatusColor() {
        return statusColor;
    }
}
