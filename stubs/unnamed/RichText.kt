// Stand-in: a rich-text editor's span model and HTML encoder under invented names: the span tree
// (SelectionEntry = RichSpan; SpanKind/TextSpan = RichSpanStyle, CodeSpan; StyleHolder), the
// Compose text values it carries (TextStyleSpec = SpanStyle, BaselineShiftValue, DecorationMask,
// ShadowSpec, PackedOffsets; LayoutEntry = TextLayoutResult; SelectionHost/RichTextState = the
// editor's state, AnnotatedSpan = RichSpanStyle), the tag styles of its HTML parser
// (TagStyles), and its CSS and HTML encoders (CssEncoder, HtmlEscapers).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.roundToInt

/** RichSpanStyle: how a span shows and whether typing at its edges extends it. */
interface SpanKind {
    val acceptNewTextInTheEdges: Boolean
    fun getStyle(): StyleHolder
    fun DrawScope.drawCustomStyle(layout: LayoutEntry, textRange: Long, config: RichTextConfig, topPadding: Float, startPadding: Float)
}

/** The same RichSpanStyle under its other name. */
interface TextSpan : SpanKind, AnnotatedSpan

/** RichSpanStyle under a third name (the link-tap check's). */
interface AnnotatedSpan

/** RichSpanStyle.Code: a code run; its background comes from its style, nothing is drawn. */
class CodeSpan : TextSpan {
    override val acceptNewTextInTheEdges get() = true
    override fun getStyle() = StyleHolder.CODE
    override fun DrawScope.drawCustomStyle(layout: LayoutEntry, textRange: Long, config: RichTextConfig, topPadding: Float, startPadding: Float) {}
}

/** The span style a span kind applies. */
class StyleHolder(@JvmField val style: TextStyleSpec) {
    companion object {
        @JvmField val LINK = StyleHolder(TextStyleSpec(color = Color.Blue.value.toLong(), textDecoration = DecorationMask.UNDERLINE))
        @JvmField val CODE = StyleHolder(TextStyleSpec(background = Color.LightGray.value.toLong()))
    }
}

/** TextLayoutResult; the groups whose files read its parts add them. LambdaDispatch's text field: the
 * laid-out paragraphs, the size (IntSize, width << 32 | height) and the layout input. */
open class LayoutEntry(@JvmField val paragraphs: TextParagraphs? = null, @JvmField val size: Long = 0L, @JvmField val input: Style = Style()) {
    /** getOffsetForPosition: the text offset at a position (an Offset's packing); a layout without character boxes has only offset 0. */
    open fun offsetAt(position: Long): Int = 0
}

/** The editor's RichTextConfig; nothing here reads it. */
open class RichTextConfig

/** RichSpan: a run of text with its style and kind, and the spans nested in it. */
open class SelectionEntry(
    @JvmField var text: String = "",
    @JvmField var style: TextStyleSpec = TextStyleSpec(),
    @JvmField var kind: SpanKind? = null,
) {
    /** The paragraph it belongs to. */
    @JvmField var paragraph: Any? = null

    /** RichSpan(paragraph, parent, textRange, style) with the mask of the arguments left at their default. */
    constructor(paragraph: Any?, parent: SelectionEntry?, textRange: Long, style: TextStyleSpec?, mask: Int) : this() {
        // The textRange argument is dropped in this stub, whereas the editor's RichSpan keeps the
        // range it is given.
        this.paragraph = paragraph
        if (mask and 8 == 0) this.parent = parent
        if (mask and 64 == 0 && style != null) this.style = style
    }

    @JvmField val children: MutableList<SelectionEntry> = mutableListOf()
    @JvmField var parent: SelectionEntry? = null

    /** The kind as the tap handlers read it (MultiLambda kind 4, DispatchLambda kind 22). */
    @JvmField var span: TextSpan? = kind as? TextSpan

    /** No text here nor in any child. */
    fun isEmpty(): Boolean = text.isEmpty() && children.all { it.isEmpty() }
}

/** Compose SpanStyle: packed colors and text units, the rest as boxes; null or unspecified is unset. */
open class TextStyleSpec(
    color: Long = ColorValues.UNSPECIFIED,
    @JvmField val fontSize: Long = TextUnits.UNSPECIFIED,
    @JvmField val fontWeight: FontWeight? = null,
    @JvmField val fontStyle: FontStyleValue? = null,
    @JvmField val letterSpacing: Long = TextUnits.UNSPECIFIED,
    @JvmField val baselineShift: BaselineShiftValue? = null,
    @JvmField val background: Long = ColorValues.UNSPECIFIED,
    @JvmField val textDecoration: DecorationMask? = null,
    @JvmField val shadow: ShadowSpec? = null,
) {
    @JvmField val textColor = Foreground(color)

    /** TextForegroundStyle. */
    class Foreground(val color: Long)

    private fun parts() = listOf(textColor.color, fontSize, fontWeight, fontStyle, letterSpacing, baselineShift, background, textDecoration, shadow)
    override fun equals(other: Any?) = other is TextStyleSpec && other.parts() == parts()
    override fun hashCode() = parts().hashCode()
}

/** BaselineShift: a multiple of the font's ascent (0.5 super, -0.5 sub). */
data class BaselineShiftValue(@JvmField val multiplier: Float)

