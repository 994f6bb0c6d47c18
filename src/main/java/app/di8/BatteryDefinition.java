package app.di8;

import app.video.maker.VideoFormRepository;
import app.video.maker.VideoFormRepositoryImpl;

import database.DatabaseRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import sb.p_2;

import tb.m0_2;

/**
 * Builds VideoFormRepositoryImpl for the VideoFormRepository binding. It is registered with kind
 * Factory in DeviceModule.
 */
public final class BatteryDefinition extends Lambda<VideoFormRepository> implements p_2<Qd.a_2, Nd.a_2, VideoFormRepository> {
    public static final BatteryDefinition instance = new BatteryDefinition();

    public BatteryDefinition() {
        super(2);
    }

    public BatteryDefinition(int arity) {
        super(arity);
    }

    @Override
    @NotNull
    public final VideoFormRepository Y(@NotNull Qd.a_2 factory, @NotNull Nd.a_2 it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // DatabaseRepository is declared with kind Factory in CoreModule and itself needs four
        // further dependencies.
        return new VideoFormRepositoryImpl((DatabaseRepository) factory.p(m0_2.d(DatabaseRepository.class), null, null));
    }
}
