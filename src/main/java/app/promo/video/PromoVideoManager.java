/*
 * Adapts the video form data source to the promo video screens. It converts between the view-side
 * forms, contacts and agents and the stored app.model2 entities, and forwards saves and syncs to
 * the repository, relaying its callbacks. The Rx streams it returns subscribe on the io scheduler
 * and deliver their results on the Android main thread. One instance is normally shared through
 * getInstance. getCurrentVideo shares the unsavedForm field with its own save callback.
 * saveVideoAndSync chains a promo insert or delete request, the response code check, and a save or
 * reload of the stored form.
 */
package app.promo.video;

import model.EmailDataModel;
import headers.ItemHeader;
import app.video.form.SettingsGroup;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;
import app.video.form.VideoForm;

import app.contact.ContactItem;
import app.promo.PromoVideoItem;

import contact.ContactModel;

import app.dealer.DealerInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import app.model2.AddressEntity;
import app.model2.AgentInfo;
import app.model2.Attachment;
import app.model2.ContactInfo;
import app.model2.DealerTypes;
import app.model2.EmailData;
import app.model2.MergedVideo;
import app.model2.TempVideo;
import app.model2.TempVoiceOver;
import app.model2.VideoFormStatus;
import app.preferences.AppPreferences;
import app.video.maker.VideoFormDataSource;
import app.video.maker.VideoMakerMainPresenter;

import com.melrerix.data.helper.exception.NotEnoughSpaceException;
import com.melrerix.data.network.model.RestApiDeletePromoVideo;
import com.melrerix.data.network.model.RestApiInsertPromoVideo;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import retrofit2.Response;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Manage insert current promo video, get promo videos list from REST API service
 */
public class PromoVideoManager implements PromoVideoRepositoryContract {

    /**
     * Created on the first getInstance call and returned to every later caller of it.
     */
    public static PromoVideoManager instance;
    /**
     * Every data operation below goes through this source, which is the VideoMakerMainPresenter
     * built in the constructor unless reassigned.
     */
    public VideoFormDataSource repository;
    /**
     * Read only to obtain AppPreferences in getCurrentVideo.
     */
    public Context context;
    /** The new form getCurrentVideo made whose save has not yet stored it. */
    private app.model2.VideoForm unsavedForm;
    /**
     * TYPE_TWO_PROMO and TYPE_THREE_PROMO select the dealer types used by createDefaultHeader and
     * createDefaultDetails.
     */
    public final static int TYPE_ONE_PROMO = 1;
    public final static int TYPE_TWO_PROMO = 2;
    public final static int TYPE_THREE_PROMO = 3;
    public final static int TYPE_FOUR_PROMO = 4;

    // Creates the manager on top of the video form data source
    public PromoVideoManager(Context context) {
        this.repository = new VideoMakerMainPresenter(context, 0);
        this.context = context;
    }

    // Completes only when there is enough free storage
    private void ensureStorage(CompletableEmitter completableEmitter) throws Exception {
        // When the subscriber has already disposed, nothing is emitted, neither completion nor
        // error.
        if (completableEmitter.isDisposed()) {
            return;
        }
        if (!isStorageSufficient()) {
            // Thrown inside Completable.create, the exception reaches the subscriber as onError
            // instead of propagating to the caller.
            throw new NotEnoughSpaceException();
        }
        completableEmitter.onComplete();
    }

