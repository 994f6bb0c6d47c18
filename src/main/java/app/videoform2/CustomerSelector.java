/*
 * Reads the ContactInfo out of a VideoForm, the first map step of the customer-info chain;
 * INSTANCE is built with arity 1 and holds no state.
 */
package app.videoform2;

import app.model2.ContactInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerSelector extends Lambda<ContactInfo> implements Function1<VideoForm, ContactInfo> {
    public static final CustomerSelector INSTANCE = new CustomerSelector(1);

    public CustomerSelector() {
        super(1);
    }

    @Override
    public final ContactInfo invoke(@NotNull VideoForm it) {
        // A null form throws here instead of reaching getContactInfo.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getContactInfo();
    }

    public CustomerSelector(int arity) {
        super(arity);
    }
}
