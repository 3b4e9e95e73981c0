package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted

suspend fun resolveAndEmit(source: SharingStarted, flow: Flow<Any?>, request: Request, argument: Any?) {
    // Eagerly collects at once, Lazily waits first, and any other source restarts per
    // command.
    if (source == SharingStarted.Eagerly) {
        flow.collect(request)
    } else if (source != SharingStarted.Lazily) {
        // Restart the collection on every distinct command derived from the active count.
        val commands = FlowUtils.distinctValues(
            source.command((request as MutableSharedFlow<*>).subscriptionCount),
        )
        // A new distinct command cancels the collection still running for the previous one.
        FlowUtils.collectLatestWith(commands, TransformFlow(flow, request, argument, null))
    } else {
        // Wait for the first matching count before collecting.
        val count = (request as MutableSharedFlow<*>).subscriptionCount
        FlowUtils.awaitFirst(count, FlowWrapper(2, null))
        flow.collect(request)
    }
}
