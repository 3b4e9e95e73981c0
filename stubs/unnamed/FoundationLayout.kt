// Stand-in: Compose foundation-layout and material3 internals under R8 and invented names, for the
// stand-in runtime (stubs/unnamed/ComposeRuntime.kt): RowScope, the column measure policy and
// arrangement, composableLambda, CompositionLocal `provides`, LocalContentColor, Typography and
// fromToken, ProvideContentColorTextStyle, SkippableUpdater, and AlertDialogContent's padding,
// tokens and inner boxes (icon, title, text).
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** RowScope. */
interface RowScopeMarker {
    fun weight(modifier: Modifier2, weight: Float, fill: Boolean): Modifier2
    fun alignVertical(modifier: Modifier2, alignment: Alignment.Vertical): Modifier2
}

/** columnMeasurePolicy: no layout runs here, so the policy keeps what it was made from. */
object Cl {
    /**
     * Ignores composer and remembers nothing, where the real columnMeasurePolicy returns its
     * shared default policy for Arrangement.Top with Alignment.Start and otherwise remembers one
     * keyed on both.
     */
    @JvmStatic fun a(verticalArrangement: Any?, horizontalAlignment: Any?, composer: Any?) = D60("Column", verticalArrangement, horizontalAlignment)
}

object D8 {
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    /** Arrangement.End, Arrangement.SpaceBetween, Arrangement.spacedBy(space). */
    @JvmField val b: x8 = HorizontalArrangement(Arrangement.End)
    @JvmField val f: w8 = HorizontalArrangement(Arrangement.SpaceBetween)
    @JvmStatic fun g(space: Float): y8 = SpacedArrangement(Arrangement.spacedBy(space.dp))
}

/** Arrangement.Horizontal and Arrangement.HorizontalOrVertical under R8 names; each hands on to the real one. */
interface x8 : Arrangement.Horizontal
interface w8 : x8
interface y8 : Arrangement.HorizontalOrVertical, x8 {
    override val spacing get() = 0.dp
}
class HorizontalArrangement(real: Arrangement.Horizontal) : w8, Arrangement.Horizontal by real
open class SpacedArrangement(private val real: Arrangement.HorizontalOrVertical) : y8, Arrangement.HorizontalOrVertical by real {
    override val spacing get() = real.spacing
}

/** rowMeasurePolicy. */
object mu0 {
    @JvmStatic fun a(horizontalArrangement: Any?, verticalAlignment: Any?, composer: Any?) = D60("Row", horizontalArrangement, verticalAlignment)
}

/** ComposeUiNode.Companion. */
object Qn {
    @JvmField val d = Pn
}

/** SkippableUpdater(composer). */
class sC0(@JvmField val a: co)

/** CompositionLocal. */
interface QF0 : StandInLocal

/** A CompositionLocal; b is `provides`. */
class ProvidableLocal(private val default: () -> Any?) : QF0 {
    override fun defaultValue() = default()
    fun b(value: Any?) = ProvidedLocal(this, value)
}
class ProvidedLocal(@JvmField val local: ProvidableLocal, @JvmField val value: Any?)

/** LocalContentColor (default black). */
object zp {
    @JvmField val a = ProvidableLocal { fl(Color.Black.value.toLong()) }
}

/** composableLambda(composer, key, tracked = true, block): kept in a group keyed [key], its block updated. */
object l21 {
    @JvmStatic fun t(composer: Any?, key: Int, block: Any?): Gm {
        val c = composer as co
        c.startReplaceableGroup(key)
        var lambda = c.rememberedValue()
        // tracked is always true here, where the real composableLambda takes it as an argument.
        if (lambda === h2.P) lambda = Gm(key, true, block).also { c.updateRememberedValue(it) } else (lambda as Gm).block = block
        c.endGroup(false)
        return lambda as Gm
    }
}

/** Material3 Typography: its 15 styles in declaration order (display, headline, title, body, label; large to small). */
class vO0 {
    /**
     * All 15 styles are the same default-constructed uL0 here, where material3's Typography gives
     * each its own size, line height and weight.
     */
    @JvmField val styles = List(15) { uL0() }
    @JvmField val g = styles[6]
    @JvmField val h = styles[7]
    @JvmField val k = styles[10]
    @JvmField val f = styles[5]
    @JvmField val i = styles[8]
    @JvmField val j = styles[9]
}

object wO0 {
    /** LocalTypography. */
    @JvmField val a = ProvidableLocal { vO0() }

