// Stand-in: Compose foundation's legacy text field (CoreTextField, TextFieldDelegate, TextFieldKeyInput,
// TextFieldPreparedSelection, TextFieldSelectionManager, UndoManager, LegacyTextFieldState, KeyCommand)
// and the ui-text values it reads (TextFieldValue, AnnotatedString, TextRange, EditProcessor,
// MultiParagraph, TextLayoutResultProxy, SpanStyle parts, the text input service and session), under
// the invented names of LambdaDispatch kinds 10-13 and KeyboardAction. Edits go through the real
// EditProcessor and edit commands; the layout is a fixed grid (every character one cell wide, lines
// ending at '\n') and painting draws on an android.graphics.Canvas.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.graphics.Paint as FrameworkPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.style.TextDecoration
import java.text.BreakIterator
import java.util.concurrent.atomic.AtomicReference

/** AnnotatedString's text. */
data class AnnotatedText(@JvmField val text: String)

/** TextFieldValue: the text and its selection (a TextRange, start << 32 | end). */
class Edit(@JvmField val annotatedText: AnnotatedText, @JvmField val selection: Long) {
    fun toValue() = TextFieldValue(annotatedText.text, TextRange(TextRangeOps.start(selection), TextRangeOps.end(selection)))
    override fun equals(other: Any?) = other is Edit && other.annotatedText == annotatedText && other.selection == selection
    override fun hashCode() = annotatedText.hashCode() * 31 + selection.hashCode()
    override fun toString() = "Edit(${annotatedText.text}, ${toValue().selection})"

    companion object {
        @JvmStatic fun of(value: TextFieldValue) = Edit(AnnotatedText(value.text), TextRangeOps.pack(value.selection.start, value.selection.end))

        /** copy$default: bit 1 of [mask] keeps the text, bit 2 the selection (bit 4, the composition, is not kept here). */
        @JvmStatic fun copy(value: Edit, text: AnnotatedText?, selection: Long, mask: Int) =
            Edit(if (mask and 1 != 0) value.annotatedText else text!!, if (mask and 2 != 0) value.selection else selection)
    }
}

/** TextRange's packing and accessors. */
object TextRangeOps {
    @JvmField val marker = 0
    @JvmStatic fun pack(start: Int, end: Int) = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    @JvmStatic fun start(range: Long) = (range shr 32).toInt()
    @JvmStatic fun end(range: Long) = range.toInt()
    @JvmStatic fun collapsed(range: Long) = start(range) == end(range)
    @JvmStatic fun min(range: Long) = minOf(start(range), end(range))
    @JvmStatic fun max(range: Long) = maxOf(start(range), end(range))
}

interface ObservableValue : MutableState<Any?>

/** EditProcessor, handing on to the real one, which starts from [value]. */
class QueryState(value: Edit) {
    private val processor = EditProcessor().apply { reset(value.toValue(), null) }

    @Suppress("UNCHECKED_CAST")
    fun apply(commands: List<*>): Edit = Edit.of(processor.apply(commands as List<EditCommand>))
}

/** TextInputSession: onEdit is updateState(oldValue, newValue). */
class EditListener(private val session: TextInputSession) {
    fun onEdit(oldValue: Edit?, newValue: Edit) {
        session.updateState(oldValue?.toValue(), newValue.toValue())
    }
}

/** CommitTextCommand. */
class CommitText(text: String, newCursorPosition: Int) : EditCommand by CommitTextCommand(text, newCursorPosition)

/** ImeAction, boxed. */
class ImeActionValue(@JvmField val value: Int) {
    override fun equals(other: Any?) = other is ImeActionValue && other.value == value
    override fun hashCode() = value
}

/** TextPreparedSelectionState: the horizontal position kept across vertical moves. */
class CachedState {
    @JvmField var cachedX: Float? = null
}

