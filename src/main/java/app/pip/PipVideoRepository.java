package app.pip;

import java.util.ArrayList;

import ka.K_2;
import ka.M_2;

import org.jetbrains.annotations.NotNull;

import tb.L_2;

import app.db.RealEstateDbHelper;

import app.model2.Attachment;

/**
 * Every operation goes through the one RealEstateDbHelper given at construction and is keyed by
 * videoFormId.
 */
public final class PipVideoRepository implements PipVideoDataSource {
    @NotNull
    public final RealEstateDbHelper database;

    public PipVideoRepository(@NotNull RealEstateDbHelper oldDatabase) {
        L_2.p(oldDatabase, "oldDatabase");
        this.database = oldDatabase;
    }

    // Each emitter skips its work once the subscriber has disposed.
    private final void emitSave(Attachment pipVideo, String videoFormId, M_2 emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // The write returns before success is signalled, so a true result means updateAttachment
        // has already run.
        this.database.updateAttachment(pipVideo, videoFormId);
        emitter.onSuccess(true);
    }

    private final void emitGet(String videoFormId, M_2 emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // This method hands on the list from getAttachments as it is, without copying it.
        emitter.onSuccess(this.database.getAttachments(videoFormId));
    }

    private final void emitDelete(String videoFormId, M_2 emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // Rows for this videoFormId are removed through deleteEmailData before true is emitted.
        this.database.deleteEmailData(videoFormId);
        emitter.onSuccess(true);
    }

    @Override
    @NotNull
    public K_2<Boolean> save(@NotNull final String videoFormId, @NotNull final Attachment pipVideo) {
        L_2.p(videoFormId, "videoFormId");
        L_2.p(pipVideo, "pipVideo");
        // save does no database work itself. The write happens only when the lambda calls
        // emitSave.
        K_2<Boolean> single = K_2.A(emitter -> emitSave(pipVideo, videoFormId, emitter));
        L_2.o(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public K_2<ArrayList<Attachment>> get(@NotNull final String videoFormId) {
        L_2.p(videoFormId, "videoFormId");
        K_2<ArrayList<Attachment>> single = K_2.A(emitter -> emitGet(videoFormId, emitter));
        L_2.o(single, "create(...)");
        return single;
    }

    @Override
    @NotNull
    public K_2<Boolean> delete(@NotNull final String videoFormId) {
        L_2.p(videoFormId, "videoFormId");
        K_2<Boolean> single = K_2.A(emitter -> emitDelete(videoFormId, emitter));
        L_2.o(single, "create(...)");
        return single;
    }
}