    /** fromToken: the R8-unboxed TypographyKeyTokens (ordinal + 1: BodyLarge..Small, Display, Headline, Label, Title). */
    @JvmStatic fun a(typography: vO0, token: Int): uL0 = typography.styles[intArrayOf(9, 10, 11, 0, 1, 2, 3, 4, 5, 12, 13, 14, 6, 7, 8)[token - 1]]
}

/** DialogTokens: icon size, HeadlineFont (HeadlineSmall), SupportingTextFont (BodyMedium). */
object sz {
    @JvmField val a = 24f
    @JvmField val d = 9
    @JvmField val f = 2
}

/** AlertDialog's DialogPadding. */
object g2 {
    @JvmField val c = PaddingValues(24.dp)
}

object uO0 {
    private val localTextStyle = ProvidableLocal { uL0() }

    /** coil's AsyncImage(model, contentDescription, modifier, placeholder, error, onSuccess, contentScale, ...): a node
     * of [modifier]; no image is fetched on the stand-in runtime. */
    @JvmStatic fun j(
        model: Any?, contentDescription: String?, modifier: Any?, placeholder: Ai0?, error: Ai0?, onSuccess: Function1<Any?, Any?>?, contentScale: Any?,
        thumbnail: Ui0?, colorFilter: Any?, filterQuality: Int, composer: co, changed: Int, changed1: Int,
    ) = emitNode(composer, modifier)

    /** The section list (app): the items in a column of [modifier], each through [itemContent] (item, selected). */
    @JvmStatic fun B(items: List<*>, selected: Any?, modifier: Any?, arrangement: Any?, state: Any?, itemContent: Function4<Any?, Any?, Any?, Any?, Any?>, composer: Vn, changed: Int, default: Int) =
        emitNode(composer, modifier) { for (item in items) itemContent.invoke(item, item == selected, composer, 0) }

    /** ProvideContentColorTextStyle(contentColor, textStyle, content). */
    @JvmStatic fun D(contentColor: Long, textStyle: uL0, content: Function2<Any?, Any?, Any?>, composer: co, changed: Int) {
        composer.startProvider(zp.a, fl(contentColor))
        // textStyle is provided as given, not merged into the current LocalTextStyle as material3
        // does, and it goes to a local private to uO0, so only code in this object can read it.
        composer.startProvider(localTextStyle, textStyle)
        content(composer, (changed shr 6) and 14)
        composer.endProvider()
        composer.endProvider()
    }
}

/** A Box node with [modifier] and content [alignment] around [content], as the layouts emit it. */
internal fun emitBox(c: co, modifier: Modifier, alignment: Any?, content: () -> Unit) {
    c.startReplaceableGroup(733328855)
    val policy = ie.c(alignment, false, c)
    c.startReplaceableGroup(-1323940314)
    val hash = c.compoundKeyHash
    val locals = c.currentLocals()
    c.startReusableNode()
    if (c.inserting) c.createNode(Pn.b) else c.useNode()
    aV.B0(c, policy, Pn.e)
    aV.B0(c, locals, Pn.d)
    if (c.inserting || c.rememberedValue() != hash) I6.s(hash, c, hash, Pn.f)
    I6.r(0, androidx.compose.ui.layout.a.i(modifier), sC0(c), c, 2058660585)
    content()
    I6.v(c, false, true, false, false)
}

/** AlertDialogContent's icon box (kind 0: padded, centred) and text box (kind 1: weight 1 unfilled, padded, start). */
class a2(private val slot: Function2<Any?, Any?, Any?>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val base = if (kind == 0) f80.b else El.a.weight(f80.b, 1f, false)
        val padded = androidx.compose.foundation.layout.a.p(base, PaddingValues(bottom = if (kind == 0) 16.dp else 24.dp))
        emitBox(composer as co, El.a.b(padded, if (kind == 0) Alignment.CenterHorizontally else Alignment.Start), h2.w) { slot(composer, 0) }
        return Unit
    }
}

/** AlertDialogContent's title box: padded, centred under an icon, else at the start. */
class pZ(private val column: El, private val icon: Function2<Any?, Any?, Any?>?, private val title: Function2<Any?, Any?, Any?>, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val padded = androidx.compose.foundation.layout.a.p(f80.b, PaddingValues(bottom = 16.dp))
        emitBox(composer as co, column.b(padded, if (icon == null) Alignment.Start else Alignment.CenterHorizontally), h2.w) { title(composer, 0) }
        return Unit
    }
}
