/*
 * Stateless function, shared through INSTANCE, that maps a CustomerInfo to ContactInfo with
 * ContactMapperKt.toContactData. The customer info use case applies it to its input before loading
 * the form. A null argument throws before any mapping.
 */
package app.videoform2;

import app.agent.CustomerInfo;

import app.data.mapper.ContactMapperKt;

import app.model2.ContactInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ToCustomerInfo extends Lambda<ContactInfo> implements Function1<CustomerInfo, ContactInfo> {
    public static final ToCustomerInfo INSTANCE = new ToCustomerInfo(1);

    public ToCustomerInfo() {
        super(1);
    }

    @Override
    public final ContactInfo invoke(@NotNull CustomerInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ContactMapperKt.toContactData(it);
    }

    public ToCustomerInfo(int arity) {
        super(arity);
    }
}
