// Stand-in: the Compose pieces TextInputHelpers uses, under invented names: Material3 Text's values
// and locals (TextStyle, TextDecoration, LocalTextStyle, LocalContentColor, BasicText, its restart
// lambda), material-icons' builders over the real ImageVector, and foundation's focused-rect inputs
// (TextFieldValue, TextLayoutResult, LayoutCoordinates, the text input session and
// TextInputServiceAndroid, Rect / Offset / Size packing).
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.ceil
import kotlin.jvm.internal.Lambda

typealias TextState = AnnotatedString
typealias FontWeightValue = FontWeight
typealias FontFamilyValue = FontFamilyBase
typealias VectorIcon = ImageVector

/** TextDecoration under the name TextInputHelpers and the HTML parser give it: RichText.kt's DecorationMask. */
class TextDecorationValue(mask: Int) : DecorationMask(mask) {
    companion object {
        @JvmField val NONE = TextDecorationValue(0)
        @JvmField val UNDERLINE = TextDecorationValue(1)
        @JvmField val LINE_THROUGH = TextDecorationValue(2)
    }
}

/** TextStyle's parts that Text sets (color and units packed; textAlign Int.MIN_VALUE unspecified); the mask of defaulted parts is unused. */
data class TextStyleValue(
    val color: Long = ColorValue.UNSPECIFIED,
    val fontSize: Long = TextUnitValue.UNSPECIFIED,
    val fontWeight: FontWeightValue? = null,
    val fontStyle: FontStyleValue? = null,
    val fontFamily: FontFamilyValue? = null,
    val letterSpacing: Long = TextUnitValue.UNSPECIFIED,
    val textDecoration: TextDecorationValue? = null,
    val textAlign: Int = Int.MIN_VALUE,
    val lineHeight: Long = TextUnitValue.UNSPECIFIED,
    val defaultsMask: Int = 0,
) : uL0() {
    fun color() = color

    /** The specified parts of [other] replace this style's. */
    fun merge(other: TextStyleValue?): TextStyleValue = if (other == null) this else TextStyleValue(
        if (other.color != ColorValue.UNSPECIFIED) other.color else color,
        if (TextUnits.isUnspecified(other.fontSize)) fontSize else other.fontSize,
        other.fontWeight ?: fontWeight, other.fontStyle ?: fontStyle, other.fontFamily ?: fontFamily,
        if (TextUnits.isUnspecified(other.letterSpacing)) letterSpacing else other.letterSpacing,
        other.textDecoration ?: textDecoration,
        if (other.textAlign != Int.MIN_VALUE) other.textAlign else textAlign,
        if (TextUnits.isUnspecified(other.lineHeight)) lineHeight else other.lineHeight,
    )
}

object TextStyleLocal {
    @JvmField val KEY = StandInLocal { TextStyleValue() }
}

object ContentColorLocal {
    @JvmField val KEY = StandInLocal { ColorValue(ColorValue.DEFAULT_FILL) }
}

object EmptyMapHolder {
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}

/**
 * A lambda of one argument (Text's onTextLayout, and the kinds other files construct), picked by
 * kind; the files that construct a kind give its body here.
 */
