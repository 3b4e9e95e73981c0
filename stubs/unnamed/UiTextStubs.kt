// Stand-in: Compose ui-text's AnnotatedString and its Builder, SpanStyle, FontWeight and
// TextDecoration under R8 names (Y6, W6, vE0, uL, CJ0), as the decompiled texts build them: the
// text with its styled ranges. Nothing is measured or drawn here.
@file:Suppress("ClassName")

package unnamed

/** TextDecoration (its mask: 1 underline, 2 line-through). */
class CJ0(@JvmField val mask: Int) {
    companion object {
        @JvmField val d = CJ0(2)
    }
}

/** FontWeight (B Normal, E Bold). */
class uL(@JvmField val weight: Int) {
    override fun equals(other: Any?) = other is uL && other.weight == weight
    override fun hashCode() = weight

    companion object {
        @JvmField val B = uL(400)
        @JvmField val E = uL(700)
    }
}

/** FontStyle and FontSynthesis boxes; FontFamily. */
class sL(@JvmField val a: Int)
class tL(@JvmField val a: Int)
interface VK

/** SpanStyle: colour, weight (c), style (d), synthesis (e), family (f), decoration. */
data class vE0(
    @JvmField val color: Long = ColorValue.UNSPECIFIED, @JvmField val c: uL? = null, @JvmField val d: sL? = null,
    @JvmField val e: tL? = null, @JvmField val f: VK? = null, @JvmField val decoration: CJ0? = null,
) {
    companion object {
        /** copy$default(color, textDecoration): [mask] bit 0 and bit 12 set leave them as they were. */
        @JvmStatic fun a(style: vE0, color: Long, decoration: CJ0?, mask: Int) = style.copy(
            color = if (mask and 1 != 0) style.color else color,
            decoration = if (mask and 4096 != 0) style.decoration else decoration,
        )
    }
}

/** AnnotatedString: the text and its styled ranges. */
class Y6(@JvmField val text: String, @JvmField val spans: List<Span>) {
    data class Span(val style: vE0, val start: Int, val end: Int)
    override fun toString() = text
}

/** AnnotatedString.Builder: f pushes a style and gives its index, d pops back to it, c appends, g builds. */
class W6 {
    @JvmField val w = StringBuilder()
    private val open = ArrayList<Pair<vE0, Int>>()
    private val spans = ArrayList<Y6.Span>()

    fun f(style: vE0): Int {
        open.add(style to w.length)
        return open.size - 1
    }

    fun c(text: String) {
        w.append(text)
    }

    fun d(index: Int) {
        // Unlike Compose's pop(index), which requires an index below the number of open styles and
        // throws otherwise, an index at or above it does nothing here; spans are also listed in
        // pop order, innermost first, not push order.
        while (open.size > index) open.removeAt(open.size - 1).let { spans.add(Y6.Span(it.first, it.second, w.length)) }
    }

    /**
     * Styles still open when the text is built are left out here, where Compose's builder closes
     * them at the end of the text.
     */
    fun g() = Y6(w.toString(), spans.toList())
}
