package app.mapping;

import Pa.b_2;

import app.details.EmailDataModel;
import app.details.ItemHeader;
import app.details.SettingsGroup;
import app.details.VideoFormDetails;
import app.details.VideoFormMergeInfo;
import app.details.VideoLocation;

import app.items.ContactItem;

import app.promo.PromoVideoItem;

import android.content.Context;

import app.model2.AgentInfo;
import app.model2.ContactInfo;
import app.model2.LocationInfo;
import app.model2.MergedVideo;
import app.model2.PropertyInfo;
import app.model2.TempVideo;
import app.model2.VideoForm;

import java.io.File;
import java.util.ArrayList;

import ka.K_2;
import ka.M_2;
import ka.Q_2;

import app.storage.StorageSource;
import app.storage.StorageSourceImpl;

import app.time.Clock;

import app.contacts.ContactModel;

import na.a_2;

/**
 * Maps between the StorageSource records (VideoForm, ContactInfo, TempVideo) and the items the
 * screens use (VideoFormDetails, ContactItem, PromoVideoItem). Most public methods first look up
 * the current form id from the cache.
 */
public class LibraryRepository implements LibraryDataSource {

    public static LibraryRepository instance;

    /**
     * SearchFunction reads this field directly.
     */
    public StorageSource cache;

    public LibraryRepository(Context context) {

        cache = new StorageSourceImpl(context);
    }

