/*
 * Runs suspending loads in three ways. DefaultValueProvider reads the first value its DataStore
 * emits. loadEntry runs a block in the coroutine context held by a LoadContext. LoadCache holds
 * one mutex and a map of deferred results by string key.
 */
package unnamed

import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

interface ValueProvider

/** A store's current value. */
class DefaultValueProvider(private val store: DataStore<*>) : ValueProvider {
    /**
     * first() suspends until the store emits a value, then stops collecting, so each call reads
     * exactly one value.
     */
    suspend fun load(): Any? = store.data.first()
}

/** Where the loads of LazyCacheLoader run. */
class LoadContext(val context: CoroutineContext = EmptyCoroutineContext)

/** The loads of LazyCacheLoader by key, each started at most once. */
object LoadCache {
    val mutex = Mutex()
    val entries = HashMap<String, Deferred<Any?>>()
}

/**
 * With the default LoadContext the context is empty, so the block runs in the caller's own
 * context.
 */
suspend fun loadEntry(key: String, block: suspend () -> Any?, context: LoadContext): Any? = withContext(context.context) { block() }
