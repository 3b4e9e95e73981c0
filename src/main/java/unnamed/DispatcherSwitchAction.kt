package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Without an explicit context the owner's work runs on its own runner,
 * otherwise it runs in the given context.
 */
class DispatcherSwitchAction(
    private val context : CoroutineContext,
    private val owner: CacheOwner
) {
    suspend fun run() {
        // Only an empty context uses the owner's runner; any other context, even the caller's own,
        // goes through withContext.
        if (context == EmptyCoroutineContext) {
            runOn(owner.runner, CacheRunTask(owner, null))
        } else {
            withContext(context, CacheSwitchTask(owner, null))
        }
    }
}
