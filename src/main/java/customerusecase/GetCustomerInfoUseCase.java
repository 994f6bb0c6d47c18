/*
 * Builds a deferred lookup of one customer for the current dealer. The two scheduler providers go
 * to SingleUseCase, and buildUseCaseObservable wraps the database read in Single.fromCallable so
 * it runs only when subscribed. A found ContactInfo is mapped to a CustomerInfo record.
 */
package customerusecase;

import java.util.NoSuchElementException;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.agent.CustomerInfo;
import app.data.mapper.ContactMapperKt;
import app.db.RealEstateDbHelper;
import app.model2.ContactInfo;
import app.preferences.AppPreferences;
import app.rx.schedulers.SchedulerProvider;
import app.rx.schedulers.ThreadSchedulerProvider;
import usecase.SingleUseCase;

/**
 * Loads one stored customer contact of the current dealer by its id, as CustomerInfo.
 */
public final class GetCustomerInfoUseCase extends SingleUseCase<CustomerInfo, Integer> {

    @NotNull
    public final RealEstateDbHelper dbHelper;
    @NotNull
    public final AppPreferences preferences;

    public GetCustomerInfoUseCase(@NotNull SchedulerProvider executionThread, @NotNull ThreadSchedulerProvider postExecutionThread,
                                  @NotNull RealEstateDbHelper dbHelper, @NotNull AppPreferences preferences) {
        super(executionThread, postExecutionThread);
        // Fails fast on a null dependency before any field is assigned.
        Intrinsics.checkNotNullParameter(dbHelper, "dbHelper");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.dbHelper = dbHelper;
        this.preferences = preferences;
    }

    @NotNull
    @Override
    public Single<CustomerInfo> buildUseCaseObservable(@Nullable Integer customerId) {
        return Single.fromCallable(() -> {
            // A null id is looked up as -1, so if nothing is found the error reads "No customer
            // -1".
            int id = customerId != null ? customerId : -1;
            ContactInfo contact = dbHelper.findFormByIds(preferences.getCurrentDealer(), id);
            // Throwing ends the Single with an error, because RxJava 2 does not let fromCallable
            // return null.
            if (contact == null) {
                throw new NoSuchElementException("No customer " + id);
            }
            return ContactMapperKt.toContactRecord(contact);
        });
    }
}
