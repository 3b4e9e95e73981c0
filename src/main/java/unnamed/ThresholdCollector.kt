package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only values whose index is greater than the one held in [holder],
 * then stores that index.
 */
class ThresholdCollector(
    val holder: IntHolder,
    val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collectIfAbove(value as IndexedItem)

    suspend fun collectIfAbove(item: IndexedItem) {
        // Strictly greater, so a repeated index is dropped.
        if (item.index > holder.value) {
            downstream.emit(item.value)
            // Stored only after downstream accepts the value; if emit throws, the index stays
            // unchanged.
            holder.value = item.index
        }
    }
}
