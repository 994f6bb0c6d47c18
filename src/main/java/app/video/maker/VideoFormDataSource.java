/*
 * Declares the data operations the video maker screens rely on, on top of DealerInfoRepository.
 * They cover selecting forms and dealers by int position, saving forms and contact details,
 * listing temp videos and voice-overs, storage queries, and promo video insert and delete
 * requests. Results come back in three ways: plain return values, RxJava Singles, or one of the
 * two callback interfaces.
 */
package app.video.maker;

import androidx.annotation.NonNull;

import app.base.DealerInfoRepository;
import app.model2.AgentInfo;
import app.model2.Attachment;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoForm;

import com.melrerix.data.network.model.RestApiDeletePromoVideo;
import com.melrerix.data.network.model.RestApiInsertPromoVideo;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface VideoFormDataSource extends DealerInfoRepository {
	String getCurrentFormId();

	/**
	 * Takes an int position, while getCurrentFormId returns a String id.
	 */
	void setVideoFormId(int selectedFormIndex);

	void setSelectedDealer(int index);

	void insertTempVideos(ArrayList<TempVideo> videoList, String formId, @NonNull SyncCallback listener);

	boolean isEnabled();

	boolean isUploading();

	void saveAndNotify(VideoForm updatedForm, @NonNull FormCallback listener);

	void saveContactInfo(@NonNull ContactInfo info, @NonNull FormCallback listener);


	ArrayList<TempVoiceOver> getVoiceOvers(String videoId);


	void updateContactOfVideoForm(@NonNull AgentInfo agent, @NonNull FormCallback listener);

	VideoForm getFormAt(int index);

	void removeTempFiles();

	Single<VideoForm> getFormObservable(String id);

	ArrayList<DealerTypes> getFormList();

	ArrayList<Attachment> getTempVideos(String videoId);

	void startInventoryDownload();

	Single<VideoForm> updateVideoFormObservable(VideoForm form);

	int getFormCount();

	ArrayList<ContactInfo> getAllForms();

	ArrayList<AgentInfo> getSettingsList();

	long getAvailableStorageMb();

	Single<Boolean> observeClearVideo();

	Single<Boolean> isDealerEnabled();

	Single<Boolean> isDealerOtherFlag();

	AgentInfo getSettings();

	/**
	 * The Single yields a request that is then handed to insertPromoVideo, so building the request
	 * comes before sending it. getDeleteRequest and deletePromoVideo follow the same two steps.
	 */
	Single<RestApiInsertPromoVideo.Request> getInsertRequest(String remoteVideoId);

	Single<Response<ResponseBody>> insertPromoVideo(RestApiInsertPromoVideo.Request request);

	Single<RestApiDeletePromoVideo.Request> getDeleteRequest(String remoteVideoId);

	Single<Response<ResponseBody>> deletePromoVideo(RestApiDeletePromoVideo.Request request);

    /**
     * FormCallback and SyncCallback declare the same two methods but are separate types. One
     * cannot be passed where the other is expected.
     */
    interface FormCallback {
		void onSuccess();
		void onFail(String error);
	}

	interface SyncCallback {
		void onSuccess();
		void onFail(String error);
	}

	File getCacheFile();
}
