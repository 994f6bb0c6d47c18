/*
 * Wraps a Kotlin class object as a zero-argument property reference. Its get casts the receiver to
 * KClass and returns that class's simple name, which can be null.
 */
package app.billing;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.PropertyReference0Impl;

public final class PurchaseTagName extends PropertyReference0Impl {
    public PurchaseTagName(Object receiver) {
        super(receiver, KClass.class, "simpleName", "getSimpleName()Ljava/lang/String;", 0);
    }

    @Override
    @Nullable
    public Object get() {
        return ((KClass) receiver).getSimpleName();
    }
}
