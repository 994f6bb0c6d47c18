/*
 * Converts the repository's ArrayList of forms into a List for the use case's Single chain,
 * through the shared instance.
 */
package upload.slideshow;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.VideoForm;

public final class ToListFunction extends Lambda<List<VideoForm>> implements Function1<ArrayList<VideoForm>, List<VideoForm>> {
    public static final ToListFunction instance = new ToListFunction(1);

    public ToListFunction() {
        super(1);
    }

    @Override
    public final List<VideoForm> invoke(@NotNull ArrayList<VideoForm> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Kotlin's toList returns a new read-only list, so later changes to the ArrayList don't
        // reach the result; an empty input gives an empty list.
        return CollectionsKt.toList(it);
    }

    public ToListFunction(int arity) {
        super(arity);
    }
}
