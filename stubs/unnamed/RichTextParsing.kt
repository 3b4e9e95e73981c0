// Stand-in: the rich-text editor's HTML-decoding pieces under invented names (its SpanStyle as built
// from CSS, SpanStyleValue; customMerge, SpanStyles.merge; RichParagraph, ParagraphEntry, and its
// list types; the CSS decoders CssValues; htmlBlockElements, BlockTags; RichSpanStyle.Default,
// PlainSpan), the Compose text values they carry (TextAlign, TextDirection, TextIndent, Shadow,
// Offset) and the Kotlin helpers the parser calls. They hand on to the span model in RichText.kt.
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

/** SpanStyle(color, fontSize, fontWeight, fontStyle, synthesis, family, features, letterSpacing, baselineShift, geometric
 * transform, locale, background, decoration, shadow) with the mask of the arguments left at their default. */
class SpanStyleValue(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyleValue?, synthesis: Any?, family: Any?, features: Any?,
    letterSpacing: Long, baselineShift: BaselineShiftValue?, transform: Any?, locale: Any?, background: Long, decoration: TextDecorationValue?,
    shadow: ShadowValue?, mask: Int,
) : TextStyleSpec(
    if (mask and 1 != 0) ColorValues.UNSPECIFIED else color, if (mask and 2 != 0) TextUnits.UNSPECIFIED else fontSize,
    if (mask and 4 != 0) null else fontWeight, if (mask and 8 != 0) null else fontStyle,
    if (mask and 128 != 0) TextUnits.UNSPECIFIED else letterSpacing, if (mask and 256 != 0) null else baselineShift,
    if (mask and 2048 != 0) ColorValues.UNSPECIFIED else background, if (mask and 4096 != 0) null else decoration,
    if (mask and 8192 != 0) null else shadow,
) {
    /**
     * The synthesis, family, features, transform and locale arguments are dropped in this stub,
     * whereas Compose's SpanStyle keeps the font synthesis, font family, feature settings,
     * geometric transform and locale list it is given.
     */
    companion object {
        /** The same style given by name (the tag styles). */
        @JvmStatic fun of(
            color: Long = ColorValues.UNSPECIFIED, fontSize: Long = TextUnits.UNSPECIFIED, fontWeight: FontWeight? = null,
            fontStyle: FontStyleValue? = null, baselineShift: BaselineShiftValue? = null, background: Long = ColorValues.UNSPECIFIED,
            textDecoration: DecorationMask? = null,
        ) = SpanStyleValue(color, fontSize, fontWeight, fontStyle, null, null, null, TextUnits.UNSPECIFIED, baselineShift, null, null, background,
            textDecoration?.let { TextDecorationValue(it.mask) }, null, 0)
    }
}

/** Shadow under the name the HTML parser gives it: RichText.kt's ShadowSpec. */
class ShadowValue(color: Long, offset: Long, blurRadius: Float) : ShadowSpec(color, offset, blurRadius)

object SpanStyles {
    /** customMerge: the other style's set values win. */
    @JvmStatic fun merge(style: TextStyleSpec, other: TextStyleSpec?): TextStyleSpec {
        if (other == null) return style
        fun color(a: Long, b: Long) = if (b == ColorValues.UNSPECIFIED) a else b
        fun unit(a: Long, b: Long) = if (TextUnits.isUnspecified(b)) a else b
        return TextStyleSpec(
            color(style.textColor.color, other.textColor.color), unit(style.fontSize, other.fontSize), other.fontWeight ?: style.fontWeight,
            other.fontStyle ?: style.fontStyle, unit(style.letterSpacing, other.letterSpacing), other.baselineShift ?: style.baselineShift,
            color(style.background, other.background), other.textDecoration ?: style.textDecoration, other.shadow ?: style.shadow,
        )
    }
}

/** ParagraphType: none, bullet, numbered (from [number], with its style and indent). */
interface ListMarker
class NoMarker : ListMarker
class BulletMarker : ListMarker
class NumberedMarker(@JvmField val number: Int, @JvmField val style: SpanStyleValue, @JvmField val indent: Long) : ListMarker

/** RichParagraph(paragraphStyle, type) with its spans; [mask] bit 4 / 8 leave the style / type at their default. */
class ParagraphEntry(style: ParagraphStyle?, marker: ListMarker?, mask: Int) {
    @JvmField var style: ParagraphStyle? = if (mask and 4 != 0) ParagraphStyle(0, 0, 0L, null, null, null, 0, 0, 255) else style
    @JvmField var marker: ListMarker? = if (mask and 8 != 0) NoMarker() else marker
    @JvmField val spans: MutableList<SelectionEntry> = ArrayList()
}