/**
 * TextFieldPreparedSelection: the key commands move [selection] over the text of [originalValue].
 * Word, line and page moves need a layout ([layoutResult], [layoutProxy]); without one they do nothing.
 */
class PreparedSelection(
    @JvmField val originalValue: Edit,
    @JvmField val layoutResult: LayoutEntry?,
    @JvmField val layoutProxy: LayoutProxy?,
    @JvmField val cachedState: CachedState,
    private val ltr: Boolean = true,
) {
    @JvmField val annotatedText = originalValue.annotatedText
    @JvmField var selection = originalValue.selection
    private val text get() = annotatedText.text
    private val end get() = TextRangeOps.end(selection)

    fun isLtr() = ltr

    fun setSelection(start: Int, end: Int) {
        selection = TextRangeOps.pack(start, end)
    }

    private fun setCursor(offset: Int) = setSelection(offset, offset)

    private inline fun ifNotEmpty(block: () -> Unit) {
        cachedState.cachedX = null
        if (text.isNotEmpty()) block()
    }

    fun moveCursorLeft() = ifNotEmpty { if (ltr) moveCursorPrev() else moveCursorNext() }
    fun moveCursorRight() = ifNotEmpty { if (ltr) moveCursorNext() else moveCursorPrev() }
    private fun moveCursorPrev() = precedingCharIndex().let { if (it != -1) setCursor(it) }
    private fun moveCursorNext() = nextCharIndex().let { if (it != -1) setCursor(it) }
    fun precedingCharIndex() = ComposeUtils.previousBoundary(end, text)
    fun nextCharIndex() = ComposeUtils.nextBoundary(end, text)

    /** The end of the next word, or null without a layout. */
    fun nextWordOffset(): Int? = layoutResult?.let {
        // The layout is only checked for null; word ends come from a java.text BreakIterator over
        // the plain text, whereas Compose asks the TextLayoutResult for word boundaries.
        val text = text
        val words = BreakIterator.getWordInstance().also { it.setText(text) }
        var b = if (end >= text.length) BreakIterator.DONE else words.following(end)
        while (b != BreakIterator.DONE && !Character.isLetterOrDigit(text[b - 1])) b = words.next()
        if (b == BreakIterator.DONE) text.length else b
    }

    /** The start of the previous word, or null without a layout. */
    fun previousWordOffset(): Int? = layoutResult?.let {
        // As in nextWordOffset, the layout only gates the result, and the word start comes from
        // the BreakIterator.
        val text = text
        val words = BreakIterator.getWordInstance().also { it.setText(text) }
        var b = if (end <= 0) BreakIterator.DONE else words.preceding(end)
        while (b != BreakIterator.DONE && (b >= text.length || !Character.isLetterOrDigit(text[b]))) b = words.previous()
        if (b == BreakIterator.DONE) 0 else b
    }

    fun moveToNextParagraph() = ifNotEmpty {
        val max = TextRangeOps.max(selection)
        var target = paragraphEnd(max)
        if (target == max && target != text.length) target = paragraphEnd(target + 1)
        setCursor(target)
    }

    fun moveToPreviousParagraph() = ifNotEmpty {
        val min = TextRangeOps.min(selection)
        var target = paragraphStart(min)
        if (target == min && target != 0) target = paragraphStart(target - 1)
        setCursor(target)
    }

    private fun paragraphEnd(from: Int) = (from + 1 until text.length).firstOrNull { text[it] == '\n' } ?: text.length
    private fun paragraphStart(from: Int) = (from - 1 downTo 1).firstOrNull { text[it - 1] == '\n' } ?: 0

    fun moveToLineStart() = ifNotEmpty { lineStartOffset()?.let { setCursor(it) } }
    fun moveToLineEnd() = ifNotEmpty { lineEndOffset()?.let { setCursor(it) } }
    fun lineStartOffset(): Int? = layoutResult?.paragraphs?.run { lineStart(lineForOffset(end)) }
    fun lineEndOffset(): Int? = layoutResult?.paragraphs?.run { lineEnd(lineForOffset(end)) }

    /** TextLayoutResult.jumpByLinesOffset: the offset [lines] lines away, at the kept horizontal position. */
    fun jumpByLines(layout: LayoutEntry, lines: Int): Int {
        val paragraphs = layout.paragraphs!!
        val line = paragraphs.lineForOffset(end)
        // cachedX is kept in character cells of the grid, not in pixels as in Compose, and the
        // target is found by adding it to the line start rather than by a hit test. For example,
        // from offset 5 on a line starting at 3, x is 2; one line down, with the next line at
        // 8..12, this gives 10.
        val x = cachedState.cachedX ?: (end - paragraphs.lineStart(line)).toFloat().also { cachedState.cachedX = it }
        val target = line + lines
        if (target < 0) return 0
        if (target >= paragraphs.paragraphInfos.size) return text.length
        return minOf(paragraphs.lineStart(target) + x.toInt(), paragraphs.lineEnd(target))
    }

    /** TextLayoutResultProxy.jumpByPagesOffset: a page is the lines the field shows. */
    fun jumpByPages(proxy: LayoutProxy, pages: Int) = jumpByLines(proxy.layoutResult, pages * proxy.visibleLines)

    /** Deletes the selection, or, when it is collapsed, runs [command] (null: nothing to do). */
    fun deleteIfSelectedOr(command: SelectionCommand): List<EditCommand>? =
        if (TextRangeOps.collapsed(selection)) (command.invoke(this) as EditCommand?)?.let { listOf(it) }
        else listOf(CommitTextCommand("", 0), SetSelectionCommand(TextRangeOps.min(selection), TextRangeOps.min(selection)))

    /** selectMovement: the original selection's start is kept, so the move extends it. */
    fun extendSelection() {
        if (text.isNotEmpty()) selection = TextRangeOps.pack(TextRangeOps.start(originalValue.selection), end)
    }

    internal fun deleteBefore(offset: Int?) = offset?.takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(end - it, 0) }
    internal fun deleteAfter(offset: Int?) = offset?.takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(0, it - end) }
}

