package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

suspend fun DefaultScrollableState.runSuspendingCall(
    priority: MutatePriority,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Runs block within scrollScope through scrollMutex, passing priority along.
    scrollMutex.mutateWith(scrollScope, priority) {
        block()
    }
}
