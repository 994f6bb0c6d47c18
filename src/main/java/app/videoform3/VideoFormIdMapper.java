package app.videoform3;

import app.agent.VideoForm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a video form to its identifier.
 */
public final class VideoFormIdMapper extends Lambda<String> implements Function1<VideoForm, String> {

    public VideoFormIdMapper() {
        // Arity 1 matches the single VideoForm parameter of invoke.
        super(1);
    }

    /**
     * Returns the identifier of the given video form.
     */
    @Override
    public final String invoke(@NotNull VideoForm it) {
        return it.id;
    }

    public VideoFormIdMapper(int arity) {
        super(arity);
    }

    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final VideoFormIdMapper INSTANCE = new VideoFormIdMapper();

}
