// Stand-in: an R8-merged static class of kotlin-stdlib and Compose functions (e60); each member says
// what it is.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object e60 {
    /** kotlin.comparisons.compareValues. */
    @JvmStatic
    fun x(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
