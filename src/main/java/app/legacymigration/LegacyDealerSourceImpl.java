/*
 * Answers the salesperson lookup by reading the current dealer id from AppPreferences and passing
 * it, with the salesperson id, to the legacy database's findFormByIds. The work is wrapped in a
 * Single, so nothing is read until a subscriber arrives. Each subscription repeats both the
 * preference read and the query.
 */
package app.legacymigration;

import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import org.jetbrains.annotations.NotNull;

public final class LegacyDealerSourceImpl implements LegacyDealerSource {

    @NotNull
    public final RealEstateDbHelper legacyDatabase;
    @NotNull
    public final AppPreferences preferences;

    public LegacyDealerSourceImpl(
            @NotNull RealEstateDbHelper oldDatabase,
            @NotNull AppPreferences preferencesHelper) {
        this.legacyDatabase = oldDatabase;
        this.preferences = preferencesHelper;
    }

    public static void emitCurrentDealer(LegacyDealerSourceImpl source, int salesPersonId, SingleEmitter emitter) {
        // Skips the preference read and the query when the subscriber disposed before this ran.
        if (emitter.isDisposed()) {
            return;
        }
        // If no dealer was ever stored, this reads 999, and the query runs with that id.
        int dealerId = source.preferences.getCurrentDealer();
        emitter.onSuccess(
                source.legacyDatabase.findFormByIds(dealerId, salesPersonId));
    }

    @NotNull
    @Override
    public Single<ContactInfo> get(
            int salesPersonId) {
        // The lambda captures this instance and the id, and runs once per subscription.
        return Single.create(emitter -> emitCurrentDealer(this, salesPersonId, emitter));
    }
}
