package app.videoform5;

import java.io.File;

import ka.K_2;
import ka.c_2;

import org.jetbrains.annotations.NotNull;

import app.model2.Account;

/**
 * Data source for video form files, dealer settings and preferences.
 */
public interface VideoFormDataSource {

	// Background music file for the given id; an empty file for ids below 1
	@NotNull K_2<File> observeBackgroundMusicFile(int musicId);

	// Temp video file for the video form
	@NotNull K_2<File> observeVideoFormFile(@NotNull String videoFormId);

	// Whether picture-in-picture is enabled for the current dealer (true when there are no settings)
	@NotNull K_2<Boolean> observeSetupFlag();

	// Temp audio file for the video form
	@NotNull K_2<File> observeVideoFormItem(@NotNull String videoFormId);

	/**
	 * Id of the current dealer's picture-in-picture settings, or 0 when none exist.
	 */
	@NotNull K_2<Integer> observeSettingId();

	@NotNull K_2<Long> observeStoredValue();

	/**
	 * Account of the current dealer.
	 */
	@NotNull K_2<Account> observeSettingEntry();

	/**
	 * Saves value as the slide duration preference, then completes.
	 */
	@NotNull c_2 saveLongPreference(long value);
}
