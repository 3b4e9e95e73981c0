// Stand-in: a catch-all static class (AppHelpers); each member says what it stands in for.
package unnamed

object AppHelpers {
    /** kotlinx.coroutines.flow.internal.NULL: stands for a null value where null means "none". */
    @JvmField
    val nullMarker: Any = object {
        override fun toString() = "NULL"
    }
}
