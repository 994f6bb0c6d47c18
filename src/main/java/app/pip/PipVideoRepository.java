/*
 * Implements the attachment data source over RealEstateDbHelper by wrapping each database call in
 * Single.create. Nothing touches the database until a Single is subscribed, and each subscription
 * repeats the call. The call runs on whatever thread subscribes unless a scheduler is applied. A
 * throw inside the call reaches the subscriber as an error.
 */
package app.pip;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.db.RealEstateDbHelper;

import app.model2.Attachment;

public final class PipVideoRepository implements PipVideoDataSource {
    @NotNull
    public final RealEstateDbHelper database;

    public PipVideoRepository(@NotNull RealEstateDbHelper oldDatabase) {
        Intrinsics.checkNotNullParameter(oldDatabase, "oldDatabase");
        this.database = oldDatabase;
    }

    // Each emitter skips its work once the subscriber has disposed.
    private final void emitSave(Attachment pipVideo, String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        this.database.updateAttachment(pipVideo, videoFormId);
        // True is emitted whenever updateAttachment returns without throwing.
        emitter.onSuccess(true);
    }

    private final void emitGet(String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // The attachments are read at subscription time, so a Single created earlier still sees
        // rows saved after its creation.
        emitter.onSuccess(this.database.getAttachments(videoFormId));
    }

    private final void emitDelete(String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // Rows for this videoFormId are removed through deleteForm before true is emitted.
        this.database.deleteForm(videoFormId);
        emitter.onSuccess(true);
    }

    @Override
    @NotNull
    public Single<Boolean> save(@NotNull final String videoFormId, @NotNull final Attachment pipVideo) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Intrinsics.checkNotNullParameter(pipVideo, "pipVideo");
        // The arguments are captured by the lambda and the write happens only on subscribe, so a
        // caller that never subscribes saves nothing.
        Single<Boolean> single = Single.create(emitter -> emitSave(pipVideo, videoFormId, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Single<ArrayList<Attachment>> get(@NotNull final String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Single<ArrayList<Attachment>> single = Single.create(emitter -> emitGet(videoFormId, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public Single<Boolean> delete(@NotNull final String videoFormId) {
        Intrinsics.checkNotNullParameter(videoFormId, "videoFormId");
        Single<Boolean> single = Single.create(emitter -> emitDelete(videoFormId, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create(...)");
        return single;
    }
}
