// Stand-in: Compose ui, foundation, animation and material3 internals that LambdaDispatch's library
// kinds run on, under invented names. Placement (kinds 5-8): Placeable.PlacementScope (PlacementContext)
// and Placeable (PlacedItem), IntOffset (Offset2), OffsetPxNode, OffsetNode, PaddingValuesNode
// (PixelOffsetNode, DpOffsetNode, ShapeWrap) and RowColumnMeasurePolicy's placeHelper (Effect, Data).
// EnterExit (kinds 2, 3): GraphicsLayerScope (LayerScope), TransformOrigin, EnterExitState,
// EnterTransition / ExitTransition. Scrolling and launches (kinds 4, 9, 14, 15, 21): ContentInViewNode,
// the animation's Job, launch (Tasks), LazyLayoutItemProvider and LazyLayoutSemanticState, material3's
// SheetState and TopAppBarState, AnimationScope, and the suspend blocks launched. Drag and drop (kinds
// 17, 18): DragAndDropNode, DragAndDropEvent, the owner's DragAndDropManager, TraverseDescendantsAction.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.view.DragEvent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/** Placeable.PlacementScope of a parent [width] wide laid out in [direction]; the statics are R8's outlined calls. */
open class PlacementContext(private val width: Int, private val direction: LayoutDirection) : Placeable.PlacementScope() {
    override val parentWidth get() = width
    override val parentLayoutDirection get() = direction

    companion object {
        @JvmStatic fun place(scope: PlacementContext, item: PlacedItem, x: Int, y: Int) = with(scope) { item.place(x, y) }
        @JvmStatic fun placeRelative(scope: PlacementContext, item: PlacedItem, x: Int, y: Int) = with(scope) { item.placeRelative(x, y) }
        @JvmStatic fun placeRelativeWithLayer(scope: PlacementContext, item: PlacedItem, x: Int, y: Int) = with(scope) { item.placeRelativeWithLayer(x, y) }

        /** placeWithLayer$default: a null layer block is the default (empty) one. */
        @JvmStatic fun placeWithLayer(scope: PlacementContext, item: PlacedItem, x: Int, y: Int, layerBlock: (GraphicsLayerScope.() -> Unit)?, mask: Int) =
            with(scope) { item.placeWithLayer(x, y, layerBlock = layerBlock ?: {}) }
    }
}

/** A Placeable of a measured size; placeAt keeps where its parent put it and whether with a layer. */
class PlacedItem(width: Int, height: Int) : Placeable() {
    var position: IntOffset? = null
    var withLayer = false

    init {
        measuredSize = IntSize(width, height)
    }

    override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        this.position = position
        withLayer = layerBlock != null
    }
}

/** A boxed IntOffset: x in the high 32 bits, y in the low. */
class Offset2(@JvmField val packedValue: Long)

/** OffsetPxNode: offset gives a boxed IntOffset for a Density. */
class PixelOffsetNode(@JvmField val offset: Function1<Any?, Any?>, @JvmField val rtlAware: Boolean)

/** OffsetNode: x and y in dp. */
class DpOffsetNode(@JvmField val offsetX: Float, @JvmField val offsetY: Float, @JvmField val rtlAware: Boolean)

/** PaddingValuesNode: its padding answers in dp. */
class ShapeWrap(values: PaddingValues) {
    @JvmField val padding = Padding(values)

    class Padding(private val values: PaddingValues) {
        fun leftPadding(direction: LayoutDirection) = values.calculateLeftPadding(direction).value
        fun topPadding() = values.calculateTopPadding().value
    }
}

/** RowColumnMeasurePolicy (its placeHelper) over the measured children, start-aligned on the cross axis. */
class Effect(private val horizontal: Boolean, private val placeables: List<PlacedItem>) {
    fun placeItems(scope: PlacementContext, data: Data, crossAxisOffset: Int, direction: LayoutDirection) {
        placeables.forEachIndexed { i, item ->
            val mainAxis = data.mainAxisPositions[i]
            if (horizontal) {
                PlacementContext.place(scope, item, mainAxis, crossAxisOffset)
            } else {
                val start = if (direction == LayoutDirection.Rtl) data.crossAxisSize - item.width else 0
                PlacementContext.place(scope, item, start + crossAxisOffset, mainAxis)
            }
        }
    }
}

/** RowColumnMeasureHelperResult: the children's main-axis positions and the cross-axis size. */
class Data(@JvmField val mainAxisPositions: IntArray, @JvmField val crossAxisSize: Int)

/** GraphicsLayerScope; NN (the interface ReusableGraphicsLayerScope implements) is one. */
interface LayerScope

/** A boxed TransformOrigin: pivot fractions x and y as float bits, x high; DEFAULT is Center. */
class TransformOriginValue(@JvmField val packedValue: Long) {
    companion object {
        @JvmField val DEFAULT = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** EnterExitState. */
enum class TransitionPhase { PreEnter, Visible, PostExit }

/** EnterTransition / ExitTransition: their TransitionData (the scale part, if any). */
class EnterSpec(@JvmField val data: TransitionData)
class ExitSpec(@JvmField val data: TransitionData)
class TransitionData(@JvmField val scale: ScaleSpec?)

/** ContentInViewNode's reverseDirection. */
class ScrollSettings(@JvmField val reverseDirection: Boolean)

/** The running scroll animation's Job. */
class ScrollJobHandle(@JvmField val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}

interface TaskScope : CoroutineScope
interface TaskContext : CoroutineContext

/** launch$default (jQ0.I), whose Job takes a completion handler. */
object Tasks {
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        TaskJob(jQ0.I(scope, context, start, block, mask))
}

class TaskJob(@JvmField val job: Job) {
    fun onCompletion(handler: (Throwable?) -> Unit): DisposableHandle = job.invokeOnCompletion(handler)
}

/** material3 SheetState as ModalBottomSheet's settleToDismiss uses it. */
interface Tracker {
    val isVisible: Boolean
    suspend fun settle(velocity: Float)
}

/** settleToDismiss: settles the sheet at [velocity]... */
class TrackAction(private val sheet: Tracker, private val velocity: Float, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheet.settle(velocity)
}

/** ...then, if it ended hidden, dismisses it. */
class TrackJob(private val sheet: Tracker, private val onDismissRequest: Function0<Any?>, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!sheet.isVisible) onDismissRequest.invoke()
    }
}

