package app.videoform5;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

import app.model2.Account;

/**
 * Data source for video form files, dealer settings and preferences.
 */
public interface VideoFormDataSource {

	// Background music file for the given id; an empty file for ids below 1
	@NotNull Single<File> observeBackgroundMusicFile(int musicId);

	// Temp video file for the video form
	@NotNull Single<File> observeVideoFormFile(@NotNull String videoFormId);

	// Whether picture-in-picture is enabled for the current dealer (true when there are no settings)
	@NotNull Single<Boolean> observeSetupFlag();

	// Temp audio file for the video form
	@NotNull Single<File> observeVideoFormItem(@NotNull String videoFormId);

	/**
	 * Id of the current dealer's picture-in-picture settings, or 0 when none exist.
	 */
	@NotNull Single<Integer> observeSettingId();

	@NotNull Single<Long> observeStoredValue();

	/**
	 * Account of the current dealer.
	 */
	@NotNull Single<Account> observeSettingEntry();

	/**
	 * Saves value as the slide duration preference, then completes.
	 */
	@NotNull Completable saveLongPreference(long value);
}
