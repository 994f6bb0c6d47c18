/*
 * Mutable holder for a track: a fixed int id plus a selected flag, a title and a path, which
 * setters may change and which may be null. The class overrides neither equals nor hashCode, so
 * two instances compare by identity even when every field matches.
 */
package app.agent;

import org.jetbrains.annotations.Nullable;

public final class TrackInfo {

    /**
     * Final, so it is set only by the constructor and has no setter.
     */
    public final int id;
    public boolean selected;
    @Nullable
    public String title;
    @Nullable
    public String path;

    public TrackInfo(int id,
                     boolean selected,
                     @Nullable String title,
                     @Nullable String path) {
        this.id = id;
        this.selected = selected;
        this.title = title;
        this.path = path;
    }

    @Nullable
    public final String getPath() {
        return path;
    }

    public final int getId() {
        return id;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setPath(@Nullable String value) {
        path = value;
    }

    public final void setTitle(@Nullable String value) {
        title = value;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
