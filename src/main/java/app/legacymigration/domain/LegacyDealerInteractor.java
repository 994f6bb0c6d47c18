package app.legacymigration.domain;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import app.model2.ContactInfo;

/**
 * Domain access to the dealer contacts kept by the legacy database.
 */
public interface LegacyDealerInteractor {

    @NotNull
    Single<ContactInfo> get(int salesPersonId);
}