    /**
     * Drops the singleton, so the next getInstance call builds a new repository with a new
     * StorageSourceImpl.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Creates the singleton lazily. The context from the first call is kept until reset(), and
     * contexts passed later are ignored.
     */
    public static LibraryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new LibraryRepository(context);
        }
        return instance;
    }

    /**
     * Both arguments are unboxed, so a null flag throws NullPointerException.
     */
    public static Boolean orBoolean(final Boolean first, final Boolean second) throws Exception {
        return first || second;
    }

    /**
     * True only for two or more, so a count of 1 gives false. A null count throws.
     */
    public static Q_2<Boolean> hasMultiple(final Integer count) throws Exception {
        return K_2.q0(count.intValue() > 1);
    }

    public static Q_2<Integer> sizeOf(final ArrayList list) throws Exception {
        return K_2.q0(list.size());
    }

    /**
     * Emits the form's property info. getSettings reaches it through ItemCountMapper.
     */
    public static Q_2<PropertyInfo> sizeOfList(final VideoForm form) throws Exception {
        return K_2.q0(form.getPropertyInfo());
    }

    /**
     * Keeps only each promo item's path. URL, thumbnail and duration are not carried into the
     * TempVideo.
     */
    public static void emitDetailListBody(final ArrayList<PromoVideoItem> details, final M_2 emitter)
        throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = new ArrayList<>();
        for (PromoVideoItem item : details) {
            videos.add(new TempVideo(item.getPath()));
        }
        emitter.onSuccess(videos);
    }

    public static void toContactItemBody(final ContactInfo data, final M_2 emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        // A null ContactInfo gives a ContactItem with nine empty strings instead of an error. No
        // id is passed on this path, unlike in convertToVideoForm.
        emitter.onSuccess(data == null ? new ContactItem("", "", "", "", "", "", "", "", "")
            : new ContactItem(data.getFirstName(), data.getLastName(), data.getCompany(), data.getEmail(),
                data.getPhone(), data.getMobile(), data.getWebsite(), data.getAddress(), data.getPhotoPath()));
    }

    public static void toContactInfoBody(final ContactItem item, final M_2 emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(new ContactInfo(item.getId(), item.getFirstName(), item.getLastName(), item.getCompany(),
            item.getEmail(), item.getPhone(), item.getMobile(), item.getWebsite(), item.getAddress(),
            item.getPhotoPath()));
    }

    /**
     * Every nested part of the form that is null stays null in the details, except the promo list.
     * A null temp-video list becomes an empty list.
     */
    public static void convertToVideoForm(final VideoForm form, final M_2 emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        LocationInfo locationInfo = form.getLocationInfo();
        VideoFormMergeInfo mergeInfo = null;
        VideoLocation location = locationInfo != null
            ? new VideoLocation(form.getLocationInfo().getLatitude(), form.getLocationInfo().getLongitude(),
                form.getLocationInfo().getAddress()) : null;
        ItemHeader header = form.getHeader() != null
            ? new ItemHeader(form.getHeader().getTitle(), form.getHeader().getSubtitle()) : null;
        ContactItem contact;
        if (form.getContactInfo() != null) {
            contact = new ContactItem(form.getContactInfo().getId(), form.getContactInfo().getFirstName(),
                form.getContactInfo().getLastName(), form.getContactInfo().getCompany(),
                form.getContactInfo().getEmail(), form.getContactInfo().getPhone(),
                form.getContactInfo().getMobile(), form.getContactInfo().getWebsite(),
                form.getContactInfo().getAddress(), form.getContactInfo().getPhotoPath());
        } else {
            contact = null;
        }
        // Logo path and signature are not constructor arguments, so they are copied here, and only
        // when contact info exists.
        if (contact != null) {
            contact.setLogoPath(form.getContactInfo().getLogoPath());
            contact.setSignature(form.getContactInfo().getSignature());
        }
        ContactModel contactModel = form.getContactData() != null ? ContactModel.from(form.getContactData()) : null;
        // Whether email data exists depends on getEmailData(), but the values come from the form's
        // own email fields.
        EmailDataModel emailData = form.getEmailData() != null
            ? new EmailDataModel(form.getEmailRecipient(), form.getEmailSubject(), form.getEmailMessage(),
                form.getEmailCopy(), form.getEmailSender()) : null;
        // The settings group takes the form id along with the settings values.
        SettingsGroup settings = form.getSettings() != null
            ? new SettingsGroup(form.getId(), form.getSettings().getResolution(), form.getSettings().getQuality(),
                form.getSettings().getFrameRate(), form.getSettings().getBitRate(),
                form.getSettings().getAspectRatio(), form.getSettings().getOrientation(),
                form.getSettings().getTransition(), form.getSettings().getFilter(),
                form.getSettings().getWatermark(), form.getSettings().getSoundLevel()) : null;
        if (form.getMergeInfo() != null) {
            mergeInfo = new VideoFormMergeInfo(form.getMergeInfo().getFileName(), form.getMergeInfo().getFilePath(),
                form.getMergeInfo().getDuration(), form.getMergeInfo().getSize(),
                form.getMergeInfo().getCreatedAt());
        }
        ArrayList<PromoVideoItem> promoVideos = new ArrayList<>();
        ArrayList<TempVideo> tempVideos = form.getTempVideos();
        if (tempVideos != null) {
            for (TempVideo video : tempVideos) {
                promoVideos.add(new PromoVideoItem(video.getPath(), video.getUrl(), video.getThumbnailPath(),
                    video.getDuration()));
            }
        }
        VideoFormDetails details = new VideoFormDetails(form.getName(), form.getId());
        details.location = location;
        details.header = header;
        details.contact = contact;
        details.contactModel = contactModel;
        details.emailData = emailData;
        details.settings = settings;
        details.description = form.getDescription();
        details.title = form.getTitle();
        details.promoVideos = promoVideos;
        details.mergeInfo = mergeInfo;
        details.price = form.getPrice();
        details.musicPath = form.getMusicPath();
        details.introPath = form.getIntroPath();
        details.outroPath = form.getOutroPath();
        details.themeColor = form.getThemeColor();
        details.fontName = form.getFontName();
        details.templateName = form.getTemplateName();
        details.createdAt = form.getCreatedAt();
        details.address = form.getAddress();
        details.propertyInfo = form.getPropertyInfo();
        emitter.onSuccess(details);
    }

    /**
     * Needs at least one temp video. An empty list throws IndexOutOfBoundsException, and a null
     * list throws NullPointerException.
     */
    public static void emitFirstItemBody(final VideoForm form, final M_2 emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = form.getTempVideos();
        // Only the form id, the first video's URL and a Clock.now() timestamp are set.
        // saveFileBody sets the file path after the download.
        emitter.onSuccess(new MergedVideo(form.getId(), videos.get(0).getUrl(), null, null, 0, Clock.now(), null,
            null, 0, null, null));
    }

    /**
     * Reloads the form from the cache, then downloads the first temp video and saves it as a
     * merged video.
     */
    public final K_2<Boolean> checkDeletable(final VideoForm recentGroup) {
        return cache.loadVideoForm(recentGroup).a0(existing -> loadAndFetchBody(recentGroup, existing));
    }

    public final K_2<ContactItem> convertToItem(final ContactInfo data) {

        return K_2.A(emitter -> toContactItemBody(data, emitter));
    }

    @Override
    public K_2<ContactItem> getCurrentItem() {
        // The form id is looked up each time, so the result follows whichever form the cache
        // reports as current.
        return cache.getCurrentFormId().a0(this::loadFirstRecordBody).a0(this::wrapItemBody)
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<VideoForm> loadFirstRecordBody(final Integer count) throws Exception {
        return cache.getVideoForm(count);
    }

    public final Q_2<ContactItem> wrapItemBody(final VideoForm currentItem) throws Exception {
        return convertToItem(currentItem.getContactInfo());
    }

    public final K_2<ArrayList<TempVideo>> wrapList(final ArrayList<PromoVideoItem> details) {
        return K_2.A(emitter -> emitDetailListBody(details, emitter));
    }

    @Override
    public K_2<ArrayList<AgentInfo>> listItems() {
        return cache.getCurrentFormId().a0(this::loadItemByIndexBodyAlias)
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<ArrayList<AgentInfo>> loadItemByIndexBodyAlias(final Integer count) throws Exception {
        return cache.getAgents(count);
    }

    public final K_2<ContactInfo> convertToContact(final ContactItem i) {
        return K_2.A(emitter -> toContactInfoBody(i, emitter));
    }

    @Override
    public K_2<Boolean> hasItems() {
        return cache.getCurrentFormId().a0(this::countItemsOfBodyAlias)
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<Boolean> countItemsOfBodyAlias(final Integer i) throws Exception {
        return cache.hasItems(i);
    }

    public static void countItemsOfBody(final VideoForm form, final M_2 emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = form.getTempVideos();
        // A null temp-video list counts as 0.
        emitter.onSuccess(videos != null ? videos.size() : 0);
    }

    public final K_2<Integer> countItemsOf(final VideoForm form) {
        return K_2.A(emitter -> countItemsOfBody(form, emitter));
    }

    public final K_2<VideoFormDetails> buildDetail(final VideoForm c) {
        return K_2.A(emitter -> convertToVideoForm(c, emitter));
    }

    @Override
    public K_2<VideoFormDetails> getDetail() {
        return cache.getCurrentFormId().a0(this::loadItemForPageBody).a0(this::buildDetail)
            .c1(b_2.d()).H0(a_2.c());
    }

    @Override
    public K_2<Boolean> saveItem(final ContactItem item) {
        return convertToContact(item).a0(this::saveAllBodyAlias)
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<Boolean> saveAllBodyAlias(final ContactInfo c) throws Exception {
        return cache.getCurrentFormId().a0(i -> saveContactBody(c, i));
    }

    public final K_2<MergedVideo> fetchFirst(final VideoForm c) {
        return K_2.A(emitter -> emitFirstItemBody(c, emitter));
    }

    @Override
    public K_2<PropertyInfo> getSettings() {
        return cache.getCurrentFormId().a0(this::getFileAtBodyAlias).a0(new ItemCountMapper())
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<VideoForm> getFileAtBodyAlias(final Integer i) throws Exception {
        return cache.getVideoForm(i);
    }

    @Override
    public K_2<Boolean> removeItem(final AgentInfo item) {
        return cache.getCurrentFormId().a0(i -> setItemFlagBody(item, i))
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<VideoForm> removeItemBead(final VideoForm item) throws Exception {
        return cache.refreshVideoForm(item);
    }

    public final Q_2<Boolean> setItemFlagBody(final AgentInfo item, final Integer position)
        throws Exception {
        return cache.removeAgent(position, item);
    }

    @Override
    public K_2<Integer> countItems() {
        return cache.getCurrentFormId().a0(this::loadCountBody).a0(new ListSizeMapper())
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<ArrayList<AgentInfo>> loadCountBody(final Integer i) throws Exception {
        return cache.getAgents(i);
    }

    @Override
    public K_2<Boolean> updateSettings(final PropertyInfo settings) {
        return cache.getCurrentFormId().a0(i -> updateSettingsBody(settings, i))
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<Boolean> updateSettingsBody(final PropertyInfo y, final Integer i)
        throws Exception {
        return cache.updatePropertyInfo(i, y);
    }

    @Override
    public K_2<Boolean> clearAll() {
        // No c1(b_2.d()) step is added here. removeAllBody applies its own c1 steps.
        return cache.getCurrentFormId().a0(this::loadRecordBody).a0(this::removeAllBody)
            .H0(a_2.c());
    }

    @Override
    public K_2<File> getStorageDirectory() {
        return cache.getCurrentFormId().a0(this::getFileForIndexBody)
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<File> getFileForIndexBody(final Integer count) throws Exception {
        return cache.getStorageDirectory(count);
    }

    @Override
    public K_2<ContactItem> getItemAt(final int position) {
        return cache.getCurrentFormId().a0(i -> loadItemAtBody(position, i)).a0(this::convertToItem)
            .c1(b_2.d()).H0(a_2.c());
    }

    @Override
    public K_2<VideoFormDetails> getCurrentDetail() {
        // DetailMapper runs on the loaded form before buildDetail turns it into details.
        return cache.getCurrentFormId().a0(this::loadItemForPageBodyAlias).a0(new DetailMapper(this))
            .a0(this::buildDetail).c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<VideoForm> loadItemForPageBodyAlias(final Integer index) throws Exception {
        return cache.getVideoForm(index);
    }

    @Override
    public K_2<Boolean> searchItems(final ArrayList<PromoVideoItem> items, final String text) {
        // The items are reduced to TempVideos by path before they are searched.
        return wrapList(items).a0(new SearchFunction(this, text))
            .c1(b_2.d()).H0(a_2.c());
    }

    public final Q_2<Boolean> searchItemsBody(final String text,
        final ArrayList collection) throws Exception {
        return cache.searchItems(collection, text);
    }

    public final Q_2<VideoForm> loadItemForPageBody(final Integer i) throws Exception {
        return cache.getVideoForm(i);
    }

    public final Q_2<ContactInfo> loadItemAtBody(final int position, final Integer i)
        throws Exception {
        return cache.getContactAt(i, position);
    }

    /**
     * When the flag is false, the result comes from MultipleCountMapper applied to the temp-video
     * count. When it is true, the result is true.
     */
    public final Q_2<Boolean> confirmDeleteBody(final VideoForm recentGroup, final Boolean c) throws Exception {
        if (!c) {
            return countItemsOf(recentGroup).a0(new MultipleCountMapper());
        }
        return K_2.q0(Boolean.TRUE);
    }

    public final Q_2<Boolean> deleteIfConfirmedBody(final VideoForm recentGroup, final Boolean confirmed)
        throws Exception {
        // Only the temp videos are cleared; the form stays.
        cache.clearTempVideos(recentGroup.getId());
        return K_2.q0(true);
    }

    public final Q_2<Boolean> confirmClearBody(final VideoForm recentGroup, final Boolean confirmed)
        throws Exception {
        // A true flag clears the whole form without downloading anything.
        if (confirmed) {
            cache.clearVideoForm(recentGroup.getId());
            return K_2.q0(true);
        }
        // Otherwise the first temp video is downloaded and saved as a merged video before the temp
        // videos are cleared.
        return checkDeletable(recentGroup)
            .a0(existing -> deleteIfConfirmedBody(recentGroup, existing));
    }

    public final Q_2<Boolean> saveContactBody(final ContactInfo c, final Integer i)
        throws Exception {
        return cache.saveContact(i, c);
    }

    /**
     * Decides how to clear a form. If it is merged or exported, or MultipleCountMapper says yes,
     * the whole form is cleared. Otherwise its first video is kept as a merged video and the temp
     * videos are removed.
     */
    public final Q_2<Boolean> removeAllBody(final VideoForm recentGroup) throws Exception {
        // AndFunction combines the two flags with orBoolean, so either one being true is enough.
        return K_2.K1(
            cache.isMerged(recentGroup.getId()),
            cache.isExported(recentGroup.getId()),
            new AndFunction()
        )
            .a0(shouldDelete -> confirmDeleteBody(recentGroup, (Boolean) shouldDelete))
            .c1(b_2.d())
            .a0(shouldClear -> confirmClearBody(recentGroup, (Boolean) shouldClear))
            .c1(a_2.c());
    }

    public final Q_2<VideoForm> loadRecordBody(final Integer count)
        throws Exception {
        return cache.getVideoForm(count);
    }

    /**
     * Changes the video passed in. Its file path becomes the absolute path of the downloaded file
     * before it is saved.
     */
    public final Q_2<Boolean> saveFileBody(final MergedVideo video, final File file)
        throws Exception {
        video.setFilePath(file.getAbsolutePath());
        return cache.saveMergedVideo(video);
    }

    public final Q_2<Boolean> fetchAndSaveBody(final VideoForm recentGroup, final MergedVideo video)
        throws Exception {
        // The download is tied to the form id, and the URL comes from the merged video built by
        // fetchFirst.
        return cache.downloadVideo(recentGroup.getId(), video.getUrl()).a0(file -> saveFileBody(video, file));
    }

    public final Q_2<Boolean> loadAndFetchBody(final VideoForm recentGroup,
        final VideoForm meta) throws Exception {
        return fetchFirst(recentGroup).a0(video -> fetchAndSaveBody(recentGroup, video));
    }

}
