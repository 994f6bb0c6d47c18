/*
 * Implements VideoFormDataSource over RealEstateDbHelper by wrapping each blocking database call
 * in Single.create, so no database work happens until subscription. Each emit helper returns
 * without touching the database if the subscriber has already disposed; save and delete then
 * report TRUE once the call returns, and get emits whatever getContacts returns.
 */
package app.videoform;

import java.util.ArrayList;

import app.db.RealEstateDbHelper;
import app.model2.TempVoiceOver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class VideoFormDataSourceImpl implements VideoFormDataSource {

    public VideoFormDataSourceImpl(@NotNull RealEstateDbHelper oldDatabase) {
        database = oldDatabase;
    }

    @NotNull
    public final RealEstateDbHelper database;

    @NotNull
    @Override
    public Single<Boolean> save(@NotNull String videoFormId, @NotNull TempVoiceOver voiceAudio) {
        // The database call runs on the subscribing thread, and an exception thrown inside the
        // create callback reaches the subscriber as onError.
        return Single.create(emitter -> emitSave(VideoFormDataSourceImpl.this, voiceAudio, videoFormId, emitter));
    }

    @NotNull
    @Override
    public Single<Boolean> delete(@NotNull String videoFormId) {
        return Single.create(emitter -> emitDelete(VideoFormDataSourceImpl.this, videoFormId, emitter));
    }

    @NotNull
    @Override
    public Single<ArrayList<TempVoiceOver>> get(@NotNull String videoFormId) {
        return Single.create(emitter -> emitGet(VideoFormDataSourceImpl.this, videoFormId, emitter));
    }

    private static void emitDelete(VideoFormDataSourceImpl impl, String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        impl.database.deleteVehiclesByKey(videoFormId);
        emitter.onSuccess(Boolean.TRUE);
    }

    private static void emitGet(VideoFormDataSourceImpl impl, String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        // The list goes straight to onSuccess, which in RxJava turns a null value into an error.
        emitter.onSuccess(impl.database.getContacts(videoFormId));
    }

    private static void emitSave(VideoFormDataSourceImpl impl, TempVoiceOver voiceAudio, String videoFormId, SingleEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        impl.database.updateContact(voiceAudio, videoFormId);
        emitter.onSuccess(Boolean.TRUE);
    }
}
