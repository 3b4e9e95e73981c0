package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Without an explicit context the owner's flow is collected directly,
 * otherwise it runs in the given context.
 */
class DispatcherSwitchAction(
    private val context : CoroutineContext,
    private val owner: CacheOwner
) {
    suspend fun run() {
        // Only an empty context collects the owner's flow directly; any other context, even the caller's own,
        // goes through withContext.
        if (context == EmptyCoroutineContext) {
            owner.flow.collectLatest(CacheRunTask(owner, null))
        } else {
            withContext(context, CacheSwitchTask(owner, null))
        }
    }
}
