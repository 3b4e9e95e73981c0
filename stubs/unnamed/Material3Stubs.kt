// Stand-in: Compose material3 composables and values under R8 and invented names (Text, Card,
// OutlinedButton, CircularProgressIndicator, TextFieldColors, TextAlign, FontWeight, ...), as
// recording stand-ins on the stand-in runtime (stubs/unnamed/ComposeRuntime.kt): a text records
// its text, a button its click action, content lambdas are run. No layout, no drawing.
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.ui.Modifier

/** A node with [modifier] (its Recorded elements go with it) around [content]. */
internal fun emitNode(composer: Any?, modifier: Any?, content: () -> Unit = {}) {
    val c = composer as co
    c.startNode()
    c.createNode(Pn.b)
    (modifier as? Modifier)?.let { c.recordModifier(it) }
    content()
    c.endGroup(true)
}

/** A Text node: records [text]. */
internal fun emitText(composer: Any?, text: String, modifier: Any?) = emitNode(composer, modifier) { (composer as co).record(text, null) }

/** RowScope (OutlinedButton's and Row's content receiver). */
interface nu0
object RowScopeImpl : nu0

/** material3 Text. */
object dL0 {
    @JvmStatic fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = emitText(composer, text, modifier)

    /** Text(AnnotatedString, ...). */
    @JvmStatic fun c(
        text: Y6, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int,
        changed1: Int, default: Int,
    ) = emitText(composer, text.text, modifier)
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap): a node that shows no text. */
object qn0 {
    @JvmStatic fun a(modifier: Any?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Any?, changed: Int, default: Int) =
        emitNode(composer, modifier)
}

/** TextAlign (5 = Start, 3 = Center). */
class sJ0(@JvmField val a: Int)

/** TextFieldColors: the label colours when focused (x), unfocused (y), disabled (z) and in error (A). */
class NJ0(@JvmField val x: Long, @JvmField val y: Long, @JvmField val z: Long, @JvmField val A: Long)

/** TextField's InputPhase. */
enum class ZT { Focused, UnfocusedEmpty, UnfocusedNotEmpty }
