// Stand-in: zG0, an R8-merged holder of kotlin.text functions (StringsKt).
@file:Suppress("ClassName")

package unnamed

object zG0 {
    /** removePrefix / removeSuffix, the affix first. */
    @JvmStatic fun P0(prefix: String, text: String) = text.removePrefix(prefix)
    @JvmStatic fun Q0(suffix: String, text: String) = text.removeSuffix(suffix)
    /** substringBefore(delimiter, missingDelimiterValue) and substringAfter(delimiter, missingDelimiterValue). */
    @JvmStatic fun g1(text: String, delimiter: Char, missing: String) = text.substringBefore(delimiter, missing)
    @JvmStatic fun d1(text: String, delimiter: Char, missing: String) = text.substringAfter(delimiter, missing)
    /** isBlank. */
    @JvmStatic fun H0(text: CharSequence) = text.isBlank()
}
