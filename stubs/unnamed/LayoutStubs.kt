// Stand-in: Compose ui's layout protocol under R8 names (MeasureScope F60, Measurable A60, Placeable
// Hk0, MeasureResult E60, Constraints pp, the placement blocks q6 / w6, the layer block cq), and the
// Scaffold body's modifier pieces (PaddingValues rg0, M5, Z20, WF, KT0.a). The stand-in runtime runs
// no layout; these keep what a measure block is given and what it places.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

interface F60 {
    /** layout(width, height, alignmentLines, placementBlock). */
    fun y0(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Function1<Any?, Any?>): E60
    /** isLookingAhead. */
    fun r(): Boolean
}

interface A60 {
    /** measure(constraints). */
    fun d(constraints: Long): Hk0
}

open class Hk0(@JvmField val w: Int, @JvmField val x: Int)
interface E60

/** Where a placement block puts a placeable (with its layer block, if any). */
interface PlacementTarget {
    fun place(placeable: Hk0, x: Int, y: Int, layer: cq?)
}

/** The graphics-layer block of placeWithLayer. */
interface cq

/** placeWithLayer(placeable, 0, 0, layer) and place(placeable, 0, 0). */
class q6(private val placeable: Hk0, private val kind: Int, private val layer: cq?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as PlacementTarget).place(placeable, 0, 0, layer)
}
class w6(private val placeable: Hk0, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (p1 as PlacementTarget).place(placeable, 0, 0, null)
}

/** kotlin.collections.EmptyMap. */
class qE private constructor() : Map<Any?, Any?> by emptyMap() {
    companion object {
        @JvmField val w = qE()
    }
}

/** Constraints packed as four 16-bit bounds: minWidth, maxWidth, minHeight, maxHeight (low to high). */
class pp(@JvmField val a: Long) {
    companion object {
        /**
         * Unlike Compose's Constraints, bounds are not masked and there is no Infinity encoding,
         * so a bound over 65535 spills into the next field. For example, of(0, Int.MAX_VALUE, 0,
         * 0) reads back h = 65535 and i = 32767.
         */
        @JvmStatic fun of(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
            minWidth.toLong() or (maxWidth.toLong() shl 16) or (minHeight.toLong() shl 32) or (maxHeight.toLong() shl 48)
        private fun part(value: Long, index: Int) = ((value shr (16 * index)) and 0xFFFF).toInt()
        @JvmStatic fun j(value: Long) = part(value, 0)
        @JvmStatic fun h(value: Long) = part(value, 1)
        @JvmStatic fun i(value: Long) = part(value, 2)
        @JvmStatic fun g(value: Long) = part(value, 3)

        /** copy$default(minWidth, maxWidth, minHeight, maxHeight): [mask] bits 1, 2, 4, 8 keep the old bound. */
        @JvmStatic fun a(value: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int) = of(
            if (mask and 1 != 0) j(value) else minWidth, if (mask and 2 != 0) h(value) else maxWidth,
            if (mask and 4 != 0) i(value) else minHeight, if (mask and 8 != 0) g(value) else maxHeight,
        )
    }
}

/** Transition.Segment and FiniteAnimationSpec, passed along. */
interface cN0
interface BH

/** PaddingValues. */
interface rg0 : PaddingValues

/** The Scaffold body's remembered scroll connection and window-insets state; WF joins them into one modifier element. */
class M5
class Z20
class WF(@JvmField val connection: M5, @JvmField val insets: Z20) : Modifier.Element

object U90 {
    @JvmStatic fun a(composer: Any?): Z20 {
        val c = composer as co
        var value = c.rememberedValue()
        if (value === h2.P) value = Z20().also { c.updateRememberedValue(it) }
        return value as Z20
    }
}

object KT0 {
    @JvmStatic fun a(modifier: Modifier, element: WF): i80 = modifier.then(element) as i80
}

/** Modifier.layout(measure): the element keeps the measure block (F60, A60, pp) -> E60. */
class MeasureElement(@JvmField val measure: Function3<Any?, Any?, Any?, Any?>) : Modifier.Element

/** Unidentified merged lambdas that ComposeLambda's tags 11 and up build and hand back; they keep their captures. */
interface Jx0
interface af
interface O90
class nd0(@JvmField val a: Any?, @JvmField val b: af, @JvmField val c: Jx0, kind: Int) : Lambda<Any?>(2)
class or(@JvmField val a: O90, kind: Int, @JvmField val b: Any?) : Lambda<Any?>(2)

/** MeasurePolicy under its invented names. */
open class LayoutPolicy(vararg params: Any?) : D60(*params)

object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: co) = LayoutPolicy("Column", arrangement, alignment)
}