open class LayoutCallback(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Lambda<Any?>(1), Function1<Any?, Any?>, Function0<Any?> {
    override fun invoke(p1: Any?): Any? = throw IllegalStateException("LayoutCallback kind $kind has no body")

    /** R8 merged no-argument lambdas here too. Kind 4: a bring-into-view request's bounds, the requested rect or else the child's whole size. */
    override fun invoke(): Any? = when (kind) {
        4 -> (first as androidx.compose.ui.geometry.Rect?) ?: (second as ChildNode).coordinates()?.size?.toSize()?.toRect()
        /** Kind 15 (DispatchLambda kind 7): a layer's drawing on the canvas. */
        15 -> (first as NodeLayer).draw(second as DrawTarget)
        else -> throw IllegalStateException("LayoutCallback kind $kind has no body")
    }
}

class NoOpLayoutCallback private constructor() : LayoutCallback(null, -1, null) {
    override fun invoke(p1: Any?): Any? = Unit

    companion object {
        @JvmField val INSTANCE = NoOpLayoutCallback()
    }
}

/** BasicText: records its text. */
object BasicTextRenderer {
    /**
     * Unlike Compose's BasicText, which measures, lays out and draws the text, this only records
     * the plain string with the composer. The style, overflow, softWrap, maxLines, minLines,
     * inline content and onTextLayout arguments are ignored, so no layout callback ever fires from
     * here.
     */
    @JvmStatic fun render(
        text: TextState, modifier: UiModifier?, style: TextStyleValue, onTextLayout: LayoutCallback?, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Map<Any?, Any?>?, composer: ComposerImpl, changed: Int, defaults: Int,
    ) = composer.record(text.text, null)
}

/** stateText's restart lambda: composes it again with the same arguments. */
class StateTextRestarter(
    private val state: TextState, private val modifier: UiModifier?, private val color: Long, private val fontSize: Long,
    private val fontStyle: FontStyleValue?, private val fontWeight: FontWeightValue?, private val fontFamily: FontFamilyValue?,
    private val letterSpacing: Long, private val textDecoration: TextDecorationValue?, private val textAlign: Int,
    private val lineHeight: Long, private val overflow: Int, private val softWrap: Boolean, private val maxLines: Int,
    private val inlineContent: Map<Any?, Any?>?, private val onTextLayout: LayoutCallback?, private val style: TextStyleValue?,
    private val changed: Int, private val changed1: Int, private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        TextInputHelpers.stateText(
            state, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, inlineContent, onTextLayout, style, p1 as ComposerRef,
            TextInputHelpers.updateChangedFlags(changed or 1), TextInputHelpers.updateChangedFlags(changed1), defaults,
        )
        return Unit
    }
}

/** ImageVector.Builder (name, default size in dp, viewport, autoMirror; the mask of defaulted arguments is unused). */
class VectorIconBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean, mask: Int) {
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    fun build(): VectorIcon = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun addPath(builder: VectorIconBuilder, nodes: List<Any?>, fill: SolidFill) {
            builder.builder.addPath(nodes as List<PathNode>, fill = fill.brush)
        }
    }
}

/** PathBuilder; commands are its nodes. */
class PathCommands(mask: Int) {
    private val builder = PathBuilder()
    val commands: ArrayList<PathNode> get() = ArrayList(builder.nodes)

    fun moveTo(x: Float, y: Float) = builder.moveTo(x, y)
    fun lineTo(x: Float, y: Float) = builder.lineTo(x, y)
    fun close() = builder.close()
}

object PathFillTypes {
    val DEFAULT = PathFillType.NonZero
}

/** SolidColor of a packed color. */
class SolidFill(value: Long) {
    val brush = SolidColor(Color(value.toULong()))
}

/** TextFieldValue: the text and its selection, packed start << 32 | end. */
class EditValue(@JvmField val text: String, @JvmField val selection: Long)

object PackedRange {
    @JvmStatic fun endOf(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
}

/** OffsetMapping. */
fun interface OffsetTranslator {
    fun toTransformed(offset: Int): Int
}

/** A TextDelegate's style, density and font resolver. */
class TextMeasureSpec(@JvmField val textStyle: TextStyleValue, @JvmField val density: Density, @JvmField val fontFamilyResolver: Any?)

/** TextLayoutResult: the laid-out text and each character's box. */
class TextLayoutInfo(input: Style, private val boxes: List<BoundsRect>) : LayoutEntry(input = input) {
    class Text(@JvmField val content: String)

    /**
     * Compose's getCursorRect gives a thin caret rect at the offset and accepts offsets up to and
     * including the text length. This returns the whole character box and throws at offset ==
     * boxes.size.
     */
    fun cursorRect(offset: Int): BoundsRect = boxes[offset]

