/*
 * Sets host's isScrollingState to true, runs block in the calling scope, then sets it back to
 * false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.whileScrolling(
    host: DefaultScrollableState,
    block: suspend CoroutineScope.() -> Unit
) {
    // The finally clears the flag even if block throws or is cancelled.
    host.isScrollingState.value = true
    try {
        block()
    } finally {
        host.isScrollingState.value = false
    }
}
