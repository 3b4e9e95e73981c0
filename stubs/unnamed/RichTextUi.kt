// Stand-in: the rich-text editor's state and its read-only RichText composable under R8 names (ut0,
// its Saver ut0.r, its initial-value lambda xt0.w, NW0.a): the state keeps the HTML it was given and
// its plain text; RichText shows that text.
@file:Suppress("ClassName")

package unnamed

import androidx.core.text.HtmlCompat
import androidx.compose.runtime.mutableStateOf

/** RichTextState. */
class ut0 {
    private val html = mutableStateOf("")
    val text: String get() = HtmlCompat.fromHtml(html.value, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

    fun setHtml(value: String) {
        html.value = value
    }

    fun toHtml() = html.value

    companion object {
        /** RichTextState.Saver: the HTML. */
        @JvmField val r = zv0({ _, state -> (state as ut0).toHtml() }, { saved -> ut0().also { it.setHtml(saved as String) } })
    }
}

object xt0 {
    /** rememberRichTextState's initial value. */
    @JvmField val w: Function0<Any?> = object : Function0<Any?> {
        override fun invoke(): Any? = ut0()
    }
}

/**
 * The styling arguments (color, font, spacing, decoration, alignment, line height, overflow,
 * wrapping, line limit, onTextLayout and style) are ignored in this stub; the editor's RichText
 * applies them to the text it shows.
 */
object NW0 {
    /** RichText(state, modifier, color, ...): a Text of the state's plain text. */
    @JvmStatic fun a(
        state: ut0, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Int, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, onTextLayout: Any?,
        imageLoader: Any?, style: Any?, composer: co, changed: Int, changed1: Int, default: Int,
    ) = emitText(composer, state.text, modifier)
}
