/*
 * Implements VideoFormDataSource by wrapping each lookup or write in a Single or Completable whose
 * body runs only at subscription. The bodies read the current dealer id from preferences and query
 * the database, ask the storage helper for temp or copied music files, or read and write the slide
 * duration preference. Each observe or save method hands its emitter to a static emit* method,
 * which emits one value or completion unless the subscriber has already disposed. Nothing is
 * cached, so every subscription repeats its lookup.
 */
package app.videoform5;

import android.content.res.AssetManager;

import app.preferences.AppPreferences;
import app.preferences.StorageHelper;
import app.db.RealEstateDbHelper;
import app.model2.Account;
import app.model2.PictureInPictureSettings;

import java.io.File;
import java.io.IOException;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of the [VideoFormDataSource] interface backed by the old database,
 * the preferences, the [StorageHelper] and the app assets.
 */
public final class VideoFormRepository implements VideoFormDataSource {

	@NotNull
	public final RealEstateDbHelper oldDatabase;

	@NotNull
	public final AppPreferences prefsHelper;

	@NotNull
	public final StorageHelper storageHelper;

	@NotNull
	public final AssetManager assetsManager;

	public VideoFormRepository(@NotNull RealEstateDbHelper oldDatabase, @NotNull AppPreferences prefsHelper, @NotNull StorageHelper storageHelper, @NotNull AssetManager assetsManager) {
		this.oldDatabase = oldDatabase;
		this.prefsHelper = prefsHelper;
		this.storageHelper = storageHelper;
		this.assetsManager = assetsManager;
	}

	/**
	 * Each call* method passes its arguments unchanged to the matching emit* method and does
	 * nothing else.
	 */
	public static void callBackgroundMusicFile(int musicId, VideoFormRepository repository, SingleEmitter emitter) {
		emitBackgroundMusicFile(musicId, repository, emitter);
	}

	public static void callFlagSetting(VideoFormRepository repository, SingleEmitter emitter) {
		emitFlagSetting(repository, emitter);
	}

	public static void callVideoFormItem(VideoFormRepository repository, String videoFormId, SingleEmitter emitter) {
		emitVideoFormItem(repository, videoFormId, emitter);
	}

	/**
	 * Declares IOException because emitVideoFormFile can throw it.
	 */
	public static void callVideoFormFile(VideoFormRepository repository, String videoFormId, SingleEmitter emitter) throws IOException {
		emitVideoFormFile(repository, videoFormId, emitter);
	}

	public static void callStoredValue(VideoFormRepository repository, SingleEmitter emitter) {
		emitStoredValue(repository, emitter);
	}

	public static void callSettingId(VideoFormRepository repository, SingleEmitter emitter) {
		emitSettingId(repository, emitter);
	}

	public static void callSettingEntry(VideoFormRepository repository, SingleEmitter emitter) {
		emitSettingEntry(repository, emitter);
	}

	public static void callSaveLongPreference(VideoFormRepository repository, long value, CompletableEmitter emitter) {
		emitSaveLong(repository, value, emitter);
	}

	public static final void emitBackgroundMusicFile(int musicId, VideoFormRepository this$0, SingleEmitter emitter) {
		// Every emit* method checks isDisposed first, so no work is done and nothing is emitted
		// once the subscriber is gone.
		if (emitter.isDisposed()) {
			return;
		}
		// Fallback for a musicId of 0 or below: a File with an empty path, emitted without
		// touching the assets or storage.
		File file = new File("");
		if (musicId > 0) {
			// For a positive id, such as 3, the storage helper copies that track out of the
			// assets, and the File it returns is emitted.
			file = this$0.storageHelper.copyBackgroundMusic(this$0.assetsManager, musicId);
		}
		emitter.onSuccess(file);
	}

	public static final void emitSettingEntry(VideoFormRepository this$0, SingleEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		// The current dealer is read from preferences on each subscription, so a changed dealer is
		// seen by the next subscribe.
		int dealerId = this$0.prefsHelper.getCurrentDealer();
		// Emits whatever findAccount returns; if that is null, the RxJava 2 create emitter signals
		// a NullPointerException error instead of a value.
		emitter.onSuccess(this$0.oldDatabase.findAccount(dealerId));
	}

	public static final void emitSettingId(VideoFormRepository this$0, SingleEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		int dealerId = this$0.prefsHelper.getCurrentDealer();
		PictureInPictureSettings settings = this$0.oldDatabase.findSignature(dealerId);
		// When the dealer has no settings, 0 is emitted in place of an id.
		emitter.onSuccess(settings != null ? settings.getId() : 0);
	}

	public static final void emitStoredValue(VideoFormRepository this$0, SingleEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		// Emits the slide duration preference (saveLongPreference writes it) as the stored Long.
		emitter.onSuccess(this$0.prefsHelper.getSlideDuration());
	}

	public static final void emitVideoFormFile(VideoFormRepository this$0, String videoFormId, SingleEmitter emitter) throws IOException {
		if (emitter.isDisposed()) {
			return;
		}
		// An IOException thrown here escapes the emitter; Single.create catches exceptions from
		// its body and delivers them through onError.
		emitter.onSuccess(this$0.storageHelper.createTempVideoFile(videoFormId));
	}

	public static final void emitVideoFormItem(VideoFormRepository this$0, String videoFormId, SingleEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		emitter.onSuccess(this$0.storageHelper.createTempAudioFile(videoFormId));
	}

	public static final void emitFlagSetting(VideoFormRepository this$0, SingleEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		int dealerId = this$0.prefsHelper.getCurrentDealer();
		PictureInPictureSettings settings = this$0.oldDatabase.findSignature(dealerId);
		// Without settings the flag defaults to true; otherwise the emitted value is the settings'
		// pip flag.
		emitter.onSuccess(settings != null ? settings.isPipEnabled() : true);
	}

	public static final void emitSaveLong(VideoFormRepository this$0, long value, CompletableEmitter emitter) {
		if (emitter.isDisposed()) {
			return;
		}
		// Stores the slide duration before completing, so a later observeStoredValue subscription
		// reads this value.
		this$0.prefsHelper.setSlideDuration(value);
		emitter.onComplete();
	}

	@NotNull
	@Override
	public Single<Integer> observeSettingId() {
		// Single.create runs the body only on subscribe and again for every subscriber, so calling
		// this method reads nothing by itself.
		return Single.create(emitter -> emitSettingId(this, emitter));
	}

	@NotNull
	@Override
	public Single<Long> observeStoredValue() {
		return Single.create(emitter -> emitStoredValue(this, emitter));
	}

	@NotNull
	@Override
	public Single<Account> observeSettingEntry() {
		return Single.create(emitter -> emitSettingEntry(this, emitter));
	}

	@NotNull
	@Override
	public Completable saveLongPreference(long value) {
		return Completable.create(emitter -> emitSaveLong(this, value, emitter));
	}

	@NotNull
	@Override
	public Single<File> observeBackgroundMusicFile(int musicId) {
		return Single.create(emitter -> emitBackgroundMusicFile(musicId, this, emitter));
	}

	@NotNull
	@Override
	public Single<File> observeVideoFormFile(@NotNull String videoFormId) {
		return Single.create(emitter -> emitVideoFormFile(this, videoFormId, emitter));
	}

	@NotNull
	@Override
	public Single<Boolean> observeSetupFlag() {
		return Single.create(emitter -> emitFlagSetting(this, emitter));
	}

	@NotNull
	@Override
	public Single<File> observeVideoFormItem(@NotNull String videoFormId) {
		return Single.create(emitter -> emitVideoFormItem(this, videoFormId, emitter));
	}
}
