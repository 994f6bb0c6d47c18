/*
 * Adapts a LocalSessionStore to SessionStorage by converting between app models and stored
 * records. save turns an EmailDataModel into an EmailData record and passes the store's callback
 * through. getSession loads the record for the store's current key and rebuilds a VideoForm from
 * it. toSession converts each nested record part only when it is present and leaves the matching
 * field null otherwise. It always produces a promo video list, which is empty when the record has
 * none.
 */
package sessionstore;

import model.EmailDataModel;
import headers.ItemHeader;
import app.video.form.SettingsGroup;
import app.video.form.VideoForm;
import app.video.form.VideoFormMergeInfo;
import app.video.form.VideoLocation;

import app.contact.ContactItem;

import contact.ContactModel;

import app.promo.PromoVideoItem;

import storage.LocalSessionStore;
import storage.SessionStore;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model2.EmailData;
import app.model2.TempVideo;

import java.util.ArrayList;

public class SessionStorageImpl implements SessionStorage {
    /**
     * Created in the constructor from the Context; every operation goes through it.
     */
    public SessionStore store;

    public SessionStorageImpl(@NonNull Context context) {
        this.store = new LocalSessionStore(context);
    }

    @Override
    public void remove(String key) {
        store.remove(key);
    }

    @Override
    public void save(String key, @NonNull EmailDataModel value, @NonNull Callback2 callback) {
        // The store's Callback is mapped one-to-one onto Callback2, so success and failure
        // messages reach the caller unchanged.
        store.save(toRecord(key, value), new SessionStore.Callback() {

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFail(String error) {
                callback.onFail(error);
            }
        });
    }

    /**
     * Builds an EmailData record in the order key, sender, recipient, cc, subject, body; a null
     * model gives a null record.
     */
    public final EmailData toRecord(String key, EmailDataModel model) {
        return model != null
                ? new EmailData(
                key,
                model.getSender(),
                model.getRecipient(),
                model.getCc(),
                model.getSubject(),
                model.getBody()
        )
                : null;
    }

    @Override
    public VideoForm getSession() {
        // The key comes from store.getKey(), not from a parameter of this method.
        return toSession(store.load(store.getKey()));
    }

    /**
     * record must not be null; its id and dealer id become the arguments of the VideoForm
     * constructor.
     */
    public final VideoForm toSession(app.model2.VideoForm record) {
        String Uuid = record.getId();
        int videoFormId = record.getDealerId();

        SettingsGroup settingsGroup = record.getFormStatus() != null
                ? new SettingsGroup(
                record.getFormStatus().getType(),
                record.getFormStatus().getTitle(),
                record.getFormStatus().getSubtitle()
        )
                : null;
        ItemHeader itemHeader = record.getDealerType() != null
                ? new ItemHeader(
                record.getDealerType().getType(),
                record.getDealerType().getTitle()
        )
                : null;
        ContactItem contactItem = record.getContact() != null
                ? new ContactItem(
                record.getContact().getId(),
                record.getContact().getFirstName(),
                record.getContact().getLastName(),
                record.getContact().getPhone(),
                record.getContact().getEmail(),
                record.getContact().getCompany(),
                record.getContact().getPosition(),
                record.getContact().getWebsite(),
                record.getContact().getAddress(),
                record.getContact().getPhotoPath()
        )
                : null;
        // Agent conversion is done by ContactModel.fromAgentInfo rather than by a constructor
        // call.
        ContactModel contactModel = record.getAgent() != null
                ? ContactModel.fromAgentInfo(record.getAgent())
                : null;
        // Presence is decided by getAddress, while the values come from the record-level street,
        // city, state, country and zip code getters.
        VideoLocation videoLocation = record.getAddress() != null
                ? new VideoLocation(
                record.getStreet(),
                record.getCity(),
                record.getState(),
                record.getCountry(),
                record.getZipCode()
        )
                : null;
        // The merge info takes its id from the record's video form id; every other value comes
        // from the merged video.
        VideoFormMergeInfo mergeInfo = record.getMergedVideo() != null
                ? new VideoFormMergeInfo(
                record.getVideoFormId(),
                record.getMergedVideo().getVideoPath(),
                record.getMergedVideo().getThumbnailLocalPath(),
                record.getMergedVideo().getThumbnailRemotePath(),
                record.getMergedVideo().getViewCount(),
                record.getMergedVideo().getMergedDate(),
                record.getMergedVideo().getYoutubeVideoId(),
                record.getMergedVideo().getLink(),
                record.getMergedVideo().getProgress(),
                record.getMergedVideo().getFacebookPostUrl(),
                record.getMergedVideo().getTwitterPostUrl()
        )
                : null;
        // Passes from, to, reply-to, subject and body, in that order, to the EmailDataModel
        // constructor.
        EmailDataModel emailModel = record.getEmailData() != null
                ? new EmailDataModel(
                record.getEmailData().getEmailFrom(),
                record.getEmailData().getEmailTo(),
                record.getEmailData().getEmailReplyTo(),
                record.getEmailData().getSubject(),
                record.getEmailData().getBody()
        )
                : null;
        // The list starts empty, so promoVideos is never null, even when getTempVideos returns
        // null.
        ArrayList<PromoVideoItem> promoItems = new ArrayList<PromoVideoItem>();
        if (record.getTempVideos() != null) {
            for (TempVideo item : record.getTempVideos()) {
                promoItems.add(new PromoVideoItem(
                        item.getId(),
                        item.getTitle(),
                        item.getUrl(),
                        item.getThumbnail()
                ));
            }
        }
        // Fields are assigned after construction; title and description are copied directly from
        // the record.
        VideoForm session = new VideoForm(Uuid, videoFormId);
        session.status = settingsGroup;
        session.dealerType = itemHeader;
        session.contact = contactItem;
        session.agent = contactModel;
        session.location = videoLocation;
        session.mergeInfo = mergeInfo;
        session.title = record.getTitle();
        session.description = record.getDescription();
        session.promoVideos = promoItems;
        session.emailData = emailModel;
        return session;
    }
}
