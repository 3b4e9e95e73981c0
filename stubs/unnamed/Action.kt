// Stand-in: a scroll delta consumer (the onDelta lambda of rememberScrollableState) under an invented name.
package unnamed

/** Consumes a scroll delta and gives what it consumed. */
interface Action : Function1<Any?, Any?>
