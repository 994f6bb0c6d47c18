package app.videoform3;

import app.agent.VideoForm;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Performs the same mapping as VideoFormIdMapper and is used by loadSenderForms.
 */
public final class VideoFormIdExtractor extends Lambda<String> implements Function1<VideoForm, String> {

    public VideoFormIdExtractor() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }

    /**
     * Extracts the VideoForm identifier from the provided {@link VideoForm} instance.
     *
     * @param it the VideoForm to extract the identifier from
     * @return the identifier of the supplied VideoForm
     */
    @Override
    public final String invoke(@NotNull VideoForm it) {
        return it.id;
    }

    public VideoFormIdExtractor(int arity) {
        super(arity);
    }

    /**
     * Stateless, so one shared instance suffices.
     */
    public static final VideoFormIdExtractor INSTANCE = new VideoFormIdExtractor();
}
