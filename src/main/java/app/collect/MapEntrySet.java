/*
 * Base for a mutable set of map entries. contains and remove accept any object, but only pass
 * Map.Entry instances on to the entry hooks and answer false for everything else. Subclasses
 * decide membership in matchesEntry, while removal falls back to the inherited set removal unless
 * removeEntry is overridden.
 */
package app.collect;

import kotlin.collections.AbstractMutableSet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class MapEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
    public MapEntrySet() {}

    // Only map entries can be members; anything else is reported as absent.
    @Override
    public final boolean contains(Object obj) {
        // A null argument also fails instanceof, so contains(null) is false rather than throwing.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        // The cast is unchecked; containsEntry only rejects null, which cannot reach it here.
        return containsEntry((E) (Map.Entry) obj);
    }

    public final boolean containsEntry(@NotNull E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return matchesEntry(element);
    }

    public abstract boolean matchesEntry(@NotNull Map.Entry<? extends K, ? extends V> entry);

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        return removeEntry((Map.Entry) obj);
    }

    public boolean removeEntry(Map.Entry<?, ?> entry) {
        return super.remove(entry);
    }

    public MapEntrySet(int i) {}
}
