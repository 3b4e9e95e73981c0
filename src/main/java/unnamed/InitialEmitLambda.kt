/*
 * Collects the given flow once, sending each value to a ProducerSpec built from the holder with
 * the argument 1.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun emitInitial(flow: Flow<Any?>, holder: ValueHolder) {
    flow.collect(ProducerSpec(holder, 1))
}