/** The moves and the delete commands of TextFieldKeyInput. */
enum class SelectionCommand : (PreparedSelection) -> Any? {
    MOVE_CURSOR_LEFT { override fun invoke(s: PreparedSelection) = s.moveCursorLeft() },
    MOVE_CURSOR_RIGHT { override fun invoke(s: PreparedSelection) = s.moveCursorRight() },
    DELETE_PREVIOUS_CHAR { override fun invoke(s: PreparedSelection) = s.deleteBefore(s.precedingCharIndex()) },
    DELETE_NEXT_CHAR { override fun invoke(s: PreparedSelection) = s.deleteAfter(s.nextCharIndex()) },
    DELETE_PREVIOUS_WORD { override fun invoke(s: PreparedSelection) = s.deleteBefore(s.previousWordOffset()) },
    DELETE_NEXT_WORD { override fun invoke(s: PreparedSelection) = s.deleteAfter(s.nextWordOffset()) },
    DELETE_FROM_LINE_START { override fun invoke(s: PreparedSelection) = s.deleteBefore(s.lineStartOffset()) },
    DELETE_TO_LINE_END { override fun invoke(s: PreparedSelection) = s.deleteAfter(s.lineEndOffset()) },
}

/** foundation's KeyCommand, in its order. */
enum class KeyCommand {
    LEFT_CHAR, RIGHT_CHAR, RIGHT_WORD, LEFT_WORD, NEXT_PARAGRAPH, PREV_PARAGRAPH, LINE_START, LINE_END, LINE_LEFT, LINE_RIGHT,
    UP, DOWN, PAGE_UP, PAGE_DOWN, HOME, END, COPY, PASTE, CUT, DELETE_PREV_CHAR, DELETE_NEXT_CHAR, DELETE_PREV_WORD,
    DELETE_NEXT_WORD, DELETE_FROM_LINE_START, DELETE_TO_LINE_END, SELECT_ALL, SELECT_LEFT_CHAR, SELECT_RIGHT_CHAR, SELECT_UP,
    SELECT_DOWN, SELECT_PAGE_UP, SELECT_PAGE_DOWN, SELECT_HOME, SELECT_END, SELECT_LEFT_WORD, SELECT_RIGHT_WORD,
    SELECT_NEXT_PARAGRAPH, SELECT_PREV_PARAGRAPH, SELECT_LINE_START, SELECT_LINE_END, SELECT_LINE_LEFT, SELECT_LINE_RIGHT,
    DESELECT, NEW_LINE, TAB, UNDO, REDO, CHARACTER_PALETTE,
}

