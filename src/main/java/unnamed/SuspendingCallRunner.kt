package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineHost.runSuspendingCall(
    priority: MutatePriority,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Runs block within guardedScope through guard, passing priority along.
    guard.mutateWith(guardedScope, priority) {
        block()
    }
}