    // Static factory method to provide singleton access to the PromoVideoManager
    public static PromoVideoManager getInstance(@NonNull Context context) {
        // The context of the first call is kept; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new PromoVideoManager(context);
        }
        return instance;
    }


    @Override
    public SettingsGroup createDefaultFilter() {
        // The three SettingsGroup factories differ only in the status type they pass to
        // VideoFormStatus; type, title and subtitle are all read back from that status object.
        VideoFormStatus statusData = new VideoFormStatus(4);
        return new SettingsGroup(statusData.type, statusData.getTitle(), statusData.getSubtitle());
    }

    @Override
    public SettingsGroup createDefaultGroup() {
        VideoFormStatus statusData = new VideoFormStatus(9);
        return new SettingsGroup(statusData.type, statusData.getTitle(), statusData.getSubtitle());
    }

    @Override
    public SettingsGroup getDefaultSettings() {
        VideoFormStatus statusData = new VideoFormStatus(0);
        return new SettingsGroup(statusData.type, statusData.getTitle(), statusData.getSubtitle());
    }


    @Override
    public boolean isStorageSufficient() {
        // Strictly more than 1000 MB is required, so exactly 1000 counts as insufficient.
        return repository.getAvailableStorageMb() > 1000;
    }

    @Override
    public boolean matchesDealerCode(String code) {
        DealerInfo dealerInfo = repository.getDealerInfo();
        String defaultCode = "";
        // Without stored dealer info the comparison is against an empty string. The input is
        // trimmed and must not be null, while the stored code is compared as is.
        String dealerCode = dealerInfo != null ? dealerInfo.getDealerCode() : defaultCode;
        return dealerCode.equals(code.trim());
    }

    @Override
    public void resetState() {
        // Only the repository's temporary files are removed; no field of this manager is reset.
        repository.removeTempFiles();
    }

    @Override
    public boolean isEmailValid() {
        // The current form id string is what gets tested against the Android email address
        // pattern.
        String defaultId = repository.getCurrentFormId();
        boolean isEmpty = !TextUtils.isEmpty(defaultId);

        // A null or empty id returns false at once; otherwise the result is true only when the
        // whole id matches the pattern.
        if (isEmpty) {
            defaultId = Patterns.EMAIL_ADDRESS.matcher(defaultId).matches() ? defaultId : "";
            return (isEmpty = !TextUtils.isEmpty(defaultId));
        }

        return isEmpty;
    }

    @Override
    public void saveVideoInfo(@NonNull VideoForm item, @NonNull SaveCallback onSuccess) {
        app.model2.VideoForm videoForm = toVideoEntity(item);
        // The repository's outcome is relayed unchanged to the caller's SaveCallback.
        repository.saveAndNotify(videoForm, new VideoFormDataSource.FormCallback() {
            @Override
            public void onSuccess() {
                onSuccess.onSuccess();
            }

            @Override
            public void onFail(String onFail) {
                onSuccess.onFail(onFail);
            }
        });
    }

    @Override
    public void updatePromoVideos(ArrayList<PromoVideoItem> list, String code, @NonNull ListCallback onSuccess) {
        if (list == null || list.isEmpty()) {
            // With a null or empty list the method returns without calling the callback at all.
            return;
        }
        ArrayList<TempVideo> arrayList = new ArrayList<>();
        for (PromoVideoItem promoVideoItem : list) {
            // Only the file path of each item is carried into the TempVideo.
            arrayList.add(new TempVideo(promoVideoItem.getFilePath()));
        }
        repository.insertTempVideos(arrayList, code, new VideoFormDataSource.SyncCallback() {
            @Override
            public void onSuccess() {
                onSuccess.onSuccess();
            }

            @Override
            public void onFail(String errMessage) {
                onSuccess.onFail(errMessage);
            }
        });
    }

    @Override
    public ItemHeader createDefaultDetails() {
        // Both ItemHeader factories take type and title from a DealerTypes built with one of the
        // class constants.
        DealerTypes dealerTypes = new DealerTypes(TYPE_THREE_PROMO);
        return new ItemHeader(dealerTypes.type, dealerTypes.getTitle());
    }


    @Override
    public ArrayList<ContactItem> getDealers() {
        ArrayList<ContactItem> arrayList = new ArrayList<>();
        for (ContactInfo contactInfo : repository.getAllForms()) {
            // Each stored ContactInfo becomes a ContactItem, and setDetails then applies to the
            // item just added at the end of the list.
            arrayList.add(new ContactItem(
                    contactInfo.getId(),
                    contactInfo.getFirstName(),
                    contactInfo.getLastName(),
                    contactInfo.getPhone(),
                    contactInfo.getEmail(),
                    contactInfo.getCompany(),
                    contactInfo.getPosition(),
                    contactInfo.getWebsite(),
                    contactInfo.getAddress(),
                    contactInfo.getPhotoPath()));
            // Region and spouse stay with the customer, so that picking it keeps them on its row.
            arrayList.get(arrayList.size() - 1).setDetails(contactInfo.getState(), contactInfo.getCity(),
                    contactInfo.getCountry(), contactInfo.getSpouseName());
        }
        return arrayList;
    }

    @Override
    public void updateCode(String str) {
        DealerInfo dealerInfo = repository.getDealerInfo();
        // Reads, changes and writes back the dealer record. The update passes no callback, so its
        // outcome is not reported.
        dealerInfo.setDealerCode(str);
        repository.updateDealerInfo(dealerInfo, null);
    }

    @Override
    public ItemHeader createDefaultHeader() {
        DealerTypes dealerTypes = new DealerTypes(TYPE_TWO_PROMO);
        return new ItemHeader(dealerTypes.type, dealerTypes.getTitle());
    }

    @Override
    public Single<Boolean> observeLoading() {
        // observeLoading, observeCleanup and observeInit each subscribe on the io scheduler and
        // deliver on the main thread; they differ only in the repository stream they wrap.
        return repository.observeClearVideo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean isInitialized() {
        return repository.isEnabled();
    }

    @Override
    public Single<Boolean> observeCleanup() {
        return repository.isDealerEnabled().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setSelectedIndex(int i) {
        repository.setVideoFormId(i);
    }

    @Override
    public boolean hasPromo(String str) {
        ArrayList<Attachment> tempVideoList = repository.getTempVideos(str);
        // True only for a non-null, non-empty temp video list for that code; hasVideosFor applies
        // the same test to voice-overs.
        return (tempVideoList == null || tempVideoList.isEmpty()) ? false : true;
    }

    @Override
    public boolean isDownloading() {
        return repository.isUploading();
    }

    @Override
    public boolean hasVideosFor(String str) {
        ArrayList<TempVoiceOver> voiceOvers = repository.getVoiceOvers(str);
        return (voiceOvers == null || voiceOvers.isEmpty()) ? false : true;
    }

    @Override
    public Single<Boolean> observeInit() {
        return repository.isDealerOtherFlag().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getDealerCode() {
        DealerInfo dealerInfo = repository.getDealerInfo();
        // Falls back to an empty string when no dealer info is stored.
        return dealerInfo != null ? dealerInfo.getDealerCode() : "";
    }

    @Override
    public ArrayList<ItemHeader> getDefaultList() {
        // One header per dealer type, in the same order, keeping only its type and title.
        ArrayList<DealerTypes> formList = repository.getFormList();
        ArrayList<ItemHeader> arrayList = new ArrayList<>();
        for (DealerTypes dealerTypes : formList) {
            arrayList.add(new ItemHeader(dealerTypes.getType(), dealerTypes.getTitle()));
        }
        return arrayList;
    }

    @Override
    public Completable getCleanupCompletable() {
        // The storage check runs on each subscription, not when this method is called, because
        // create defers to ensureStorage.
        return Completable.create(this::ensureStorage);
    }

    @Override
    public void clearCache() {
        repository.startInventoryDownload();
    }

    @Override
    public File getCacheDir() {
        return repository.getCacheFile();
    }


    @Override
    public void setMode(int i) {
        repository.setSelectedDealer(i);
    }

    @Override
    public void savePromo(@NonNull ContactModel contactModel, @NonNull SaveCallback onSuccess) {
        // The model is converted with toPromoEntity, which yields null for a null model.
        repository.updateContactOfVideoForm(toPromoEntity(contactModel), new VideoFormDataSource.FormCallback() {
            @Override
            public void onSuccess() {
                onSuccess.onSuccess();
            }

            @Override
            public void onFail(String onFail) {
                onSuccess.onFail(onFail);
            }
        });
    }

    @Override
    public void saveDealer(@NonNull ContactItem item, @NonNull SaveCallback onSuccess) {
        // toDealerEntity builds the stored contact, and the repository's outcome is relayed
        // unchanged.
        repository.saveContactInfo(toDealerEntity(item), new VideoFormDataSource.FormCallback() {
            @Override
            public void onSuccess() {
                onSuccess.onSuccess();
            }

            @Override
            public void onFail(String onFail) {
                onSuccess.onFail(onFail);
            }
        });
    }

    @Override
    public ArrayList<ContactModel> getPromoList() {
        ArrayList<ContactModel> arrayList = new ArrayList<>();
        for (AgentInfo agentInfo : repository.getSettingsList()) {
            arrayList.add(ContactModel.fromAgentInfo(agentInfo));
        }
        return arrayList;
    }

    @Override
    public VideoForm getCurrentVideo() {
        // The form count is the number looked up. When nothing is stored under it, a new form is
        // constructed from that same number.
        int formId = repository.getFormCount();
        app.model2.VideoForm entity = repository.getFormAt(formId);
        AppPreferences preferences = AppPreferences.getInstance(context);
        boolean shouldSave = true;
        boolean changed = false;
        if (entity != null) {
            entity.getId();
            if (entity.getDealerType() != null) {
                new StringBuilder().append(entity.getDealerType().getType()).append(" - ").append(entity.getDealerType().getTitle());
            }
            if (entity.getStatus() != null) {
                new StringBuilder().append(entity.getStatus().getType()).append(" - ").append(entity.getStatus().getTitle());
            }
            (entity.getAddress() != null ? Integer.valueOf(entity.getAddress().getZipCode()) : "null").toString();
            if (entity.getAddress() != null) {
                entity.getAddress().getCity();
            }
            if (entity.getAddress() != null) {
                entity.getAddress().getStreet();
            }
            entity.getDescription();
            if (entity.getContact() != null) {
                new StringBuilder().append(entity.getContact().getFirstName()).append(" ").append(entity.getContact().getLastName());
            }
            if (entity.getAgent() != null) {
                entity.getAgent().getName();
            }
            entity.getTitle();
        } else {
            // No stored form yet: build a new one with default values
            int dealerTypeId = preferences.getNewVideoTypeId();
            DealerTypes dealerTypes = new DealerTypes(dealerTypeId);
            entity = new app.model2.VideoForm(formId);
            // Until its background save below has stored it, the new form is handed out again under
            // its id, so that the screens reading the current form meanwhile work on this one form.
            if (unsavedForm != null && unsavedForm.getDealerId() == formId) {
                entity = unsavedForm;
            }
            unsavedForm = entity;
            // These defaults are applied every time this branch runs, whether the form is the
            // reused unsaved one or a fresh one.
            entity.status = new VideoFormStatus(0);
            entity.dealerType = dealerTypes;
            // As a stored form read back (its property row left-joined), a new one has an empty property.
            entity.setPropertyInfo(new app.model2.PropertyInfo(0, 0, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null));
            new StringBuilder().append(entity.dealerType.getType()).append(" - ").append(entity.dealerType.getTitle());
            if (entity.status != null) {
                new StringBuilder().append(entity.status.getType()).append(" - ").append(entity.status.getTitle());
            }
            AgentInfo agent = entity.agent;
            if (agent != null) {
                agent.getName();
            }
            // A new form always counts as changed, so it is always saved below.
            changed = true;
        }
        // A missing agent, or one with an empty name, is replaced with the repository's default
        // settings agent, which may itself be null.
        if (entity.getAgent() == null || TextUtils.isEmpty(entity.getAgent().getName())) {
            AgentInfo defaultAgent = repository.getSettings();
            entity.setAgent(defaultAgent);
            if (defaultAgent != null) {
                defaultAgent.getName();
            }
            changed = true;
        }
        // A stored form is saved only if something was filled in. Example: dealer type 2 with a
        // named agent leaves changed false, so there is no save. A missing type or a type of 0 is
        // replaced from preferences, which forces a save.
        if (entity.getDealerType() != null && entity.getDealerType().getType() != 0) {
            shouldSave = changed;
        } else {
            entity.setDealerType(new DealerTypes(preferences.getNewVideoTypeId()));
        }
        if (shouldSave) {
            // The returned form does not wait for this save.
            final app.model2.VideoForm saving = entity;
            repository.saveAndNotify(entity, new VideoFormDataSource.FormCallback() {
                // Once stored, the form is found as the current one.
                @Override
                public void onSuccess() {
                    // The reference check keeps an earlier save from clearing a newer unsaved
                    // form. A failed save leaves unsavedForm set, so a later call can reuse it.
                    if (unsavedForm == saving) unsavedForm = null;
                }

                @Override
                public void onFail(String onFail) {}
            });
        }
        // The view object reflects the entity as it stands now, before the save has finished.
        return toVideoForm(entity);
    }

    @Override
    public Single<Boolean> saveVideoAndSync(@NonNull VideoForm item, boolean online) {
        app.model2.VideoForm entity = toVideoEntity(item);
        // Non-promo forms are only updated locally, and the saved form's published flag is emitted
        // through DealerMapper.
        if (!item.isPromoVideo()) {
            return repository.updateVideoFormObservable(entity).flatMap(new DealerMapper(0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // Promo forms go through five steps. An insert request is built when online is true, or a
        // delete request when it is false; the request is sent; its HTTP code is mapped to a
        // boolean; the entity is saved on true or the stored form reloaded on false; then that
        // form's published flag is emitted. For example, a 404 reply reloads the stored form and
        // emits its flag, not the one passed in.
        return Single.just(online).flatMap(value -> requestPromoChange(item, value)).flatMap(this::sendPromoRequest)
                .flatMap(new ResponseCodeMapper(0)).flatMap(value -> saveOrReloadVideo(entity, (Boolean) value))
                .flatMap(new ModelMapper(0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    // Builds the insert or delete promo request depending on the flag
    private SingleSource requestPromoChange(VideoForm item, Boolean online) throws Exception {
        if (online) {
            return repository.getInsertRequest(item.getId());
        }
        return repository.getDeleteRequest(item.getId());
    }

    private SingleSource sendPromoRequest(Object request) throws Exception {
        // Each request type goes to its own repository call; any other object makes the chain fail
        // with a RuntimeException.
        if (request instanceof RestApiInsertPromoVideo.Request) {
            return repository.insertPromoVideo((RestApiInsertPromoVideo.Request) request);
        }
        if (!(request instanceof RestApiDeletePromoVideo.Request)) {
            throw new RuntimeException("Wrong request");
        }
        return repository.deletePromoVideo((RestApiDeletePromoVideo.Request) request);
    }

    // Saves the form when the request succeeded, otherwise reloads the stored one
    private SingleSource saveOrReloadVideo(app.model2.VideoForm entity, Boolean success) throws Exception {
        if (success) {
            return repository.updateVideoFormObservable(entity);
        }
        return repository.getFormObservable(entity.getId());
    }



// Convert a ContactModel object into an AgentInfo object
public final AgentInfo toPromoEntity(ContactModel model) {
    // Initialize return value to null
    AgentInfo returnValue = null;

    // Check if input is not null
    if (model != null) {
        // Create a new AgentInfo object with the properties of model
        returnValue = ContactModel.toAgentInfo(model);
    }

    // Return the new AgentInfo object
    return returnValue;
}

// Convert an AgentInfo object into a ContactModel object
public final ContactModel toPromoModel(AgentInfo agentInfo) {
    // Initialize return value to null
    ContactModel returnValue = null;

    // Check if input is not null
    if (agentInfo != null) {
        // Create a new ContactModel object with the properties of agentInfo
        returnValue = ContactModel.fromAgentInfo(agentInfo);
    }

    // Return the new ContactModel object
    return returnValue;
}
// Convert a stored video form into a VideoForm view object
public final VideoForm toVideoForm(app.model2.VideoForm entity) {
    // Create a Settings object if input entity's status is not null
    SettingsGroup settingsGroup = null;
    // The entity must not be null. Each nested part of the result stays null when the matching
    // part of the entity is null.
    if (entity.getStatus() != null) {
        settingsGroup = new SettingsGroup(entity.getStatus().getType(), entity.getStatus().getTitle(), entity.getStatus().getSubtitle());
    }
    // Create an ItemHeader object if input entity's maker type is not null
    ItemHeader itemHeader = null;
    if (entity.getDealerType() != null) {
        itemHeader = new ItemHeader(entity.getDealerType().getType(), entity.getDealerType().getTitle());
    }
    // Create a ContactItem object if input entity's contact is not null
    ContactItem contactItem = null;
    if (entity.getContact() != null) {
        contactItem = new ContactItem(entity.getContact().getId(), entity.getContact().getFirstName(), entity.getContact().getLastName(), entity.getContact().getPhone(), entity.getContact().getEmail(), entity.getContact().getCompany(), entity.getContact().getPosition(), entity.getContact().getWebsite(), entity.getContact().getAddress(), entity.getContact().getPhotoPath());
    }
    if (contactItem != null) {
        // License and logo path are not constructor arguments, so they are copied onto the contact
        // afterwards.
        contactItem.setLicense(entity.getContact().getLicense());
        contactItem.setLogoPath(entity.getContact().getLogoPath());
        // The stored recipient's region and spouse go back with it when the form is saved again.
        contactItem.setDetails(entity.getContact().getState(), entity.getContact().getCity(),
                entity.getContact().getCountry(), entity.getContact().getSpouseName());
    }
    // Create a ContactModel object if input entity's agent is not null
    ContactModel contactModel = null;
    if (entity.getAgent() != null) {
        contactModel = ContactModel.fromAgentInfo(entity.getAgent());
    }

    // Create a VideoLocation object if input entity's address is not null
    VideoLocation location = null;
    if (entity.getAddress() != null) {
        // The location is built only when an address exists, but its values come from the entity's
        // own street, city, state, country and zip getters; latitude and longitude are added next.
        location = new VideoLocation(entity.getStreet(), entity.getCity(), entity.getState(), entity.getCountry(), entity.getZipCode());
    }
    if (location != null) {
        location.setLatitude(entity.getLatitude());
        location.setLongitude(entity.getLongitude());
    }
    // Create a VideoFormMergeInfo object if input entity's merged video is not null
    VideoFormMergeInfo videoFormMergeInfo = null;
    if (entity.getMergedVideo() != null) {
        videoFormMergeInfo = new VideoFormMergeInfo(entity.getId(), entity.getMergedVideo().getVideoPath(), entity.getMergedVideo().getThumbnailLocalPath(), entity.getMergedVideo().getThumbnailRemotePath(), entity.getMergedVideo().getViewCount(), entity.getMergedVideo().getMergedDate(), entity.getMergedVideo().getYoutubeVideoId(), entity.getMergedVideo().getLink(), entity.getMergedVideo().getProgress(), entity.getMergedVideo().getFacebookPostUrl(), entity.getMergedVideo().getTwitterPostUrl());
    }
    EmailDataModel emailDataModel = null;
    if (entity.getEmailData() != null) {
        emailDataModel = new EmailDataModel(entity.getEmailData().getEmailFrom(), entity.getEmailData().getEmailTo(), entity.getEmailData().getEmailReplyTo(), entity.getEmailData().getSubject(), entity.getEmailData().getBody());
    }
    // Unlike the other parts, the promo list is never null: a form without temp videos gives an
    // empty list.
    ArrayList<PromoVideoItem> promoList = new ArrayList<>();
    ArrayList<TempVideo> tempVideos = entity.getTempVideos();
    if (tempVideos != null) {
        for (TempVideo tempVideo : tempVideos) {
            promoList.add(new PromoVideoItem(tempVideo.getFilePath(), tempVideo.getFileName(), tempVideo.getDuration(), tempVideo.getThumbnailPath()));
        }
    }

    // Dealer id and form id go to the constructor; every other field is assigned directly below.
    VideoForm videoForm = new VideoForm(entity.getDealerId(), entity.getId());
    videoForm.status = settingsGroup;
    videoForm.dealerType = itemHeader;
    videoForm.contact = contactItem;
    videoForm.agent = contactModel;
    videoForm.location = location;
    videoForm.mergeInfo = videoFormMergeInfo;
    videoForm.title = entity.getTitle();
    videoForm.description = entity.getDescription();
    videoForm.promoVideos = promoList;
    videoForm.emailData = emailDataModel;
    videoForm.videoPath = entity.getVideoPath();
    videoForm.thumbnailPath = entity.getThumbnailPath();
    videoForm.createdAt = entity.getCreatedAt();
    videoForm.updatedAt = entity.getUpdatedAt();
    videoForm.duration = entity.getDuration();
    videoForm.musicPath = entity.getMusicPath();
    videoForm.published = entity.isPublished();
    videoForm.voiceOverPath = entity.getVoiceOverPath();
    videoForm.templateId = entity.getTemplateId();
    videoForm.language = entity.getLanguage();
    videoForm.propertyInfo = entity.getPropertyInfo();
    videoForm.smsNotifyOn = entity.isSmsNotifyOn();
    videoForm.seoCities = entity.getSeoCities();
    return videoForm;
}

public final ContactInfo toDealerEntity(ContactItem item) {
    // A null item yields null.
    if (item == null) return null;
    // Only id, names, state, city, country, phone, email, spouse name and address go into the
    // constructor; license and logo path are set after it.
    ContactInfo contactInfo = new ContactInfo(
            item.getId(),
            item.getFirstName(),
            item.getLastName(),
            item.getState(),
            item.getCity(),
            item.getCountry(),
            item.getPhone(),
            item.getEmail(),
            item.getSpouseName(),
            item.getAddress()
    );
    contactInfo.license = item.getLicense();
    contactInfo.logoPath = item.getLogoPath();
    return contactInfo;
}



    public final app.model2.VideoForm toVideoEntity(VideoForm src) {
        // Status and dealer type are rebuilt from their type numbers alone, and each nested part
        // is null when the source part is null.
        DealerTypes dealerType = src.getDealerType() != null ? new DealerTypes(src.getDealerType().getType()) : null;
        VideoFormStatus order = src.getStatus() != null ? new VideoFormStatus(src.getStatus().getType()) : null;
        ContactInfo promoState = src.getContact() != null ? new ContactInfo(
                src.getContact().getId(),
                src.getContact().getFirstName(),
                src.getContact().getLastName(),
                src.getContact().getState(),
                src.getContact().getCity(),
                src.getContact().getCountry(),
                src.getContact().getPhone(),
                src.getContact().getEmail(),
                src.getContact().getSpouseName(),
                src.getContact().getAddress()
        ) : null;
        // The agent goes through toPromoEntity, the same conversion savePromo uses.
        AgentInfo promoModel = src.getAgent() != null ? toPromoEntity(src.getAgent()) : null;
        AddressEntity addressEntity = src.getLocation() != null ? new AddressEntity(
                src.getStreet(),
                src.getCity(),
                src.getState(),
                src.getCountry(),
                src.getZipCode(),
                src.getLatitude(),
                src.getLongitude()
        ) : null;
        MergedVideo mergedVideo = src.getMergeInfo() != null ? new MergedVideo(
                src.getMergeInfo().getFormId(),
                src.getMergeInfo().getVideoPath(),
                src.getMergeInfo().getThumbnailLocalPath(),
                src.getMergeInfo().getThumbnailRemotePath(),
                src.getMergeInfo().getViewCount(),
                src.getMergeInfo().getMergedDate(),
                src.getMergeInfo().getYoutubeVideoId(),
                src.getMergeInfo().getLink(),
                src.getMergeInfo().getProgress(),
                src.getMergeInfo().getFacebookPostUrl(),
                src.getMergeInfo().getTwitterPostUrl()
        ) : null;
        // The email data is keyed by the source form's id.
        EmailData emailData = src.getEmailData() != null ? new EmailData(
                src.getId(),
                src.getEmailData().getSender(),
                src.getEmailData().getRecipient(),
                src.getEmailData().getCc(),
                src.getEmailData().getSubject(),
                src.getEmailData().getBody()
        ) : null;
        app.model2.VideoForm videoForm = new app.model2.VideoForm(
                src.getDealerId(),
                src.getId(),
                dealerType,
                promoState,
                promoModel,
                order,
                addressEntity,
                mergedVideo,
                emailData,
                src.getTitle(),
                src.getDescription(),
                src.getVideoPath(),
                src.getThumbnailPath(),
                src.getCreatedAt(),
                src.getUpdatedAt(),
                src.getDuration(),
                src.getMusicPath(),
                src.getVoiceOverPath(),
                src.getTemplateId()
        );
        // Fields the constructor does not take are set afterwards, and the published flag is
        // stored through setSigned.
        videoForm.language = src.getLanguage();
        videoForm.setPropertyInfo(src.getPropertyInfo());
        videoForm.setSmsNotifyOn(src.isSmsNotifyOn());
        videoForm.setSeoCities(src.seoCities);
        videoForm.setSigned(src.isPublished());

        return videoForm;
    }

    // Emits the published flag of the saved video form
    public static SingleSource toSingleResult(app.model2.VideoForm form) throws Exception {
        // Used by DealerMapper as the last step of the local-only path of saveVideoAndSync.
        return Single.just(form.isPublished());
    }

    // A method for converting a response to a boolean value
    public static SingleSource responseToBoolean(Response response) throws Exception {
        // If the response code is 200, emit a successful boolean value
        if (response.code() == 200)
            return Single.just(Boolean.TRUE);

        // Otherwise, emit a failed boolean value
        return Single.just(Boolean.FALSE);
    }

    // Emits the published flag of the video form
    public static SingleSource toSingleModel(app.model2.VideoForm video) throws Exception {
        // Used by ModelMapper as the last step of the promo path of saveVideoAndSync. It emits the
        // flag of whichever form was saved or reloaded.
        return Single.just(video.isPublished());

    }
}
