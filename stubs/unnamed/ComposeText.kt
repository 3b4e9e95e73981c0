// Stand-in: Compose ui-graphics / ui-text / ui-unit values under invented and R8 names: Color boxes
// (ColorValue, fl), TextUnit (TextUnits, TextUnitValue), FontStyle, TextStyle (uL0), FontFamily, and
// the value-class helpers ParagraphStyle uses. Packed values are the real ones; the real value
// classes format them.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A boxed Color (its packed value). */
open class ColorValue(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is ColorValue && other.value == value
    override fun hashCode() = value.hashCode()

    companion object {
        @JvmField val UNSPECIFIED = Color.Unspecified.value.toLong()
        @JvmField val transparent = Color.Transparent.value.toLong()
        @JvmField val DEFAULT_FILL = Color.Black.value.toLong()

        /** Color.copy(alpha). */
        @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

class fl(value: Long) : ColorValue(value) {
    @JvmField val a_2 = value

    companion object {
        @JvmStatic fun c(color: Long, alpha: Float) = ColorValue.withAlpha(color, alpha)
        @JvmStatic fun d(first: Long, second: Long) = first == second
    }
}

object ColorValues {
    @JvmField val UNSPECIFIED = ColorValue.UNSPECIFIED
    @JvmField val unspecified = UNSPECIFIED
}

/** TextUnit as a packed long: unit type in bits 32-39, the float value in the low 32 bits. */
object TextUnits {
    @JvmField val UNSPECIFIED = pack(Float.NaN, 0L)
    @JvmField val TYPES = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic fun pack(value: Float, type: Long) = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun sp(value: Float) = pack(value, 0x100000000L)
    @JvmStatic fun sp(value: Int) = sp(value.toFloat())
    @JvmStatic fun isUnspecified(packed: Long) = (packed and 0xFF00000000L) == 0L
    @JvmStatic fun equal(first: Long, second: Long) = first == second
    @JvmStatic fun valueOf(packed: Long) = Float.fromBits(packed.toInt())
    @JvmStatic fun format(packed: Long) = realString(TextUnit::class.java, packed)
}

/** A boxed TextUnit. */
data class TextUnitValue(@JvmField val packed: Long) {
    companion object {
        @JvmField val UNSPECIFIED = TextUnits.UNSPECIFIED
    }
}

/** A boxed FontStyle (0 normal, 1 italic). */
data class FontStyleValue(@JvmField val value: Int) {
    companion object {
        @JvmStatic fun isEqual(first: Int, second: Int) = first == second
    }
}

/** TextStyle: its SpanStyle (a); the groups whose files read its other parts add them. */
open class uL0(@JvmField val a: vE0 = vE0()) {
    /** The span style as CoreTextField's draw reads it (LambdaDispatch kind 11). */
    @JvmField val spanStyle = SpanStyleInfo.of(a)

    /**
     * This TextStyle copy changes only the colour; Compose's TextStyle.copy also applies the
     * fontSize, letterSpacing, lineHeight, fontWeight, fontFamily, textAlign and textDecoration it
     * is given.
     */
    companion object {
        /** TextStyle.copy$default(color, ...): [mask] bit 0 clear sets the colour; the other arguments are left as they were. */
        @JvmStatic fun a(mask: Int, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long, fontWeight: Any?, style: uL0,
                         fontFamily: Any?, textAlign: Any?, textDecoration: Any?): uL0 =
            if (mask and 1 != 0) style else uL0(style.a.copy(color = color))
    }
}

/** SystemFontFamily (the real one is sealed). */
abstract class FontFamilyBase

/** The toString of a real Compose value class for a packed value (its static toString-impl). */
internal fun realString(type: Class<*>, packed: Any): String =
    type.getMethod("toString-impl", if (packed is Long) Long::class.javaPrimitiveType else Int::class.javaPrimitiveType)
        .invoke(null, packed) as String

/** As realString, where these files pack Unspecified as Int.MIN_VALUE (the library now uses 0). */
private fun describeInt(type: Class<*>, value: Int) = if (value == Int.MIN_VALUE) "Unspecified" else realString(type, value)

object TextAligns {
    @JvmStatic fun equal(first: Int, second: Int) = first == second
    @JvmStatic fun describe(value: Int) = describeInt(TextAlign::class.java, value)
}

object TextDirections {
    @JvmStatic fun equal(first: Int, second: Int) = first == second
    @JvmStatic fun describe(value: Int) = describeInt(TextDirection::class.java, value)
}

object HyphensUtil {
    @JvmStatic fun equal(first: Int, second: Int) = first == second
    @JvmStatic fun describe(value: Int) = describeInt(Hyphens::class.java, value)
}

object LineBreaks {
    @JvmStatic fun describe(value: Int) = realString(LineBreak::class.java, value)
}

/** R8's outlined hash steps: (acc + hash(value)) * factor. */
object HashUtil {
    @JvmStatic fun mixInt(value: Int, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
    @JvmStatic fun mixLong(value: Long, acc: Int, factor: Int) = (acc + value.hashCode()) * factor
}

object ParagraphStyles {
    /** ParagraphStyle.fastMerge: each specified value of the other style replaces this one's. */
    @JvmStatic fun mergeWith(
        style: ParagraphStyle, textAlign: Int, textDirection: Int, lineHeight: Long, textIndent: TextIndent?,
        platformStyle: PlatformParagraphStyle?, lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int,
        textMotion: TextMotion?,
    ): ParagraphStyle {
        val merged = ParagraphStyle(
            if (textAlign == Int.MIN_VALUE) style.textAlign else textAlign,
            if (textDirection == Int.MIN_VALUE) style.textDirection else textDirection,
            if (TextUnits.isUnspecified(lineHeight)) style.lineHeight else lineHeight,
            textIndent ?: style.textIndent,
            style.platformStyle?.let { mine -> platformStyle?.let { mine.merge(it) } ?: mine } ?: platformStyle,
            lineHeightStyle ?: style.lineHeightStyle,
            if (lineBreak == 0) style.lineBreak else lineBreak,
            if (hyphens == Int.MIN_VALUE) style.hyphens else hyphens,
            textMotion ?: style.textMotion,
        )
        return if (merged == style) style else merged
    }
}
