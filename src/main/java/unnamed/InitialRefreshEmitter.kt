@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package unnamed

import androidx.paging.RemoteMediator.InitializeAction as RefreshAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the action asks for an initial refresh.
 */
class InitialRefreshEmitter(private val collector: FlowCollector<Any?>) {
    suspend fun emit() {
        val action: RefreshAction? = null
        // Emits a Boolean comparison result, never the action itself.
        collector.emit(action == RefreshAction.LAUNCH_INITIAL_REFRESH)
    }
}