    /** getOffsetForPosition: the character whose box holds the point (an Offset's packing), else the text's end. */
    override fun offsetAt(position: Long): Int {
        val x = Float.fromBits((position ushr 32).toInt())
        val y = Float.fromBits(position.toInt())
        // Compose's getOffsetForPosition picks the nearest offset on the nearest line for a point
        // outside every glyph. Here any point that misses all boxes, even just beside a character,
        // gives boxes.size.
        return boxes.indexOfFirst { x >= it.left && x < it.right && y >= it.top && y < it.bottom }.takeIf { it >= 0 } ?: boxes.size
    }
}

/** LayoutCoordinates: a local offset in root coordinates (offsets packed as OffsetPacking does). */
fun interface LayoutCoords {
    fun localToRoot(offset: Long): Long
}

/** A text input session: the service that holds the current session, and the platform input. */
class InputSession(@JvmField val service: SessionHost, @JvmField val platformInput: Any?)

interface SessionHost {
    val currentSession: AtomicReference<Any?>
}

/** TextInputServiceAndroid's parts the focused rect touches; pendingEdits are its open input connections. */
open class PlatformTextInput(@JvmField val view: View) {
    @JvmField var focusedRect: Rect? = null
    @JvmField val pendingEdits: MutableList<Any?> = ArrayList()
}

data class BoundsRect(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun width() = right - left
    fun height() = bottom - top
}

/** Offset and Size packing: x (width) in the high 32 bits, y (height) in the low, as float bits. */
object OffsetPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

object SizePacking {
    @JvmStatic fun pack(width: Float, height: Float): Long = OffsetPacking.pack(width, height)
}

/** A boxed Offset: TimestampHolder under another name. */
class PackedOffset(packed: Long) : TimestampHolder(packed) {
    companion object {
        @JvmStatic fun xOf(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun yOf(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}

object RectFactory {
    @JvmStatic fun fromOffsetAndSize(offset: Long, size: Long): BoundsRect {
        val x = PackedOffset.xOf(offset)
        val y = PackedOffset.yOf(offset)
        return BoundsRect(x, y, x + PackedOffset.xOf(size), y + PackedOffset.yOf(size))
    }
}

/** The size of one line of "H" in the style (IntSize packed width << 32 | height); 14sp when unspecified. */
object DefaultTextSize {
    /**
     * Only the style's fontSize and the density are used. fontFamilyResolver and the style's
     * weight, family, letter spacing and line height are ignored, whereas Compose measures a
     * one-line paragraph with the resolved font.
     */
    @JvmStatic fun compute(style: TextStyleValue, density: Density, fontFamilyResolver: Any?): Long {
        val sp = if (TextUnits.isUnspecified(style.fontSize)) 14f else TextUnits.valueOf(style.fontSize)
        val paint = TextPaint().apply { textSize = sp * density.fontScale * density.density }
        val metrics = paint.fontMetricsInt
        return (ceil(paint.measureText("H")).toLong() shl 32) or ((metrics.descent - metrics.ascent).toLong() and 0xFFFFFFFFL)
    }
}

/** Layout node glue whose owner is not needed: a child node of a parent. */
interface NodeFactoryOwner
interface ParentNode
open class ChildNode(@JvmField val parent: ParentNode) {
    /** As BringIntoViewChildNode: the default parent (the view's), the parent providing [key] (ChildKey: its parent, if that is
     * a ParentResponder), and its layout coordinates while attached. */
    lateinit var defaultParent: ParentResponder
    open fun findParent(key: Any?): Any? = if (key === ChildKey.INSTANCE) parent as? ParentResponder else null
    /**
     * Always null here, while an attached node in Compose reports its layout coordinates. So
     * LayoutCallback kind 4 with no requested rect yields null rather than the child's bounds.
     */
    open fun coordinates(): LayoutCoordinates? = null
}
