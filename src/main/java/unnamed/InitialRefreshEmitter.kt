@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package unnamed

import androidx.paging.RemoteMediator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the action asks for an initial refresh: the remote mediator's initialize action, or
 * none (false) without a mediator.
 */
class InitialRefreshEmitter(private val mediator: RemoteMediator<*, *>?, private val collector: FlowCollector<Any?>) {
    suspend fun emit() {
        val action: RemoteMediator.InitializeAction? = mediator?.initialize()
        // Emits a Boolean comparison result, never the action itself.
        collector.emit(action == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH)
    }
}
