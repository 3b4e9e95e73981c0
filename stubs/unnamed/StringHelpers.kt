// Stand-in: StringHelpers, an invented name for kotlin.text's StringsKt and R8's outlined string building.
package unnamed

object StringHelpers {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)

    /** StringBuilder(prefix).append(value).append(suffix), which the caller goes on appending to. */
    @JvmStatic fun builderOf(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)
}
