/*
 * Declares an asynchronous lookup of a ContactInfo for a given salesperson id.
 */
package app.legacymigration;

import app.model2.ContactInfo;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface LegacyDealerSource {
    @NotNull
    Single<ContactInfo> get(int salesPersonId);
}
