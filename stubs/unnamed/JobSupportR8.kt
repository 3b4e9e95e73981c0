// Stand-in: kotlinx.coroutines' job internals under R8 names, as JobNode.kt uses them: e40
// (LockFreeLinkedListNode), Lr0 (its Removed marker), hc0 (NodeList), EA (DisposableHandle), QS
// (Incomplete), EV (Job), OV (JobSupport's state cell), Rl (Empty; k is EMPTY_ACTIVE).
@file:Suppress("ClassName", "FunctionName", "PropertyName")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.DisposableHandle

/** LockFreeLinkedListNode: k() is next, i() is correctPrev; a list head is a node linked to itself. */
open class e40 {
    @Volatile @JvmField internal var _next: Any = this
    @Volatile @JvmField internal var _prev: Any = this
    @Volatile @JvmField internal var _removedRef: Any? = null

    /** The next node, or an Lr0 once this node is removed. */
    fun k(): Any = _next

    /**
     * This stub has no remove(): nothing in it puts an Lr0 in _next or fills _removedRef, which
     * kotlinx's node uses to cache its Removed marker.
     */
    val isRemoved: Boolean get() = _next is Lr0

    /** Links the node last in the list this node heads. */
    fun addLast(node: e40) {
        while (true) {
            val prev = i() ?: findPrevNonRemoved(_prev as e40)
            if (prev.addNext(node, this)) return
        }
    }

    private tailrec fun findPrevNonRemoved(current: e40): e40 =
        if (!current.isRemoved) current else findPrevNonRemoved(current._prev as e40)

    private fun addNext(node: e40, next: e40): Boolean {
        node._prev = this
        node._next = next
        if (!w.compareAndSet(this, next, node)) return false
        node.finishAdd(next)
        return true
    }

    private fun finishAdd(next: e40) {
        while (true) {
            val nextPrev = next._prev
            // This node or the next one was removed, or another was added: they fix the links.
            if (_next !== next) return
            if (p.compareAndSet(next, nextPrev, this)) {
                if (isRemoved) next.i()
                return
            }
        }
    }

    /** correctPrev: walks left to the live node whose next is this one, unlinking removed nodes on the way. */
    fun i(): e40? {
        val oldPrev = _prev as e40
        var prev = oldPrev
        var last: e40? = null
        while (true) {
            val prevNext = prev._next
            when {
                prevNext === this -> {
                    if (oldPrev === prev) return prev
                    return if (p.compareAndSet(this, oldPrev, prev)) prev else i()
                }
                isRemoved -> return null
                prevNext is Lr0 -> if (last !== null) {
                    if (!w.compareAndSet(last, prev, prevNext.ref)) return i()
                    prev = last
                    last = null
                } else {
                    prev = prev._prev as e40
                }
                else -> {
                    last = prev
                    prev = prevNext as e40
                }
            }
        }
    }

    companion object {
        @JvmField val w: AtomicReferenceFieldUpdater<e40, Any> =
            AtomicReferenceFieldUpdater.newUpdater(e40::class.java, Any::class.java, "_next")
        @JvmField val y: AtomicReferenceFieldUpdater<e40, Any> =
            AtomicReferenceFieldUpdater.newUpdater(e40::class.java, Any::class.java, "_removedRef")
        private val p: AtomicReferenceFieldUpdater<e40, Any> =
            AtomicReferenceFieldUpdater.newUpdater(e40::class.java, Any::class.java, "_prev")
    }
}

/** Removed: the link a removed node holds, pointing past it. */
class Lr0(@JvmField val ref: e40) {
    override fun toString() = "Removed[$ref]"
}

/** Incomplete: b() is isActive, g() the node list (null when the state holds none). */
interface QS {
    fun b(): Boolean
    fun g(): hc0?
}

/** NodeList: the list head a job's state holds once it has several handlers. */
class hc0 : e40(), QS {
    override fun b(): Boolean = true
    override fun g(): hc0 = this
}

/** DisposableHandle; a() is dispose(). */
interface EA : DisposableHandle {
    fun a()
    override fun dispose() = a()
}

/** Job. */
interface EV

/** JobSupport's state cell: f0() reads the state, w updates it. */
open class OV(state: Any = Rl.k) : EV {
    @Volatile @JvmField internal var _state: Any = state

    fun f0(): Any = _state

    companion object {
        @JvmField val w: AtomicReferenceFieldUpdater<OV, Any> =
            AtomicReferenceFieldUpdater.newUpdater(OV::class.java, Any::class.java, "_state")
    }
}

/** Empty: the state of a job without handlers; k is EMPTY_ACTIVE. */
class Rl private constructor(private val active: Boolean) : QS {
    override fun b(): Boolean = active
    override fun g(): hc0? = null
    override fun toString() = "Empty{${if (active) "Active" else "New"}}"

    companion object {
        /**
         * Only the active Empty exists here; kotlinx also has EMPTY_NEW for lazily started jobs,
         * so a state cell left at its default always starts active.
         */
        @JvmField val k = Rl(true)
    }
}
