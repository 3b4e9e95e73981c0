package unnamed

import androidx.compose.foundation.gestures.Orientation

suspend fun dragGesture(owner: DragNode, scope: DragReceiver, event: ValueRef) {
    while (true) {
        val current = event.value
        // Stop or cancel ends the loop and leaves that event in the event ref.
        if (current is DragStopEvent || current is DragCancelEvent) {
            return
        }
        if (current is DragDelta) {
            // Only nodes that track an orientation can apply a delta.
            (owner as DraggableNode)
            val node = scope.node
            val dragState = node.dragState
            val orientation = node.orientation
            val delta = current.delta
            // Only the delta along the node's orientation is applied: y for vertical, otherwise x.
            dragState.dragBy(if (orientation == Orientation.Vertical) OffsetBits.yOf(delta) else OffsetBits.xOf(delta))
        }
        // The received event is handled at the top of the next pass.
        val next = owner.events.receive()
        event.value = next
    }
}
