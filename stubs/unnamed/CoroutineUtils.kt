// Stand-in: a Compose helper (CompositingStrategy's equals) under an invented holder name.
package unnamed

object CoroutineUtils {
    /** CompositingStrategy.equals-impl0 (DispatchLambda). */
    @JvmStatic fun sameValue(first: Int, second: Int) = first == second
}