/** TextFieldKeyInput: apply runs edit commands through the processor, snapshots the result and reports it. */
class KeyCommandHandler(
    @JvmField val state: InputFieldState,
    @JvmField val selectionManager: SelectionManager,
    private val processor: QueryState,
    @JvmField val singleLine: Boolean,
    @JvmField val imeAction: Int,
    @JvmField val undoHistory: UndoHistory?,
    @JvmField val onValueChange: Function1<Any?, Any?>,
) {
    fun apply(commands: List<*>) {
        val value = processor.apply(listOf(FinishComposingTextCommand()) + commands)
        undoHistory?.snapshot(value)
        onValueChange(value)
    }
}

/** TextFieldSelectionManager's clipboard actions on the field's current [value]. */
class SelectionManager(private val clipboard: ClipboardManager, private val value: () -> Edit, private val onValueChange: (Edit) -> Unit) {
    private fun Edit.before() = annotatedText.text.substring(0, TextRangeOps.min(selection))
    private fun Edit.after() = annotatedText.text.substring(TextRangeOps.max(selection))
    private fun Edit.selected() = annotatedText.text.substring(TextRangeOps.min(selection), TextRangeOps.max(selection))
    private fun edit(text: String, cursor: Int) = onValueChange(Edit(AnnotatedText(text), TextRangeOps.pack(cursor, cursor)))

    fun copy(cancelSelection: Boolean) {
        val current = value()
        if (TextRangeOps.collapsed(current.selection)) return
        clipboard.setText(AnnotatedString(current.selected()))
        if (cancelSelection) edit(current.annotatedText.text, TextRangeOps.max(current.selection))
    }

    fun paste() {
        val pasted = clipboard.getText()?.text ?: return
        val current = value()
        edit(current.before() + pasted + current.after(), TextRangeOps.min(current.selection) + pasted.length)
    }

    fun cut() {
        val current = value()
        if (TextRangeOps.collapsed(current.selection)) return
        clipboard.setText(AnnotatedString(current.selected()))
        edit(current.before() + current.after(), TextRangeOps.min(current.selection))
    }
}

/** UndoManager.Entry. */
class StackNode(@JvmField var next: StackNode?, flags: Int, @JvmField val value: Any?)

/** UndoManager: snapshot is makeSnapshot; size counts the characters kept. */
class UndoHistory(private val maxStoredCharacters: Int = 100_000) {
    @JvmField var undoStack: StackNode? = null
    @JvmField var redoStack: StackNode? = null
    @JvmField var size = 0

    fun snapshot(value: Edit) {
        val top = undoStack
        if (top != null && top.value == value) return
        if (top != null && (top.value as Edit).annotatedText == value.annotatedText) {
            undoStack = StackNode(top.next, 0, value)
            return
        }
        undoStack = StackNode(top, 0, value)
        redoStack = null
        size += value.annotatedText.text.length
        if (size > maxStoredCharacters) removeLastUndo()
    }

