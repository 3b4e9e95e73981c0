/*
 * Passes each item received from the policy's channel to its suspending action and checks for
 * cancellation before each receive. It stops once the shared count reaches zero.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive

import java.util.concurrent.atomic.AtomicInteger

suspend fun retryLoop(policy: RetryPolicy) {
    val counterHolder = policy.counter as ValueHolder
    val remaining = counterHolder.value as AtomicInteger
    // A count of zero or less would be decremented below zero and never equal zero, so the loop
    // would never break.
    if (remaining.get() <= 0) { throw IllegalStateException("Check failed.") }
    while (true) {
        (policy.scope as CoroutineScope).coroutineContext.ensureActive()
        val action = policy.action as suspend (Any?) -> Any?
        val received = (policy.channel as ReceiveChannel<*>).receive()
        action(received)
        if (remaining.decrementAndGet() == 0) { break }
    }
}
