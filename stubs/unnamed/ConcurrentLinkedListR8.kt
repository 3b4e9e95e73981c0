// Stand-in: kotlinx.coroutines' ConcurrentLinkedListNode (LinkedNode; Removable is its isRemoved
// contract), the base of Segment, and ExecutionContext (the context Segment.onCancellation takes).
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

interface Removable {
    fun isRemoved(): Boolean
}

interface ExecutionContext

/** A node of a list linked both ways; next holds the successor, or a closed marker once the list is closed. */
abstract class LinkedNode(prev: LinkedNode?) : Removable {
    @Volatile @JvmField internal var nextRef: Any? = null
    @Volatile @JvmField internal var prevRef: LinkedNode? = prev

    /** The successor; null at the tail, or once the list is closed. */
    val next: LinkedNode? get() = nextRef as? LinkedNode

    val isTail: Boolean get() = next == null

    /** Unlinks this removable node, linking its nearest live neighbours to each other; a tail stays. */
    fun remove() {
        // kotlinx's ConcurrentLinkedListNode.remove first asserts, in its debug assertions, that
        // the node is already removed or is the tail. This one checks neither, so it unlinks any
        // non-tail node it is called on, live or not.
        if (isTail) return
        while (true) {
            val prev = aliveLeft()
            val next = aliveRight()
            // A null prev means the list already dropped everything to the left: keep it so.
            while (true) {
                val nextPrev = next.prevRef
                if (PREV_UPDATER.compareAndSet(next, nextPrev, if (nextPrev === null) null else prev)) break
            }
            if (prev !== null) prev.nextRef = next
            if (next.isRemoved() && !next.isTail) continue
            if (prev !== null && prev.isRemoved()) continue
            return
        }
    }

    private fun aliveLeft(): LinkedNode? {
        var current = prevRef
        while (current !== null && current.isRemoved()) current = current.prevRef
        return current
    }

    private fun aliveRight(): LinkedNode {
        var current = next!!
        while (current.isRemoved()) current = current.next ?: return current
        return current
    }

    companion object {
        @JvmField val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, Any::class.java, "nextRef")
        private val PREV_UPDATER: AtomicReferenceFieldUpdater<LinkedNode, LinkedNode?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedNode::class.java, LinkedNode::class.java, "prevRef")
    }
}
