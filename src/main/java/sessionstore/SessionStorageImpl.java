package sessionstore;

import domain.EmailDataModel;
import domain.ItemHeader;
import domain.SettingsGroup;
import domain.VideoForm;
import domain.VideoFormMergeInfo;
import domain.VideoLocation;

import app.contact.ContactItem;

import account.ContactModel;

import promo.PromoVideoItem;

import storage.LocalSessionStore;
import storage.SessionStore;

import android.content.Context;

import androidx.annotation.NonNull;

import app.model2.EmailData;
import app.model2.TempVideo;

import java.util.ArrayList;

/**
 * Maps between domain session types and the app.model2 records kept in a LocalSessionStore.
 */
public class SessionStorageImpl implements SessionStorage {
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
        // The store's success or failure is relayed unchanged to the caller's callback.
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
     * Copies the key and five email fields into an EmailData; a null model gives null rather than
     * throwing.
     */
    public final EmailData toRecord(String key, EmailDataModel model) {
        return model != null
                ? new EmailData(
                key,
                model.getEmail(),
                model.getSubject(),
                model.getMessage(),
                model.getType(),
                model.getSender()
        )
                : null;
    }

    @Override
    public VideoForm getSession() {
        // Loads the record under the store's current key; if load returns null, toSession throws a
        // NullPointerException on its first line.
        return toSession(store.load(store.getKey()));
    }

    /**
     * Builds a domain VideoForm from a stored record. Each nested part stays null when its record
     * part is null, while promoItems is never null, only empty.
     */
    public final VideoForm toSession(app.model2.VideoForm record) {
        String Uuid = record.getUuid();
        int videoFormId = record.getVideoFormId();

        SettingsGroup settingsGroup = record.getFormStatus() != null
                ? new SettingsGroup(
                record.getFormStatus().getStatus(),
                record.getFormStatus().getStep(),
                record.getFormStatus().getCover()
        )
                : null;
        ItemHeader itemHeader = record.getItemHeader() != null
                ? new ItemHeader(
                record.getItemHeader().getMessage(),
                record.getItemHeader().getTip()
        )
                : null;
        ContactItem contactItem = record.getContactItem() != null
                ? new ContactItem(
                record.getContactItem().getPlace(),
                record.getContactItem().getAdditionalLocation(),
                record.getContactItem().getTerms(),
                record.getContactItem().getPrice(),
                record.getContactItem().getCurrencyId(),
                record.getContactItem().getAge(),
                record.getContactItem().getValue(),
                record.getContactItem().getFirstPrice(),
                record.getContactItem().getPriceMeasurement(),
                record.getContactItem().getCurrency()
        )
                : null;
        ContactModel contactModel = record.getContactModel() != null
                ? ContactModel.from(record.getContactModel())
                : null;
        // Presence is decided by getLocation(), but the values come from the record's flat
        // location fields, not from that location object.
        VideoLocation videoLocation = record.getLocation() != null
                ? new VideoLocation(
                record.getLocationId(),
                record.getLatitude(),
                record.getLongitude(),
                record.getCity(),
                record.getShowOnMap()
        )
                : null;
        // The form id here comes from the record itself, not from its merge info part.
        VideoFormMergeInfo mergeInfo = record.getMergeInfo() != null
                ? new VideoFormMergeInfo(
                record.getVideoFormId(),
                record.getMergeInfo().getCompleted(),
                record.getMergeInfo().getHasPrices(),
                record.getMergeInfo().getName(),
                record.getMergeInfo().getPromoValue(),
                record.getMergeInfo().getPercent(),
                record.getMergeInfo().getWithPriceLimit(),
                record.getMergeInfo().getWithVideoLimit(),
                record.getMergeInfo().getRate(),
                record.getMergeInfo().getRateCurrencyId(),
                record.getMergeInfo().getServerPrice()
        )
                : null;
        EmailDataModel emailModel = record.getEmailData() != null
                ? new EmailDataModel(
                record.getEmailData().getEmail(),
                record.getEmailData().getSubject(),
                record.getEmailData().getMessage(),
                record.getEmailData().getType(),
                record.getEmailData().getSender()
        )
                : null;
        // Always a list, empty when the record has no temp videos, so readers need no null check.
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
        // Only Uuid and videoFormId go through the constructor; every other part is assigned as a
        // field.
        VideoForm session = new VideoForm(Uuid, videoFormId);
        session.settingsGroup = settingsGroup;
        session.itemHeader = itemHeader;
        session.contactItem = contactItem;
        session.contactModel = contactModel;
        session.location = videoLocation;
        session.mergeInfo = mergeInfo;
        session.primary = record.getPrimary();
        session.secondary = record.getSecondary();
        session.promoItems = promoItems;
        session.emailModel = emailModel;
        return session;
    }
}
