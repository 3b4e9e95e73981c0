package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineHost.runSuspendingCall(
    executionContext: ExecutionContext,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Runs block within guardedScope through guard, passing executionContext along.
    guard.runGuarded(guardedScope, executionContext) {
        block()
    }
}
