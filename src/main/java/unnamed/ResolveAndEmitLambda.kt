package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun resolveAndEmit(source: DataSource, flow: Flow<Any?>, request: Request, argument: Any?) {
    // IMMEDIATE collects at once, ON_DEMAND waits first, and any other source restarts per
    // command.
    if (source == DataSourceKeys.IMMEDIATE) {
        flow.collect(request)
    } else if (source != DataSourceKeys.ON_DEMAND) {
        // Restart the collection on every distinct command derived from the active count.
        val commands = FlowUtils.distinctValues(
            source.commandsFor((request as RequestHolder).activeCount()),
        )
        // A new distinct command cancels the collection still running for the previous one.
        FlowUtils.collectLatestWith(commands, TransformFlow(flow, request, argument, null))
    } else {
        // Wait for the first matching count before collecting.
        val count = (request as RequestHolder).activeCount()
        FlowUtils.awaitFirst(count, FlowWrapper(2, null))
        flow.collect(request)
    }
}