    private fun removeLastUndo() {
        var entry = undoStack
        if (entry?.next == null) return
        while (entry?.next?.next != null) entry = entry.next
        entry?.next = null
    }
}

/** DrawScope: its draw context's canvas. */
class DrawNode(private val canvas: LayoutRequest) {
    fun drawContext() = Context(canvas)

    class Context(private val canvas: LayoutRequest) {
        fun canvas() = canvas
    }
}

/** Canvas, handing on to an android.graphics.Canvas. */
class LayoutRequest(@JvmField val canvas: android.graphics.Canvas) {
    fun save() = canvas.save()
    fun restore() = canvas.restore()
    fun drawPath(path: OutlinePath, paint: FrameworkPaint) = canvas.drawPath(path.path, paint)

    companion object {
        @JvmStatic fun clipRect(canvas: LayoutRequest, bounds: Bounds) = canvas.canvas.clipRect(bounds.rect.toAndroidRectF())
    }
}

/** Path: the rectangles added to it, and the platform path they make. */
class OutlinePath {
    @JvmField val path = android.graphics.Path()
    @JvmField val rects = ArrayList<Rect>()

    fun addRect(rect: Rect) {
        rects.add(rect)
        path.addRect(rect.toAndroidRectF(), android.graphics.Path.Direction.CW)
    }
}

/** Rect. */
class Bounds(@JvmField val rect: Rect)

/** MultiParagraph's intrinsics: the text it lays out. */
class TextIntrinsics(@JvmField val annotatedText: AnnotatedText)

/** A laid-out line: its characters [startIndex, endIndex) (with the ending '\n'), its top and bottom, the cell width. */
class LineInfo(@JvmField val startIndex: Int, @JvmField val endIndex: Int, @JvmField val top: Float, @JvmField val bottom: Float, @JvmField val charWidth: Float)

/** MultiParagraph on a grid: lines end at '\n'; at most [maxLines] are laid out. */
class TextParagraphs(text: String, @JvmField val charWidth: Float, @JvmField val lineHeight: Float, maxLines: Int = Int.MAX_VALUE) {
    @JvmField val intrinsics = TextIntrinsics(AnnotatedText(text))
    @JvmField val paragraphInfos: List<LineInfo>
    @JvmField val exceededMaxLines: Boolean
    @JvmField val width: Float
    @JvmField val height: Float

    init {
        val starts = listOf(0) + text.indices.filter { text[it] == '\n' }.map { it + 1 }
        exceededMaxLines = starts.size > maxLines
        paragraphInfos = starts.take(maxLines).mapIndexed { i, start ->
            LineInfo(start, starts.getOrElse(i + 1) { text.length }, i * lineHeight, (i + 1) * lineHeight, charWidth)
        }
        width = paragraphInfos.maxOf { lineEnd(paragraphInfos.indexOf(it)) - it.startIndex } * charWidth
        height = paragraphInfos.size * lineHeight
    }

    fun lineForOffset(offset: Int) = paragraphInfos.indexOfLast { it.startIndex <= offset }.coerceAtLeast(0)
    fun lineStart(line: Int) = paragraphInfos[line].startIndex
    fun lineEnd(line: Int) = paragraphInfos[line].let { if (it.endIndex > it.startIndex && intrinsics.annotatedText.text[it.endIndex - 1] == '\n') it.endIndex - 1 else it.endIndex }

    fun cursorRect(offset: Int): Rect {
        val line = paragraphInfos[lineForOffset(offset)]
        val x = (offset - line.startIndex) * charWidth
        return Rect(x, line.top, x + charWidth, line.bottom)
    }

