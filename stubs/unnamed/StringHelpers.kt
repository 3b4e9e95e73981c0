// Stand-in: StringHelpers, an invented holder of R8's outlined string building.
package unnamed

object StringHelpers {
    /** StringBuilder(prefix).append(value).append(suffix), which the caller goes on appending to. */
    @JvmStatic fun builderOf(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
