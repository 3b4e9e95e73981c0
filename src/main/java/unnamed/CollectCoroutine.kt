/*
 * Collects owner.flow through a ForwardingCollector given a new SerialBox, the scope, owner and
 * collector.
 */
package unnamed

suspend fun collectCoroutine(scope: Scope, owner: FlowOwner, collector: TargetCollector) {
    val serialBox = SerialBox()
    owner.flow.collect(ForwardingCollector(serialBox, scope, owner, collector))
}
