package app.videoform2;

import app.model2.ContactInfo;
import app.model2.VideoForm;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Picks the contact info out of a video form; it declares no fields, so one INSTANCE serves every
 * call.
 */
public final class CustomerSelector extends N_2<ContactInfo> implements l_2<VideoForm, ContactInfo> {
    public static final CustomerSelector INSTANCE = new CustomerSelector(1);

    public CustomerSelector() {
        super(1);
    }

    @Override
    public final ContactInfo invoke(@NotNull VideoForm it) {
        L_2.p(it, "it");
        return it.getContactInfo();
    }

    public CustomerSelector(int arity) {
        super(arity);
    }
}
