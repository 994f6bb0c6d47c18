package app.billing;

import Db.d_2;

import org.jetbrains.annotations.Nullable;

import tb.f0_2;

public final class ReconnectTagName extends f0_2 {
    public ReconnectTagName(Object receiver) {
        super(receiver, d_2.class, "simpleName", "getSimpleName()Ljava/lang/String;", 0, 0);
    }

    @Override
    @Nullable
    public Object get() {
        return ((d_2) p).U();
    }
}
