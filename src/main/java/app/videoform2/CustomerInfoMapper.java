package app.videoform2;

import app.agent.CustomerInfo;

import app.data.mapper.ContactMapperKt;

import app.model2.ContactInfo;

import org.jetbrains.annotations.NotNull;

import sb.l_2;

import tb.L_2;
import tb.N_2;

/**
 * Turns a form's contact info into a CustomerInfo via ContactMapperKt.toContactRecord; it declares
 * no fields, so the single INSTANCE is shared.
 */
public final class CustomerInfoMapper extends N_2<CustomerInfo> implements l_2<ContactInfo, CustomerInfo> {
    public static final CustomerInfoMapper INSTANCE = new CustomerInfoMapper(1);

    public CustomerInfoMapper() {
        super(1);
    }

    @Override
    public final CustomerInfo invoke(@NotNull ContactInfo it) {
        L_2.p(it, "it");
        return ContactMapperKt.toContactRecord(it);
    }

    public CustomerInfoMapper(int arity) {
        super(arity);
    }
}
