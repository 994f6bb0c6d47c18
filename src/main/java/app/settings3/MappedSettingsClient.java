package app.settings3;

import track.MusicTrack;
import app.model2.Account;
import app.preferences.AppPreferences;
import app.settings.service.ServiceSettingsApi;
import app.settings.service.ServiceSettingsApi.SettingsResultCallback;
import app.settings.service.ServiceSettingsClient;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Client Wrapper for Service Client with mapping - to send data to Music Service
 * as Entities instead of Music Model.
 */

public class MappedSettingsClient implements SettingsClient {

	public Context context;

	public ServiceSettingsApi serviceClient;

	public MappedSettingsClient(@NonNull Context context) {
		this.context = context;

		// Every instance wraps its own ServiceSettingsClient built on the same context.
		serviceClient = new ServiceSettingsClient(context);
	}

	@Override
	public MusicTrack getSettings() {
		// A null from the service becomes a null track.
		return toSettingsDto(serviceClient.getSettings());
	}

	@Override
	public File getTrackFile(int trackIndex) {
		return serviceClient.getTrackFile(trackIndex);
	}

	@Override
	public void saveSettings(MusicTrack track,
	                         final SettingsCallback callback) {
		// The callback is adapted to the service's callback type, and a null callback is tolerated
		// on both paths.
		serviceClient.saveSettings(toSettingsEntity(track),
			new SettingsResultCallback() {
				@Override
				public void onSuccess() {
					if (callback != null) {
						callback.onSuccess();
					}
				}

				@Override
				public void onFail(String errorMessage) {
					if (callback != null) {
						callback.onFail(errorMessage);
					}
				}
			});
	}

	/**
	 * Mapping setting's entity to dto
	 *
	 * @param musicTrackSettings Entity to mapping
	 * @return Method receives an Entity and returns Dto objects.
	 */
	public final MusicTrack toSettingsDto(Account musicTrackSettings) {
		if (musicTrackSettings == null) {
			return null;
		}

		// The arguments follow the constructor order: id, title, artist, album, path.
		return new MusicTrack(musicTrackSettings.getId(),
			musicTrackSettings.isSilence(),
			musicTrackSettings.getMusicTrackIndex(),
			musicTrackSettings.isKeepOriginalAudio(),
			musicTrackSettings.getMusicLevel());
	}

	/**
	 * Mapping setting's dto to entity
	 *
	 * @param dto Dto object to mapping
	 * @return Method receives an Dto and returns Entity objects.
	 */
	public final Account toSettingsEntity(MusicTrack dto) {
		// A null dto maps to null, which is then sent to the service as the settings extra.
		if (dto == null) {
			return null;
		}

		int id = dto.getId();
		// -1: fall back to the current dealer's id
		if (id == -1) {
			id = AppPreferences.getInstance(context).getCurrentDealer();
		}

		// The field order matches toSettingsDto, so a round trip keeps every value except an id of
		// -1.
		return new Account(id,
			dto.isMuted(),
			dto.getAudioType(),
			dto.isLooping(),
			dto.getVolume());
	}


}
