/*
 * Hands each dealer lookup straight to the legacy source and returns its Single unchanged, adding
 * no mapping, caching or scheduling.
 */
package app.legacymigration.domain;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.legacymigration.LegacyDealerSource;
import app.model2.ContactInfo;

/**
 * LegacyDealerInteractor over LegacyDealerSource.
 */
public final class LegacyDealerInteractorImpl implements LegacyDealerInteractor {

    @NotNull
    public final LegacyDealerSource source;

    public LegacyDealerInteractorImpl(@NotNull LegacyDealerSource source) {
        // A null source throws here, at construction, instead of failing later on the first get.
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    @NotNull
    @Override
    public Single<ContactInfo> get(int salesPersonId) {
        return source.get(salesPersonId);
    }
}
