// Stand-in: an R8-merged static class of kotlinx.coroutines and Compose functions (Gv); each member says
// what it is.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object Gv {
    /** kotlinx.coroutines' hexAddress. */
    @JvmStatic
    fun Z(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
