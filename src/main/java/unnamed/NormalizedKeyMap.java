/*
 * Mutable map whose public keys are Strings, stored in a LinkedHashMap wrapped by KeyFactory.keyOf
 * or MapKey. Lookups therefore match by the wrapper's equality, and iteration keeps insertion
 * order. Reads with a non-String key miss quietly, while writes cast the key and reject nulls. The
 * key and entry views are MappedSet adapters built over the backing sets, each with a KeyMappers
 * pair.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NormalizedKeyMap implements Map, MutableMapMarker {
    public final LinkedHashMap map = new LinkedHashMap();

    @Override  // java.util.Map
    public final void clear() {
        this.map.clear();
    }

    @Override  // java.util.Map
    public final boolean containsKey(Object obj2) {
        // A non-String key, null included, can never be stored, so the answer is false without any
        // lookup.
        if (!(obj2 instanceof String)) {
            return false;
        }
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "key");

        return this.map.containsKey(new MapKey(str));
    }

    @Override  // java.util.Map
    public final boolean containsValue(Object obj2) {
        // put rejects null values, so null is answered false directly.
        return obj2 == null ? false : this.map.containsValue(obj2);
    }

    @Override  // java.util.Map
    public final Set entrySet() {
        // A new view is built on each call, over the live backing entry set.
        return new MappedSet(this.map.entrySet(), KeyMappers.ENTRY_OUT, KeyMappers.ENTRY_IN);
    }

    @Override
    public final boolean equals(Object obj2) {
        // Only another NormalizedKeyMap can be equal; a plain Map with the same contents is not.
        return obj2 != null && (obj2 instanceof NormalizedKeyMap) && Intrinsics.areEqual(((NormalizedKeyMap)obj2).map, this.map);
    }

    @Override  // java.util.Map
    public final Object get(Object obj2) {
        if (!(obj2 instanceof String)) {
            return null;
        }
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "key");

        return this.map.get(KeyFactory.keyOf(str));
    }

    @Override

    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override  // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override  // java.util.Map
    public final Set keySet() {
        return new MappedSet(this.map.keySet(), KeyMappers.KEY_OUT, KeyMappers.KEY_IN);
    }

    @Override  // java.util.Map
    public final Object put(Object obj2, Object obj3) {
        // A non-String key fails this cast with ClassCastException, and a null key or value fails
        // its parameter check before anything is stored. The return value is the value previously
        // held under the normalized key, or null.
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "key");

        Intrinsics.checkNotNullParameter(obj3, "value");

        obj2 = KeyFactory.keyOf(str);

        return this.map.put(obj2, obj3);
    }

    @Override  // java.util.Map
    public final void putAll(Map map) {
        Intrinsics.checkNotNullParameter(map, "from");

        // Entries are stored one at a time, so a bad key or value partway through leaves the
        // earlier entries in place.
        for (Object obj : map.entrySet()) {

            Map.Entry entry = (Map.Entry) obj;
            String str = (String)entry.getKey();
            Object value = entry.getValue();
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(value, "value");


                this.map.put(KeyFactory.keyOf(str),value);
        }
    }

    @Override  // java.util.Map
    public final Object remove(Object obj2) {
        if (!(obj2 instanceof String)) {
            return null;
        }
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "key");

        return this.map.remove(KeyFactory.keyOf(str));
    }

    @Override  // java.util.Map
    public final int size() {
        return this.map.size();
    }

    @Override  // java.util.Map
    public final Collection values() {
        // Returned straight from the backing map, so it reflects later changes.
        return this.map.values();
    }
}