/** ComposeUiNode's constructor and setters under invented names. */
interface NodeFactory : Function0<Any?>
interface NodeSetter : Function2<Any?, Any?, Any?>
private class Setter(real: Function2<Any?, Any?, Any?>) : NodeSetter, Function2<Any?, Any?, Any?> by real

object UiNode {
    @JvmField val COMPANION = Pn
}

object UiNodeSetters {
    @JvmField val CONSTRUCTOR: NodeFactory = object : NodeFactory, Function0<Any?> by Pn.b {}
    @JvmField val SET_MEASURE_POLICY: NodeSetter = Setter(Pn.e)
    @JvmField val SET_LOCAL_MAP: NodeSetter = Setter(Pn.d)
    @JvmField val SET_KEY_HASH: NodeSetter = Setter(Pn.f)
}

/** SkippableUpdater; set is Updater.set. */
class NodeUpdater(@JvmField val composer: co) {
    companion object {
        @JvmStatic fun set(composer: co, value: Any?, setter: NodeSetter) = aV.B0(composer, value, setter)
    }
}
class UpdaterScope(@JvmField val composer: co)

object LayoutHelpers {
    @JvmStatic fun updateKeyHash(hash: Int, composer: co, value: Int, setter: NodeSetter) = I6.s(hash, composer, value, setter)
    @JvmStatic fun applyMaterializer(changed: Int, materializer: Function3<Any?, Any?, Any?, Any?>, updater: Any?, composer: co, key: Int) = I6.r(changed, materializer, updater, composer, key)
    @JvmStatic fun endNodeGroups(composer: co, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = I6.v(composer, first, second, third, fourth)
}

object Arrangements {
    /** Arrangement.spacedBy(space). */
    @JvmStatic fun spacedBy(space: Float) = Spacing(space, true, null)
}

/** A modifier element that keeps a block (drawBehind, a modifier callback, window insets, pull-to-refresh). */
class BlockElement(@JvmField val kind: String, @JvmField val block: Any?) : Modifier.Element

object ModifierCallbacks {
    @JvmStatic fun withCallback(modifier: Modifier, callback: Function1<*, *>): i80 = modifier.then(BlockElement("callback", callback)) as i80
}

object InsetModifiers {
    @JvmStatic fun apply(modifier: Modifier, insets: InsetLambda): i80 = modifier.then(BlockElement("insets", insets)) as i80
}

/** The window insets a screen pads by (its horizontal padding in dp). */
class InsetLambda(@JvmField val horizontal: Int)

/** PullRefreshState: whether it is refreshing and what a pull runs. */
class RefreshState(@JvmField val refreshing: Boolean, @JvmField val onRefresh: Function0<*>)

/**
 * Unlike Modifier.pullRefresh, the element only holds the state: nothing in it detects a pull or
 * calls onRefresh.
 */
object RefreshModifiers {
    /** Modifier.pullRefresh(state): a pull runs the state's refresh. */
    @JvmStatic fun pullRefresh(modifier: Modifier, state: RefreshState): i80 = modifier.then(BlockElement("pullRefresh", state)) as i80
}

/** MeasurePolicy under another name (Box, Column, Row, FlowRow policies). */
open class MeasurePolicyValue(vararg params: Any?) : LayoutPolicy(*params)
open class MeasurePolicy(vararg params: Any?) : MeasurePolicyValue(*params)
class FlowPolicy(vararg params: Any?) : MeasurePolicy(*params)

object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Any?, propagateMinConstraints: Boolean, composer: co) = MeasurePolicy("Box", alignment, propagateMinConstraints)
}
object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: co) = MeasurePolicy("Column", arrangement, alignment)
}
object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: co) = MeasurePolicy("Column", arrangement, alignment)
}
object RowLayout {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: Any?, composer: co) = MeasurePolicy("Row", arrangement, alignment)
}
object FlowLayout {
    @JvmStatic fun measurePolicy(horizontal: Spacing, vertical: Spacing, composer: co) = FlowPolicy("FlowRow", horizontal, vertical)
}

