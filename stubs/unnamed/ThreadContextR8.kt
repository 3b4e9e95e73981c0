// Stand-in: kotlinx.coroutines internals of TextInputHelpers under invented names: Symbol
// (MarkerSymbol) and the thread-context fold steps and their state (ThreadContext.kt).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Symbol: a marker value (the int is R8's constructor selector). */
class MarkerSymbol(@JvmField val symbol: String, kind: Int) {
    override fun toString() = "<$symbol>"
}

class IntToken(@JvmField val value: Int)

/** A slot of a shared flow's collectors; only an empty array of them is made. */
interface StateEntry

/** The thread-context elements of a context and the values they replaced. */
class ThreadState(@JvmField val context: CoroutineContext, count: Int) {
    /**
     * Unlike kotlinx's ThreadState, this one has no restore step, so nothing here hands the saved
     * values back to their elements in reverse order.
     */
    @JvmField val values = arrayOfNulls<Any?>(count)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(count)
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        elements[size++] = element as ThreadContextElement<Any?>
    }
}

/** The fold steps: count the elements (0 none, the element if one, else their number), find one, update each. */
object ThreadContextOps {
    @JvmField val COUNT_ALL: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
        if (element !is ThreadContextElement<*>) count else (count as? Int ?: 1).let { if (it == 0) element else it + 1 }
    }
    @JvmField val FIND_ONE: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
        found ?: element as? ThreadContextElement<*>
    }
    @JvmField val UPDATE_STATE: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
        if (element is ThreadContextElement<*>) state.append(element, element.updateThreadContext(state.context))
        state
    }
}
