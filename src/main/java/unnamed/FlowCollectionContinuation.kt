/*
 * Collects the holder's state through a transforming flow, handing each item to a threshold
 * collector that wraps this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.collectWithThreshold(holder: SuspendHolder) {
    val last = IntHolder()
    last.value = Int.MIN_VALUE
    val flow = TransformingFlow(holder.state as StateSource, TransformStep(2, null), 3)
    ThresholdCollector(last, this).let {
        flow.collect(it)
    }
}
