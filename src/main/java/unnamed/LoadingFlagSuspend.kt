package unnamed

import kotlinx.coroutines.CoroutineScope

suspend inline fun CoroutineScope.loadingFlagSuspend(
    host: CoroutineHost,
    block: suspend CoroutineScope.() -> Unit
) {
    // The finally clears the flag even if block throws or is cancelled.
    host.loading.value = true
    try {
        block()
    } finally {
        host.loading.value = false
    }
}
