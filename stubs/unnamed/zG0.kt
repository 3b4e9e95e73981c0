// Stand-in: zG0, R8's name for kotlin.text's StringsKt; H0 is isBlank.
@file:Suppress("ClassName", "FunctionName")

package unnamed

object zG0 {
    @JvmStatic fun H0(text: CharSequence): Boolean = text.isBlank()
}