/** Arrangement.spacedBy(space) (with its alignment of a line's items, if any). */
class Spacing(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: AlignLambda?) :
    SpacedArrangement(androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp)), VerticalArrangement

/** Arrangement.Vertical, PaddingValues under other names. */
interface VerticalArrangement : androidx.compose.foundation.layout.Arrangement.Vertical
interface InnerPadding : PaddingValues

/** The vertical alignment of a line's items (Alignment.Vertical.align). */
class AlignLambda(@JvmField val alignment: VerticalAlignment, private val kind: Int)

interface KeyHashSetter : NodeSetter
object NodeOps {
    @JvmField val CONSTRUCTOR: NodeFactory = UiNodeSetters.CONSTRUCTOR
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.SET_MEASURE_POLICY
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.SET_LOCAL_MAP
    @JvmField val SET_KEY_HASH: KeyHashSetter = object : KeyHashSetter, Function2<Any?, Any?, Any?> by Pn.f {}
}

object ComposerSteps {
    @JvmStatic fun updateKeyHash(hash: Int, composer: co, value: Int, setter: NodeSetter) = I6.s(hash, composer, value, setter)
    @JvmStatic fun startContent(updater: Any?, materializer: Function3<Any?, Any?, Any?, Any?>, composer: co, changed: Int, key: Int) = I6.r(changed, materializer, updater, composer, key)
    @JvmStatic fun endContent(composer: co, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) = I6.v(composer, first, second, third, fourth)
}

object Alignments {
    @JvmField val DEFAULT_HORIZONTAL: HorizontalAlignment = h2.I
}

object ComposeNode {
    @JvmField val companion = Pn
}

object NodeSetters {
    @JvmField val constructor: NodeFactory = UiNodeSetters.CONSTRUCTOR
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.SET_MEASURE_POLICY
    @JvmField val setLocals: NodeSetter = UiNodeSetters.SET_LOCAL_MAP
    @JvmField val setCompositeKeyHash: NodeSetter = UiNodeSetters.SET_KEY_HASH
}

/** Card's content receiver (ColumnScope). */
interface CardScope {
    companion object {
        /** The Modifier a card's children start from (fillMaxWidth). */
        @JvmStatic fun alignModifier(): i80 = androidx.compose.foundation.layout.d.a
    }
}
class CardColumnScope private constructor() : CardScope {
    companion object {
        @JvmField val INSTANCE = CardColumnScope()
    }
}
object CardScopeImpl : CardScope

/** A gradient colour stop. */
class ColorStop(@JvmField val position: Float, @JvmField val color: ColorValue)

object GradientBrush {
    /** Brush.verticalGradient(colorStops). */
    @JvmStatic fun vertical(stops: Array<ColorStop>) = androidx.compose.ui.graphics.Brush.verticalGradient(
        *stops.map { it.position to androidx.compose.ui.graphics.Color(it.color.value.toULong()) }.toTypedArray(),
    )
}

object CollectionUtils {
    @JvmStatic fun firstOrNull(list: List<*>) = list.firstOrNull()
    @JvmStatic fun toList(set: Set<*>) = set.toList()
}

object IterableUtils {
    @JvmStatic fun sizeOrDefault(items: Iterable<*>, default: Int) = if (items is Collection<*>) items.size else default
}
