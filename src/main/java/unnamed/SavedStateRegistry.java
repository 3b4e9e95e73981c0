/*
 * Registry that keeps state providers in an insertion-ordered linked map keyed by string, and
 * hands out restored state per key. consumeRestoredStateForKey may only run once isRestored is
 * true. Each key's bundle can be taken once, because it is removed from the restored state when
 * read. Registering a key that is already present throws and keeps the first provider.
 */
package unnamed;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps state providers by key and hands out each restored bundle once.
 */
public final class SavedStateRegistry {
    /**
     * Linked entries in registration order: start is the first entry, end is the last, and size is
     * the count.
     */
    public final LinkedEntryMap components;
    public boolean isAttached;
    /**
     * Becomes null once every key has been consumed.
     */
    public Bundle restoredState;
    public boolean isRestored;

    public SavedStateRegistry() {
        components = new LinkedEntryMap();
    }

    /**
     * Throws before restoration, and returns null when there is no restored state or the key is
     * absent. A second call for the same key returns null, because the key is removed on the first
     * call.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!isRestored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
        }
        Bundle bundle = this.restoredState;
        if (bundle == null) {
            return null;
        }
        Bundle bundle2 = bundle != null ? bundle.getBundle(key) : null;
        Bundle bundle3 = this.restoredState;
        if (bundle3 != null) {
            bundle3.remove(key);
        }
        Bundle bundle4 = this.restoredState;
        // Drops the empty bundle, so later calls take the early null return.
        if (bundle4 == null || bundle4.isEmpty()) {
            this.restoredState = null;
        }
        return bundle2;
    }

    /**
     * A new key is appended at the end, and becomes both start and end when the list is empty. An
     * existing key throws IllegalArgumentException and leaves the map unchanged.
     */
    public final void registerSavedStateProvider(String key, StateSaver stateSaver) {
        LinkedEntryMap map = this.components;
        LinkedEntry existing = map.getEntry(key);
        Object previous;
        if (existing != null) {
            previous = existing.value;
        } else {
            LinkedEntry newEntry = new LinkedEntry(key, stateSaver);
            map.size++;
            LinkedEntry last = map.end;
            if (last == null) {
                map.start = newEntry;
                map.end = newEntry;
            } else {
                last.next = newEntry;
                newEntry.previous = last;
                map.end = newEntry;
            }
            previous = null;
        }
        if (previous != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }
}
