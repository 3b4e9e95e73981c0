package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Starts at most one lazy load per key at a time; callers asking for the same key await the same
 * result, and a failed or cancelled load is started again by the next request.
 */
internal suspend fun load(key: String, block: suspend () -> Any?, context: LoadContext): Any? = coroutineScope {
    val deferred = LoadCache.mutex.withLock {
        // A load that failed or was cancelled is dropped, so this request loads the key again.
        if (LoadCache.entries[key]?.isCancelled == true) LoadCache.entries.remove(key)
        LoadCache.entries.getOrPut(key) {
            // LAZY: the load starts only at the first await, outside the mutex.
            async(start = CoroutineStart.LAZY) { loadEntry(key, block, context) }
        }
    }
    // Awaiting outside the lock keeps slow loads from blocking other keys.
    deferred.await()
}