/** TextDecoration: a mask of UNDERLINE (1) and LINE_THROUGH (2). */
open class DecorationMask(@JvmField val mask: Int) {
    override fun equals(other: Any?) = other is DecorationMask && other.mask == mask
    override fun hashCode() = mask

    companion object {
        @JvmField val NONE = DecorationMask(0)
        @JvmField val UNDERLINE = DecorationMask(1)
        @JvmField val LINE_THROUGH = DecorationMask(2)
    }
}

/** Shadow: packed color and offset, blur radius. */
open class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float) {
    override fun equals(other: Any?) = other is ShadowSpec && other.color == color && other.offset == offset && other.blurRadius == blurRadius
    override fun hashCode() = (color.hashCode() * 31 + offset.hashCode()) * 31 + blurRadius.hashCode()
}

/** Offset packed as x in the high and y in the low 32 bits. */
object PackedOffsets {
    @JvmStatic fun getX(packed: Long) = Float.fromBits((packed ushr 32).toInt())
    @JvmStatic fun getY(packed: Long) = Float.fromBits(packed.toInt())
}

/** The styles the HTML parser gives its tags. */
object TagStyles {
    private fun em(value: Float) = TextUnits.pack(value, 0x200000000L)
    private fun heading(size: Float) = SpanStyleValue.of(fontSize = em(size), fontWeight = FontWeight.Bold)
    @JvmField val BOLD = SpanStyleValue.of(fontWeight = FontWeight.Bold)
    @JvmField val ITALIC = SpanStyleValue.of(fontStyle = FontStyleValue(1))
    @JvmField val UNDERLINE = SpanStyleValue.of(textDecoration = DecorationMask.UNDERLINE)
    @JvmField val STRIKETHROUGH = SpanStyleValue.of(textDecoration = DecorationMask.LINE_THROUGH)
    @JvmField val SUBSCRIPT = SpanStyleValue.of(baselineShift = BaselineShiftValue(-0.5f))
    @JvmField val SUPERSCRIPT = SpanStyleValue.of(baselineShift = BaselineShiftValue(0.5f))
    @JvmField val MARK = SpanStyleValue.of(background = Color.Yellow.value.toLong())
    @JvmField val SMALL = SpanStyleValue.of(fontSize = em(0.8f))
    @JvmField val H1 = heading(2f)
    @JvmField val H2 = heading(1.5f)
    @JvmField val H3 = heading(1.17f)
    @JvmField val H4 = heading(1f)
    @JvmField val H5 = heading(0.83f)
    @JvmField val H6 = heading(0.67f)
}

/** The CSS encoder: colors as rgba, sp as px, em as em. */
object CssEncoder {
    @JvmStatic fun color(packed: Long): String = Color(packed.toULong()).let {
        "rgba(${(it.red * 255).roundToInt()}, ${(it.green * 255).roundToInt()}, ${(it.blue * 255).roundToInt()}, ${number(it.alpha)})"
    }

    @JvmStatic fun size(unit: TextUnitValue): String? = when (unit.packed and 0xFF00000000L) {
        0x100000000L -> length(TextUnits.valueOf(unit.packed))
        0x200000000L -> number(TextUnits.valueOf(unit.packed)) + "em"
        else -> null
    }

    @JvmStatic fun length(value: Float) = number(value) + "px"
    @JvmStatic fun number(value: Float) = if (value == value.toInt().toFloat()) value.toInt().toString() else value.toString()
    @JvmStatic fun style(properties: Map<*, *>) = properties.entries.joinToString(" ") { "${it.key}: ${it.value};" }
}

/** An HTML text escaper. */
interface HtmlEscaper {
    fun escape(text: String): String
}

object HtmlEscapers {
    /** Escapes the five characters HTML reserves. */
    @JvmField val DEFAULT: HtmlEscaper = object : HtmlEscaper {
        override fun escape(text: String) = buildString {
            for (c in text) append(
                when (c) { '&' -> "&amp;"; '<' -> "&lt;"; '>' -> "&gt;"; '"' -> "&quot;"; '\'' -> "&#39;"; else -> c }
            )
        }
    }
}

/**
 * RichTextState as its tap handlers see it (SelectionHost, RichTextState): the text's layout and
 * the spans, found by text offset. A span's text comes before its children's.
 */
open class SelectionHost(@JvmField val spans: List<SelectionEntry>) {
    @JvmField val layoutState = androidx.compose.runtime.mutableStateOf<LayoutEntry?>(null)

    /** getRichSpanByTextIndex: the span whose own text holds [offset]. */
    fun findEntry(offset: Int, ignoreCustomFiltering: Boolean): SelectionEntry? {
        var start = 0
        fun find(entries: List<SelectionEntry>): SelectionEntry? {
            for (entry in entries) {
                if (offset >= start && offset < start + entry.text.length) return entry
                start += entry.text.length
                find(entry.children)?.let { return it }
            }
            return null
        }
        return find(spans)
    }
}

class RichTextState(spans: List<SelectionEntry>) : SelectionHost(spans) {
    @JvmField val layoutResult = layoutState
    fun findSpanAt(offset: Int, ignoreCustomFiltering: Boolean) = findEntry(offset, ignoreCustomFiltering)
}
