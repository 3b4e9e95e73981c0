/*
 * Collects the owner's source flow through FlowTransform into a CollectorAction bound to the
 * owner.
 */
package unnamed

suspend fun prefetch(owner: PrefetchOwner) {
    val flow = owner.source.flow
    FlowTransform(flow, 16).collect(CollectorAction(4, owner))
}
