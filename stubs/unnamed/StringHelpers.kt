// Stand-in: StringHelpers, an invented name for kotlin.text's StringsKt.
package unnamed

object StringHelpers {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
