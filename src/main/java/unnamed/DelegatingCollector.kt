/*
 * Runs the delegate in the caller's scope with the fixed options, suspending until it returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelegatingCollector(
    private val delegate: ScopedAction,
    private val options: ActionOptions
) {
    suspend fun collect(scope: CoroutineScope) {
        delegate.run(scope, options)
    }
}
