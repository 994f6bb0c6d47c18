/*
 * Serves the video form screens from a StorageSource by building RxJava Single chains. Most
 * operations start from cache.getCurrentFormId(), flatMap that id into a storage read or write,
 * and convert storage models to screen models through Single.create bodies such as
 * convertToVideoForm or toContactItemBody. Every LibraryDataSource method except clearAll
 * subscribes on the io scheduler and observes on the Android main thread; clearAll only observes
 * on main and sets its subscription threads inside removeAllBody. One shared instance lives in a
 * static field, created by getInstance and dropped by reset, and SearchFunction reads its cache
 * field directly.
 */
package app.mapping;

import io.reactivex.schedulers.Schedulers;

import model.EmailDataModel;
import headers.ItemHeader;
import app.video.form.SettingsGroup;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;

import app.contact.ContactItem;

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

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import app.storage.StorageSource;
import app.storage.StorageSourceImpl;

import app.time.Clock;

import contact.ContactModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LibraryRepository implements LibraryDataSource {

    /**
     * Shared instance, set lazily by getInstance and cleared by reset; the Context passed on the
     * first getInstance call is the one the storage keeps.
     */
    public static LibraryRepository instance;

    /**
     * Every read and write in this class goes through this storage, and SearchFunction uses it
     * directly, which is why it is public.
     */
    public StorageSource cache;

    public LibraryRepository(Context context) {

        cache = new StorageSourceImpl(context);
    }

    /**
     * After this, the next getInstance call builds a new repository with a new StorageSourceImpl.
     */
    public static void reset() {
        instance = null;
    }

    /**
     * Once an instance exists the context argument is ignored, so a later caller's Context never
     * replaces the stored one.
     */
    public static LibraryRepository getInstance(Context context) {
        if (instance == null) {
            instance = new LibraryRepository(context);
        }
        return instance;
    }

    /**
     * Unboxes both values, so a null throws NullPointerException; if first is true the || stops
     * there and second is never unboxed. In removeAllBody, merged=false and exported=true give
     * true.
     */
    public static Boolean orBoolean(final Boolean first, final Boolean second) throws Exception {
        return first || second;
    }

    /**
     * Emits true only above one: a count of 1 gives false, 2 gives true; a null count throws on
     * intValue().
     */
    public static SingleSource<Boolean> hasMultiple(final Integer count) throws Exception {
        return Single.just(count.intValue() > 1);
    }

    /**
     * Emits the list's element count, for example 3 for a three-element list; ListSizeMapper calls
     * this with the agent list in countItems.
     */
    public static SingleSource<Integer> sizeOf(final ArrayList list) throws Exception {
        return Single.just(list.size());
    }

    /**
     * Emits the form's PropertyInfo; ItemCountMapper calls this in getSettings, and Single.just
     * rejects a null value, so a form without PropertyInfo ends in an error.
     */
    public static SingleSource<PropertyInfo> sizeOfList(final VideoForm form) throws Exception {
        return Single.just(form.getPropertyInfo());
    }

    /**
     * Builds one TempVideo per promo item from its path only, in the same order; an empty input
     * emits an empty list.
     */
    public static void emitDetailListBody(final ArrayList<PromoVideoItem> details, final SingleEmitter emitter)
        throws Exception {
        // Returning early skips the emission when the subscriber has already disposed; the other
        // emitter bodies below start with the same check.
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = new ArrayList<>();
        for (PromoVideoItem item : details) {
            videos.add(new TempVideo(item.getPath()));
        }
        emitter.onSuccess(videos);
    }

    /**
     * A null ContactInfo still yields a ContactItem, one with all nine fields empty, so the chain
     * never has to emit null. This nine-argument constructor takes no id, unlike the ten-argument
     * one used in convertToVideoForm.
     */
    public static void toContactItemBody(final ContactInfo data, final SingleEmitter emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(data == null ? new ContactItem("", "", "", "", "", "", "", "", "")
            : new ContactItem(data.getFirstName(), data.getLastName(), data.getCompany(), data.getEmail(),
                data.getPhone(), data.getMobile(), data.getWebsite(), data.getAddress(), data.getPhotoPath()));
    }

    /**
     * Copies the id and the nine contact fields into a ContactInfo; a null item throws inside the
     * Single.create body, which RxJava delivers as an error.
     */
    public static void toContactInfoBody(final ContactItem item, final SingleEmitter emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(ContactInfo.contact(item.getId(), item.getFirstName(), item.getLastName(), item.getCompany(),
            item.getEmail(), item.getPhone(), item.getMobile(), item.getWebsite(), item.getAddress(),
            item.getPhotoPath()));
    }

    /**
     * Maps a stored model2 VideoForm onto a new screen-level VideoForm. Each nested part
     * (location, dealer type header, contact, agent, email data, status, merge info) is built only
     * when its source is present and is otherwise left null. Temp videos become PromoVideoItems,
     * and an absent list gives an empty one.
     */
    public static void convertToVideoForm(final VideoForm form, final SingleEmitter emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        PropertyInfo locationInfo = form.getPropertyInfo();
        VideoFormMergeInfo mergeInfo = null;
        VideoLocation location = locationInfo != null
            ? new VideoLocation(locationInfo.getStreet(), locationInfo.getCity(), locationInfo.getState(),
                locationInfo.getCountry(), locationInfo.getZip()) : null;
        ItemHeader header = form.getDealerType() != null
            ? new ItemHeader(form.getDealerType().getType(), form.getDealerType().getTitle()) : null;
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
        // Logo path and signature are not constructor arguments, so they are set afterwards;
        // contact is non-null exactly when getContactInfo() was non-null, so the second lookup
        // cannot be null.
        if (contact != null) {
            contact.setLogoPath(form.getContactInfo().getLogoPath());
            contact.setSignature(form.getContactInfo().getSignature());
        }
        ContactModel contactModel = form.getAgent() != null ? ContactModel.fromAgentInfo(form.getAgent()) : null;
        EmailDataModel emailData = form.getEmailData() != null
            ? new EmailDataModel(form.getEmailData().getSenderEmail(), form.getEmailData().getRecipient(),
                form.getEmailData().getCc(), form.getEmailData().getSubject(), form.getEmailData().getBody()) : null;
        SettingsGroup settings = form.getStatus() != null
            ? new SettingsGroup(form.getStatus().getType(), form.getStatus().getTitle(),
                form.getStatus().getSubtitle()) : null;
        // The merge info carries the form's own id along with the merged video's paths, counters,
        // dates and post links.
        if (form.getMergedVideo() != null) {
            mergeInfo = new VideoFormMergeInfo(form.getId(), form.getMergedVideo().getVideoPath(),
                form.getMergedVideo().getThumbnailLocalPath(), form.getMergedVideo().getThumbnailRemotePath(),
                form.getMergedVideo().getViewCount(), form.getMergedVideo().getMergedDate(),
                form.getMergedVideo().getYoutubeVideoId(), form.getMergedVideo().getLink(),
                form.getMergedVideo().getProgress(), form.getMergedVideo().getFacebookPostUrl(),
                form.getMergedVideo().getTwitterPostUrl());
        }
        // Starting from an empty list keeps details.promoVideos non-null even when the form has no
        // temp videos.
        ArrayList<PromoVideoItem> promoVideos = new ArrayList<>();
        ArrayList<TempVideo> tempVideos = form.getTempVideos();
        if (tempVideos != null) {
            for (TempVideo video : tempVideos) {
                promoVideos.add(new PromoVideoItem(video.getPath(), video.getUrl(), video.getThumbnailPath(),
                    video.getDuration()));
            }
        }
        // Only dealer id and form id go through the constructor; the remaining fields are assigned
        // directly below.
        app.video.form.VideoForm details = new app.video.form.VideoForm(form.getDealerId(), form.getId());
        details.location = location;
        details.dealerType = header;
        details.contact = contact;
        details.agent = contactModel;
        details.emailData = emailData;
        details.status = settings;
        details.description = form.getDescription();
        details.title = form.getTitle();
        details.promoVideos = promoVideos;
        details.mergeInfo = mergeInfo;
        details.createdAt = form.getCreatedAt();
        emitter.onSuccess(details);
    }

    /**
     * Builds a MergedVideo for the form from the first temp video's URL, stamped with Clock.now(),
     * zero numeric fields and null for the rest. An empty or null temp list throws inside
     * Single.create and surfaces as an error.
     */
    public static void emitFirstItemBody(final VideoForm form, final SingleEmitter emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = form.getTempVideos();
        emitter.onSuccess(new MergedVideo(form.getId(), videos.get(0).getUrl(), null, null, 0, Clock.now(), null,
            null, 0, null, null));
    }

    /**
     * Loads the stored form, then turns its first temp video into a MergedVideo, downloads it and
     * saves it; the emitted Boolean is the save result.
     */
    public final Single<Boolean> checkDeletable(final VideoForm recentGroup) {
        return cache.loadVideoForm(recentGroup).flatMap(existing -> loadAndFetchBody(recentGroup, existing));
    }

    public final Single<ContactItem> convertToItem(final ContactInfo data) {

        return Single.create(emitter -> toContactItemBody(data, emitter));
    }

    /**
     * Chain: current form id, then the stored form, then its ContactInfo converted to a
     * ContactItem, or an all-empty item when the form has none.
     */
    @Override
    public Single<ContactItem> getCurrentItem() {
        return cache.getCurrentFormId().flatMap(this::loadFirstRecordBody).flatMap(this::wrapItemBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The parameter is the current form id emitted by getCurrentFormId, used as the storage key.
     */
    public final SingleSource<VideoForm> loadFirstRecordBody(final Integer count) throws Exception {
        return cache.getVideoForm(count);
    }

    public final SingleSource<ContactItem> wrapItemBody(final VideoForm currentItem) throws Exception {
        return convertToItem(currentItem.getContactInfo());
    }

    public final Single<ArrayList<TempVideo>> wrapList(final ArrayList<PromoVideoItem> details) {
        return Single.create(emitter -> emitDetailListBody(details, emitter));
    }

    /**
     * Emits the agents stored for the current form.
     */
    @Override
    public Single<ArrayList<AgentInfo>> listItems() {
        return cache.getCurrentFormId().flatMap(this::loadItemByIndexBodyAlias)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<ArrayList<AgentInfo>> loadItemByIndexBodyAlias(final Integer count) throws Exception {
        return cache.getAgents(count);
    }

    public final Single<ContactInfo> convertToContact(final ContactItem i) {
        return Single.create(emitter -> toContactInfoBody(i, emitter));
    }

    /**
     * Delegates the yes/no answer to the storage, keyed by the current form id.
     */
    @Override
    public Single<Boolean> hasItems() {
        return cache.getCurrentFormId().flatMap(this::countItemsOfBodyAlias)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<Boolean> countItemsOfBodyAlias(final Integer i) throws Exception {
        return cache.hasItems(i);
    }

    /**
     * A null temp video list counts as 0, so a form without videos emits 0 instead of failing.
     */
    public static void countItemsOfBody(final VideoForm form, final SingleEmitter emitter) throws Exception {
        if (emitter.isDisposed()) {
            return;
        }
        ArrayList<TempVideo> videos = form.getTempVideos();
        emitter.onSuccess(videos != null ? videos.size() : 0);
    }

    public final Single<Integer> countItemsOf(final VideoForm form) {
        return Single.create(emitter -> countItemsOfBody(form, emitter));
    }

    public final Single<app.video.form.VideoForm> buildDetail(final VideoForm c) {
        return Single.create(emitter -> convertToVideoForm(c, emitter));
    }

    /**
     * Same load as getCurrentDetail but without the DetailMapper step before conversion.
     */
    @Override
    public Single<app.video.form.VideoForm> getDetail() {
        return cache.getCurrentFormId().flatMap(this::loadItemForPageBody).flatMap(this::buildDetail)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Conversion to ContactInfo comes first and the form id is looked up afterwards inside
     * saveAllBodyAlias; the io subscribeOn covers both steps.
     */
    @Override
    public Single<Boolean> saveItem(final ContactItem item) {
        return convertToContact(item).flatMap(this::saveAllBodyAlias)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<Boolean> saveAllBodyAlias(final ContactInfo c) throws Exception {
        // The converted contact is written under the current form id.
        return cache.getCurrentFormId().flatMap(i -> saveContactBody(c, i));
    }

    public final Single<MergedVideo> fetchFirst(final VideoForm c) {
        return Single.create(emitter -> emitFirstItemBody(c, emitter));
    }

    /**
     * Chain: form id, stored form, then ItemCountMapper, which emits the form's PropertyInfo.
     */
    @Override
    public Single<PropertyInfo> getSettings() {
        return cache.getCurrentFormId().flatMap(this::getFileAtBodyAlias).flatMap(new ItemCountMapper())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<VideoForm> getFileAtBodyAlias(final Integer i) throws Exception {
        return cache.getVideoForm(i);
    }

    /**
     * Removes the given agent from the current form; the storage receives the form id first and
     * the agent second.
     */
    @Override
    public Single<Boolean> removeItem(final AgentInfo item) {
        return cache.getCurrentFormId().flatMap(i -> setItemFlagBody(item, i))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the storage to reload the given form and emits the refreshed copy.
     */
    public final SingleSource<VideoForm> removeItemBead(final VideoForm item) throws Exception {
        return cache.refreshVideoForm(item);
    }

    /**
     * Despite the parameter name, position holds the current form id.
     */
    public final SingleSource<Boolean> setItemFlagBody(final AgentInfo item, final Integer position)
        throws Exception {
        return cache.removeAgent(position, item);
    }

    /**
     * Emits the number of agents in the current form, counted by ListSizeMapper through sizeOf.
     */
    @Override
    public Single<Integer> countItems() {
        return cache.getCurrentFormId().flatMap(this::loadCountBody).flatMap(new ListSizeMapper())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<ArrayList<AgentInfo>> loadCountBody(final Integer i) throws Exception {
        return cache.getAgents(i);
    }

    /**
     * Writes the new PropertyInfo under the current form id.
     */
    @Override
    public Single<Boolean> updateSettings(final PropertyInfo settings) {
        return cache.getCurrentFormId().flatMap(i -> updateSettingsBody(settings, i))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<Boolean> updateSettingsBody(final PropertyInfo y, final Integer i)
        throws Exception {
        return cache.updatePropertyInfo(i, y);
    }

    @Override
    public Single<Boolean> clearAll() {
        // No subscribeOn(Schedulers.io()) step is added here. removeAllBody applies its own subscribeOn steps.
        return cache.getCurrentFormId().flatMap(this::loadRecordBody).flatMap(this::removeAllBody)
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the storage directory the cache returns for the current form id.
     */
    @Override
    public Single<File> getStorageDirectory() {
        return cache.getCurrentFormId().flatMap(this::getFileForIndexBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<File> getFileForIndexBody(final Integer count) throws Exception {
        return cache.getStorageDirectory(count);
    }

    /**
     * position indexes the current form's contacts; the found ContactInfo goes through
     * convertToItem, so the result has no logo path or signature.
     */
    @Override
    public Single<ContactItem> getItemAt(final int position) {
        return cache.getCurrentFormId().flatMap(i -> loadItemAtBody(position, i)).flatMap(this::convertToItem)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the current stored form and passes it through DetailMapper, then through buildDetail,
     * which converts it to the screen VideoForm.
     */
    @Override
    public Single<app.video.form.VideoForm> getCurrentDetail() {
        return cache.getCurrentFormId().flatMap(this::loadItemForPageBodyAlias).flatMap(new DetailMapper(this))
            .flatMap(this::buildDetail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<VideoForm> loadItemForPageBodyAlias(final Integer index) throws Exception {
        return cache.getVideoForm(index);
    }

    /**
     * The promo items are first reduced to path-only TempVideos by wrapList, then SearchFunction
     * runs the storage search with the text.
     */
    @Override
    public Single<Boolean> searchItems(final ArrayList<PromoVideoItem> items, final String text) {
        return wrapList(items).flatMap(new SearchFunction(this, text))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the same storage search as SearchFunction.apply, with the text passed second.
     */
    public final SingleSource<Boolean> searchItemsBody(final String text,
        final ArrayList collection) throws Exception {
        return cache.searchItems(collection, text);
    }

    public final SingleSource<VideoForm> loadItemForPageBody(final Integer i) throws Exception {
        return cache.getVideoForm(i);
    }

    /**
     * Argument order flips here: the storage expects the form id first and the position second.
     */
    public final SingleSource<ContactInfo> loadItemAtBody(final int position, final Integer i)
        throws Exception {
        return cache.getContactAt(i, position);
    }

    /**
     * c is the OR of the merged and exported flags. When it is true the result is true at once;
     * when it is false, the form's temp video count goes to MultipleCountMapper, whose result is
     * emitted.
     */
    public final SingleSource<Boolean> confirmDeleteBody(final VideoForm recentGroup, final Boolean c) throws Exception {
        if (!c) {
            return countItemsOf(recentGroup).flatMap(new MultipleCountMapper());
        }
        return Single.just(Boolean.TRUE);
    }

    /**
     * Clears the form's temp videos as soon as this method runs, whatever the confirmed flag says,
     * and then emits true.
     */
    public final SingleSource<Boolean> deleteIfConfirmedBody(final VideoForm recentGroup, final Boolean confirmed)
        throws Exception {
        cache.clearTempVideos(recentGroup.getId());
        return Single.just(true);
    }

    /**
     * true clears the whole stored form right away. false first runs checkDeletable, which
     * downloads the first video and saves the merged record, and then clears only the temp videos.
     */
    public final SingleSource<Boolean> confirmClearBody(final VideoForm recentGroup, final Boolean confirmed)
        throws Exception {
        if (confirmed) {
            cache.clearVideoForm(recentGroup.getId());
            return Single.just(true);
        }
        return checkDeletable(recentGroup)
            .flatMap(existing -> deleteIfConfirmedBody(recentGroup, existing));
    }

    public final SingleSource<Boolean> saveContactBody(final ContactInfo c, final Integer i)
        throws Exception {
        return cache.saveContact(i, c);
    }

    /**
     * Zips the merged and exported flags with AndFunction (an OR), then decides in
     * confirmDeleteBody and acts in confirmClearBody. Because the io subscribeOn sits nearer the
     * zip, it decides where the zip sources are subscribed; the later main-thread subscribeOn only
     * sets where that subscription starts.
     */
    public final SingleSource<Boolean> removeAllBody(final VideoForm recentGroup) throws Exception {
        return Single.zip(
            cache.isMerged(recentGroup.getId()),
            cache.isExported(recentGroup.getId()),
            new AndFunction()
        )
            .flatMap(shouldDelete -> confirmDeleteBody(recentGroup, (Boolean) shouldDelete))
            .subscribeOn(Schedulers.io())
            .flatMap(shouldClear -> confirmClearBody(recentGroup, (Boolean) shouldClear))
            .subscribeOn(AndroidSchedulers.mainThread());
    }

    public final SingleSource<VideoForm> loadRecordBody(final Integer count)
        throws Exception {
        return cache.getVideoForm(count);
    }

    /**
     * Mutates the given MergedVideo, setting the downloaded file's absolute path, before the
     * storage persists it.
     */
    public final SingleSource<Boolean> saveFileBody(final MergedVideo video, final File file)
        throws Exception {
        video.setFilePath(file.getAbsolutePath());
        return cache.saveMergedVideo(video);
    }

    /**
     * Downloads under the form id using the video's current file path, then stores the file's
     * absolute path on the video and saves it.
     */
    public final SingleSource<Boolean> fetchAndSaveBody(final VideoForm recentGroup, final MergedVideo video)
        throws Exception {
        return cache.downloadVideo(recentGroup.getId(), video.getFilePath()).flatMap(file -> saveFileBody(video, file));
    }

    /**
     * Builds the MergedVideo from the form's first temp video, then downloads and saves it.
     */
    public final SingleSource<Boolean> loadAndFetchBody(final VideoForm recentGroup,
        final VideoForm meta) throws Exception {
        return fetchFirst(recentGroup).flatMap(video -> fetchAndSaveBody(recentGroup, video));
    }

}
