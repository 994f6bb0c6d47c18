/*
 * Groups app events in a HashMap keyed by AccessTokenAppIdPair and serializes through a proxy.
 * writeReplace swaps the store for an EventStoreProxy that holds the map, and readResolve turns
 * the proxy back into a store whose map is a fresh copy.
 */
package model;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class EventStore implements Serializable {
    public static final long SERIAL_VERSION = 20160629001L;

    public EventStore() {
        this.events = new HashMap<AccessTokenAppIdPair, List<AppEvent>>();
    }

    private Object writeReplace() {
        return new EventStoreProxy(this.events);
    }

    /**
     * The first list for a key is kept as the same object, so later merges also change the
     * caller's list; an empty list still creates the key.
     */
    public void addEvents(AccessTokenAppIdPair key, List<AppEvent> events) {
        if (!this.events.containsKey(key)) {
            this.events.put(key, events);
        } else {
            List<AppEvent> mergedEvents = this.events.get(key);
            mergedEvents.addAll(events);
        }
    }

    public boolean hasEvents(AccessTokenAppIdPair key) {
        return this.events.containsKey(key);
    }

    public List<AppEvent> getEvents(AccessTokenAppIdPair key) {
        return this.events.get(key);
    }

    /**
     * Returns the map's live key view, so removing keys through it removes their entries.
     */
    public Set<AccessTokenAppIdPair> getKeys() {
        return this.events.keySet();
    }

    public HashMap<AccessTokenAppIdPair, List<AppEvent>> events;

    public EventStore(HashMap<AccessTokenAppIdPair, List<AppEvent>> events) {
        // Copies the entries into a new map, but the event lists themselves are shared.
        this.events = new HashMap<AccessTokenAppIdPair, List<AppEvent>>();
        this.events.putAll(events);
    }

    public static class EventStoreProxy implements Serializable {
        public static final long SERIAL_VERSION = 20160629001L;

        public final HashMap<AccessTokenAppIdPair, List<AppEvent>> events;

        private Object readResolve() {
            return new EventStore(events);
        }

        public EventStoreProxy(final HashMap<AccessTokenAppIdPair, List<AppEvent>> events) {
            this.events = events;
        }
    }
}
