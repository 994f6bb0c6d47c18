/*
 * Converts a ContactInfo into a CustomerInfo by delegating to ContactMapperKt.toContactRecord, as
 * the second map step of the customer-info chain; the stateless INSTANCE is reused by every call.
 */
package app.videoform2;

import app.agent.CustomerInfo;

import app.data.mapper.ContactMapperKt;

import app.model2.ContactInfo;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomerInfoMapper extends Lambda<CustomerInfo> implements Function1<ContactInfo, CustomerInfo> {
    public static final CustomerInfoMapper INSTANCE = new CustomerInfoMapper(1);

    public CustomerInfoMapper() {
        super(1);
    }

    @Override
    public final CustomerInfo invoke(@NotNull ContactInfo it) {
        // Throws before conversion if the contact is null.
        Intrinsics.checkNotNullParameter(it, "it");
        return ContactMapperKt.toContactRecord(it);
    }

    public CustomerInfoMapper(int arity) {
        super(arity);
    }
}