    private fun paint(canvas: LayoutRequest, paint: Paint, decoration: DecorationStyle, shadow: ShadowStyle, drawStyle: DrawStyleSpec) {
        val platform = paint.asFrameworkPaint().apply {
            // The text size is fixed at 0.8 of the line height and the baseline at 0.8 of a line
            // below its top, ignoring the style's font size; Compose's paragraph draws with its
            // measured font metrics.
            textSize = lineHeight * 0.8f
            isUnderlineText = decoration.decoration.contains(TextDecoration.Underline)
            isStrikeThruText = decoration.decoration.contains(TextDecoration.LineThrough)
            if (shadow.shadow != Shadow.None) setShadowLayer(shadow.shadow.blurRadius, shadow.shadow.offset.x, shadow.shadow.offset.y, shadow.shadow.color.toArgb())
            style = if (drawStyle.style is Stroke) FrameworkPaint.Style.STROKE else FrameworkPaint.Style.FILL
        }
        for ((i, line) in paragraphInfos.withIndex()) {
            canvas.canvas.drawText(intrinsics.annotatedText.text.substring(line.startIndex, lineEnd(i)), 0f, line.top + lineHeight * 0.8f, platform)
        }
    }

    companion object {
        @JvmStatic fun paintWithBrush(paragraphs: TextParagraphs, canvas: LayoutRequest, brush: BrushRef, alpha: Float, decoration: DecorationStyle, shadow: ShadowStyle, drawStyle: DrawStyleSpec) {
            val paint = Paint()
            brush.brush.applyTo(Size(paragraphs.width, paragraphs.height), paint, alpha)
            paragraphs.paint(canvas, paint, decoration, shadow, drawStyle)
        }

        @JvmStatic fun paintWithColor(paragraphs: TextParagraphs, canvas: LayoutRequest, color: Long, decoration: DecorationStyle, shadow: ShadowStyle, drawStyle: DrawStyleSpec) {
            val paint = Paint().apply { this.color = androidx.compose.ui.graphics.Color(color.toULong()) }
            paragraphs.paint(canvas, paint, decoration, shadow, drawStyle)
        }
    }
}

/** MultiParagraph.getPathForRange's step: each line's part of [start, end) is a rectangle of [region]. */
class RangePathCollector(private val region: OutlinePath, private val start: Int, private val end: Int) : (LineInfo) -> Unit {
    override fun invoke(line: LineInfo) {
        val from = maxOf(start, line.startIndex) - line.startIndex
        val to = minOf(end, line.endIndex) - line.startIndex
        // Each rectangle covers whole grid cells. For the range 1..5 on a line spanning 0..3 with
        // a cell width of 10, from is 1 and to is 3, giving x from 10 to 30.
        region.addRect(Rect(from * line.charWidth, line.top, to * line.charWidth, line.bottom))
    }
}

object Path2 {
    /** findParagraphsByRange: runs [action] on each line the range touches. */
    @JvmStatic fun forEachInRange(lines: List<LineInfo>, range: Long, action: (LineInfo) -> Unit) {
        lines.filter { it.startIndex < TextRangeOps.end(range) && it.endIndex > TextRangeOps.start(range) }.forEach(action)
    }

    /** TextOverflow equality. */
    @JvmStatic fun matches(overflow: Int, other: Int) = overflow == other

    /** IntSize(width, height).toSize(), packed. */
    @JvmStatic fun sizeOf(width: Int, height: Int) = Size(width.toFloat(), height.toFloat()).packedValue
}

object Ranges {
    @JvmStatic fun rangeOf(start: Int, end: Int) = TextRangeOps.pack(start, end)
    @JvmStatic fun rectOf(offset: Long, size: Long) = Bounds(Rect(androidx.compose.ui.geometry.Offset(offset), Size(size)))
}

