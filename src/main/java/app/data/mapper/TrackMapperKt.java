/*
 * Converts between TrackInfo and MediaEntry by passing four fields positionally to each
 * constructor.
 */
package app.data.mapper;

import app.agent.TrackInfo;
import app.data.MediaEntry;

import org.jetbrains.annotations.NotNull;

public final class TrackMapperKt {

    @NotNull
    public static final MediaEntry toDomainTrack(@NotNull TrackInfo trackInfo) {

        return new MediaEntry(
                trackInfo.id,
                trackInfo.selected,
                trackInfo.title,
                trackInfo.path);
    }

    @NotNull
    public static final TrackInfo toDataTrack(@NotNull MediaEntry mediaEntry) {

        // Passes index, selected, thumbnail and caption in that order; the TrackInfo constructor
        // decides which field receives each value.
        return new TrackInfo(
                mediaEntry.index,
                mediaEntry.selected,
                mediaEntry.thumbnail,
                mediaEntry.caption);
    }
}