/** TextAlign, TextDirection (their int values); TextIndent(firstLine, restLine) as packed text units. */
class TextAlignValue(@JvmField val value: Int)
class TextDirectionValue(@JvmField val value: Int)
class TextIndentValue(@JvmField val firstLine: Long, @JvmField val restLine: Long) {
    val real: TextIndent get() = TextIndent(unit(firstLine), unit(restLine))
    private fun unit(packed: Long) = TextUnit(TextUnits.valueOf(packed), TextUnits.TYPES[((packed shr 32) and 0xFF).toInt()])
}

/** RichSpanStyle.Default. */
object PlainSpan : SpanKind {
    override val acceptNewTextInTheEdges get() = true
    override fun getStyle() = StyleHolder(TextStyleSpec())
    override fun DrawScope.drawCustomStyle(layout: LayoutEntry, textRange: Long, config: RichTextConfig, topPadding: Float, startPadding: Float) {}
}

object BlockTags {
    /** htmlBlockElements. */
    @JvmField val NAMES: Set<String> = setOf(
        "address", "article", "aside", "blockquote", "canvas", "dd", "div", "dl", "dt", "fieldset", "figcaption", "figure", "footer", "form",
        "h1", "h2", "h3", "h4", "h5", "h6", "header", "hr", "li", "main", "nav", "noscript", "ol", "p", "pre", "section", "table", "tfoot", "ul", "video",
    )
}

/** The CSS decoders: a colour (#rgb, #rrggbb, rgb(), rgba() or a colour name), a size in px/pt/em/rem/%, a text unit. */
object CssValues {
    @JvmStatic fun parseColor(value: String): ColorValue? {
        val text = value.trim().lowercase()
        Regex("rgba?\\(([^)]*)\\)").matchEntire(text)?.let { match ->
            val parts = match.groupValues[1].split(",").map { it.trim() }
            val rgb = parts.take(3).map { it.toIntOrNull() ?: return null }
            val alpha = parts.getOrNull(3)?.toFloatOrNull() ?: 1f
            return ColorValue(androidx.compose.ui.graphics.Color(rgb[0], rgb[1], rgb[2], (alpha * 255).toInt()).value.toLong())
        }
        val hex = if (Regex("#[0-9a-f]{3}").matches(text)) "#" + text.drop(1).map { "$it$it" }.joinToString("") else text
        return try {
            ColorValue(androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(hex)).value.toLong())
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic fun parseSize(value: String): Float? {
        val text = value.trim().lowercase()
        val unit = listOf("px", "pt", "em", "rem", "%").firstOrNull { text.endsWith(it) } ?: ""
        val number = text.removeSuffix(unit).trim().toFloatOrNull() ?: return null
        return when (unit) {
            "pt" -> number * 4f / 3f
            "em", "rem" -> number * 16f
            "%" -> number * 16f / 100f
            else -> number
        }
    }

    /** sp for absolute sizes, em for em and %. */
    @JvmStatic fun parseTextUnit(value: String): Long {
        val text = value.trim().lowercase()
        if (text.endsWith("em") && !text.endsWith("rem")) text.removeSuffix("em").trim().toFloatOrNull()?.let { return TextUnits.pack(it, 0x200000000L) }
        if (text.endsWith("%")) text.removeSuffix("%").trim().toFloatOrNull()?.let { return TextUnits.pack(it / 100f, 0x200000000L) }
        return parseSize(text)?.let { TextUnits.sp(it) } ?: TextUnits.UNSPECIFIED
    }
}

object Offsets {
    /** Offset(x, y) packed (x in the high 32 bits). */
    @JvmStatic fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

object NumberParsing {
    @JvmStatic fun toFloatOrNull(text: String) = text.toFloatOrNull()
}

object CollectionUtilsKt {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int) = IterableUtils.sizeOrDefault(items, default)
}

class EmptyMap private constructor() : Map<Any?, Any?> by emptyMap() {
    companion object {
        @JvmField val INSTANCE = EmptyMap()
    }
}

/** A boolean flag (Ref.BooleanRef); LambdaDispatch names its field element (Kotlin's name). */
class FlagState {
    /**
     * Here value and element are separate fields, so setting one leaves the other unchanged;
     * Kotlin's Ref.BooleanRef has only element.
     */
    @JvmField var value = false
    @JvmField var element = false
}