/** SpanStyle's parts the draw reads, from a SpanStyle (vE0: its colour and decoration; it has no shadow or draw style). */
class SpanStyleInfo(
    @JvmField val shadow: ShadowStyle?,
    @JvmField val decoration: DecorationStyle?,
    @JvmField val drawStyle: DrawStyleSpec?,
    @JvmField val foreground: ForegroundStyle,
) {
    companion object {
        @JvmStatic fun of(style: vE0) = SpanStyleInfo(
            null,
            style.decoration?.let { d -> DecorationStyle(TextDecoration.combine(listOfNotNull(TextDecoration.Underline.takeIf { d.mask and 1 != 0 }, TextDecoration.LineThrough.takeIf { d.mask and 2 != 0 }))) },
            null,
            if (style.color == ColorValue.UNSPECIFIED) UnspecifiedForeground else ColorForeground(style.color),
        )
    }
}

class ShadowStyle(@JvmField val shadow: Shadow) {
    companion object {
        @JvmField val NONE = ShadowStyle(Shadow.None)
    }
}

class DecorationStyle(@JvmField val decoration: TextDecoration) {
    companion object {
        @JvmField val NONE = DecorationStyle(TextDecoration.None)
    }
}

open class DrawStyleSpec(@JvmField val style: DrawStyle)
object FillStyle : DrawStyleSpec(Fill)

/** Brush. */
class BrushRef(@JvmField val brush: Brush)

/** TextForegroundStyle. */
interface ForegroundStyle {
    fun brush(): BrushRef?
    fun alpha(): Float
    fun color(): Long
}

/** TextForegroundStyle of a colour. */
class ColorForeground(private val color: Long) : ForegroundStyle {
    override fun brush(): BrushRef? = null
    override fun alpha() = androidx.compose.ui.graphics.Color(color.toULong()).alpha
    override fun color() = color
}

object UnspecifiedForeground : ForegroundStyle {
    override fun brush(): BrushRef? = null
    override fun alpha() = Float.NaN
    override fun color() = ColorValue.UNSPECIFIED
}

/** LegacyTextFieldState as the key input and the keyboard lambda read it. */
open class InputFieldState : GK0() {
    @JvmField var keyboardController: KeyboardController? = null
    @JvmField var onImeAction: Function1<Any?, Any?> = {}
    fun hasFocus() = b()
}

/** LegacyTextFieldState as CoreTextField's draw reads it: the layout proxy and the selection's paint. */
class Focus : InputFieldState() {
    @JvmField val highlightPaint = FrameworkPaint()
    fun layoutProxy() = layoutResult as LayoutProxy?
}

/** TextLayoutResultProxy: the layout and how many lines the field shows. */
class LayoutProxy(@JvmField val layoutResult: LayoutEntry, @JvmField val visibleLines: Int) :
    jL0(layoutResult.paragraphs!!.intrinsics.annotatedText.text.length, layoutResult.paragraphs!!.lineHeight, { layoutResult.paragraphs!!.cursorRect(it) })

/** FocusRequester: requestFocus focuses the fields it was attached to. */
class FocusTarget {
    @JvmField val targets = ArrayList<GK0>()

    fun requestFocus() {
        check(targets.isNotEmpty()) { "FocusRequester is not initialized." }
        // Every attached target is marked focused at once and none is cleared; Compose's
        // FocusRequester moves focus to one node and takes it from the node that had it.
        targets.forEach { it.f.value = true }
    }
}

/** SoftwareKeyboardController. */
interface KeyboardController

class DelegatingKeyboardController(@JvmField val inputService: InputService) : KeyboardController

/** TextInputService: the current session and the platform service. */
class InputService(@JvmField val platformService: PlatformInputService) {
    @JvmField val currentSession = AtomicReference<Any?>()
}

/** TextInputServiceAndroid's commands. */
enum class InputCommand { ShowKeyboard }

/** TextInputServiceAndroid: ShowKeyboard asks the input method to show the soft keyboard for its view. */
class PlatformInputService(view: View) : PlatformTextInput(view) {
    fun sendCommand(command: InputCommand) = when (command) {
        // The keyboard is shown at once; Compose's TextInputServiceAndroid queues such commands
        // and runs them together on a later frame.
        InputCommand.ShowKeyboard -> view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 0)
    }
}
