/*
 * Declares two network calls, each taking an API base URL: one fetches PropertyAddressData lists
 * for an approval code, the other submits a PropertyAddressData and emits PropertyData lists.
 */
package upload;

import app.data.PropertyAddressData;
import app.data.PropertyData;

import java.util.ArrayList;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public interface UploadService {

    @NotNull
    Observable<ArrayList<PropertyAddressData>> fetchVoiceAudios(
            @NotNull String apiBaseUrl,
            @NotNull String approvalCode);

    @NotNull
    Observable<ArrayList<PropertyData>> submitVoiceAudio(
            @NotNull String apiBaseUrl,
            @NotNull PropertyAddressData propertyAddressData);
}