/** LazyLayoutItemProvider's item count. */
fun interface LazyInfo {
    fun itemCount(): Int
}

/** LazyLayoutSemanticState. */
fun interface Scroller {
    suspend fun scrollToItem(index: Int)
}

/** The semantics scrollToIndex action's launch: scrolls the lazy layout to [index]. */
class ScrollJob(private val state: Scroller, private val index: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = state.scrollToItem(index)
}

/** A global snapshot write observer's launch: clears the pending flag and sends the apply notifications once. */
class SingleLaunchJob(private val pending: FlagState, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pending.element = false
        Snapshot.sendApplyNotifications()
    }
}

/** AnimationScope as an animateDecay frame reads it: the value, the animation's velocity converter, the velocity. */
class AnimationScope(@JvmField val valueState: State<Any?>, @JvmField val animation: Animation, @JvmField val velocity: Any?) {
    var isRunning = true

    /** TypeConverter.convertFromVector of the velocity vector. */
    class Animation(@JvmField val convertVelocity: Function1<Any?, Any?>)

    /**
     * This only clears isRunning. The real AnimationScope.cancelAnimation also runs the
     * animation's cancel callback, which ends the frame loop that drives it.
     */
    fun cancelAnimation() {
        isRunning = false
    }
}

/** TopAppBarState's heightOffset: scrollTo keeps it between heightOffsetLimit and 0. */
class ScrollPosition(@JvmField val heightOffsetLimit: Float) {
    @JvmField val position = Position()

    class Position {
        @JvmField var value = 0f
        fun current() = value
    }

    fun scrollTo(offset: Float) {
        position.value = offset.coerceIn(heightOffsetLimit, 0f)
    }
}

interface TraversableNode

/** DragAndDropNode: answers whether it accepts a drop, and covers [bounds] in root coordinates. */
open class DropTargetNode(@JvmField val owner: LayoutOwner, @JvmField val bounds: Rect, private val accepts: (DropEvent) -> Boolean) : TraversableNode {
    fun acceptsDrop(event: DropEvent) = accepts(event)
}

class DragAndDropNode(owner: LayoutOwner, bounds: Rect, accepts: (DropEvent) -> Boolean) : DropTargetNode(owner, bounds, accepts)

/** DragAndDropEvent over the platform DragEvent. */
class DropEvent(@JvmField val event: DragEvent)

/** DragAndDropManager: the nodes that accepted the running drag. */
class DropManager {
    @JvmField val interestedTargets: MutableSet<Any?> = LinkedHashSet()
}

/** The node Owner, as far as drag and drop goes. */
class LayoutOwner(val dragAndDropManager: DropManager)

object Nodes {
    @JvmStatic fun requireOwner(node: DropTargetNode): Any = node.owner
}

object HitTests {
    @JvmStatic fun offsetOf(x: Float, y: Float) = Offset(x, y).packedValue
    @JvmStatic fun containsPoint(node: DragAndDropNode, position: Long) = node.bounds.contains(Offset(position))
}

/** TraversableNode.Companion.TraverseDescendantsAction's values. */
object TraversalAction {
    @JvmField val ContinueTraversal = TraverseDescendantsAction.ContinueTraversal
    @JvmField val CancelTraversal = TraverseDescendantsAction.CancelTraversal
}

/** An item of a lazy grid: its key and content type, its content, and how the grid composes it. */
class LazyEntry(@JvmField val key: Any?, @JvmField val contentType: Any?, @JvmField val content: Any, @JvmField val show: (co) -> Unit)

/** LazyStaggeredGridScope: the items the content adds, in order; compose is the grid's composing of them all. */
class GridScope {
    @JvmField val entries = ArrayList<LazyEntry>()

    /**
     * Every entry is composed, one group per index in order, whereas a real lazy staggered grid
     * composes only the items in view.
     */
    fun compose(composer: co) = entries.forEachIndexed { i, entry ->
        composer.startGroup(i)
        entry.show(composer)
        composer.endGroup(false)
    }

    companion object {
        @JvmStatic fun item(scope: GridScope, content: Function3<Any?, Any?, Any?, Any?>) {
            scope.entries.add(LazyEntry(null, null, content) { content(ItemScope, it, 0) })
        }

        /** items$default: [count] items; null key / contentType functions give none. */
        @JvmStatic fun items(scope: GridScope, count: Int, key: KeyFunction?, contentType: KeyFunction?, content: Function4<Any?, Any?, Any?, Any?, Any?>, mask: Int) {
            // The key and contentType functions are called for every index as the items are added.
            // The real LazyStaggeredGridScope keeps the functions and calls them only when the
            // grid needs that index.
            for (i in 0 until count) scope.entries.add(LazyEntry(key?.invoke(i), contentType?.invoke(i), content) { content(ItemScope, i, it, 0) })
        }
    }
}
