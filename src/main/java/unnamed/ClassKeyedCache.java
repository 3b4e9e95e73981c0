/*
 * Caches one serializer per Java class, built by a factory that maps a KClass to a KSerializer.
 * kind 1 keeps CachedEntry values in a ConcurrentHashMap. kind 0 uses a ClassValueMap whose
 * per-class SoftCache holds the entry through a soft reference.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class ClassKeyedCache {
    public final Object cache;
    public final Function1 factory;
    public final int kind;

    public ClassKeyedCache(int kind, Function1 lambda) {
        this.kind = kind;
        switch(kind) {
            case 1:
                this.factory = lambda;
                cache = new ConcurrentHashMap();
                break;
            default:
                this.factory = lambda;
                this.cache = new ClassValueMap(1);
        }
    }

    public final KSerializer resolve(KClass type) {

        switch(kind) {
            case 0: {
                Object get = ((ClassValueMap) cache).get(JvmClassMappingKt.getJavaClass(type));
                Intrinsics.checkNotNullExpressionValue(get, "get(...)");
                SoftCache softCache = (SoftCache) get;
                Object value = softCache.ref.get();
                // If the soft reference has been cleared, getOrSet rebuilds the entry through an
                // IndexedAction bound to this cache and the type.
                return ((CachedEntry) (value == null ? softCache.getOrSet(new IndexedAction(this, 5, type)) : value)).value;
            }
            default: {
                ConcurrentHashMap map = (ConcurrentHashMap) cache;
                Class key = JvmClassMappingKt.getJavaClass(type);
                Object entry = map.get(key);
                if (entry == null) {
                    entry = new CachedEntry((KSerializer) factory.invoke(type));
                    // Two threads may both run the factory. putIfAbsent keeps whichever entry
                    // landed first, and the other thread adopts it, so every caller gets the same
                    // serializer.
                    Object previous = map.putIfAbsent(key, entry);
                    if (previous != null) {
                        entry = previous;
                    }
                }
                return ((CachedEntry) entry).value;
            }
        }
    }
}
