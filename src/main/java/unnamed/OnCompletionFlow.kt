/*
 * Wraps a flow so a handler runs once after it ends. The handler gets the exception when the
 * upstream or the collector throws, or null after normal completion; in the normal case it can
 * still emit downstream through a SafeCollector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class OnCompletionFlow<T>(
    private val delegate: Flow<T>,
    private val handler: suspend FlowCollector<T>.(Throwable?) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            delegate.collect(collector)
        }
        catch (e: Throwable) {
            // On failure the handler gets ThrowingCollector(e), not the downstream collector, and
            // the original exception is rethrown afterwards.
            ThrowingCollector(e).invokeSafely(handler, e)
            // Rethrowing keeps the wrapper from ever swallowing the upstream failure, whatever the
            // handler does.
            throw e
        }
        // Normal completion: the handler runs with a null cause and may still emit
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            safeCollector.handler(null)
        } finally {
            // Release runs even when the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
