// Stand-in: kotlin.text's string functions (StringsKt) under the invented name TextUtils; not
// android.text.TextUtils.
package unnamed

/**
 * The affix helpers take the affix first, unlike StringsKt, which takes the text first.
 */
object TextUtils {
    @JvmStatic fun equalsIgnoreCase(first: String?, second: String?) = first.equals(second, ignoreCase = true)
    @JvmStatic fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
    @JvmStatic fun split(text: CharSequence, delimiters: Array<String>): List<String> = text.split(*delimiters)
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun isBlank(text: CharSequence) = text.isBlank()
    @JvmStatic fun removeSuffix(suffix: CharSequence, text: String) = text.removeSuffix(suffix)
    @JvmStatic fun stripSuffix(suffix: CharSequence, text: String) = text.removeSuffix(suffix)
    @JvmStatic fun stripPrefix(prefix: CharSequence, text: String) = text.removePrefix(prefix)
}
