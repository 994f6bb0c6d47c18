/*
 * Converts one UserAccount.NetworkSettings into a MediaEntry by calling
 * NetworkSettingsMapper.toMediaEntry with those settings and the index captured at construction.
 * SettingsRepository.loadSettings creates one per load, so each loaded item is mapped with the
 * same index that was used to fetch it.
 */
package settings2;

import app.data.MediaEntry;
import app.mapper.NetworkSettingsMapper;
import app.model2.UserAccount;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IndexedSettingsMapper extends Lambda<MediaEntry> implements Function1<UserAccount.NetworkSettings, MediaEntry> {
    public final int $index;

    public IndexedSettingsMapper(int i) {
        super(1);
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final MediaEntry invoke(@NotNull UserAccount.NetworkSettings it2) {
        Intrinsics.checkNotNullParameter(it2, "it");
        return NetworkSettingsMapper.toMediaEntry(it2, this.$index);
    }
}
