// Stand-in: Compose foundation gesture internals under R8 and invented names: the pointer-event
// scope (AwaitPointerEventScope) and its changes, awaitFirstDown / touch slop / drag, boxed Offsets,
// the tap detector's press call, the draggable node's parts (DraggableNode, drag events, pointer-input
// reset), BringIntoViewRequesterImpl's parts, the scrollable state (scrolling flag, MutatorMutex,
// scroll scope, animateScrollBy's total) and AnchoredDraggableState's restartable drag.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation

/** A boxed Offset (x and y floats packed in a long); Zero, add and subtract are Offset's. PackedOffset is one. */
open class TimestampHolder(@JvmField val packedValue: Long) {
    val offset: Offset get() = Offset(packedValue)
    override fun equals(other: Any?) = other is TimestampHolder && other.packedValue == packedValue
    override fun hashCode() = packedValue.hashCode()
    override fun toString() = offset.toString()

    companion object {
        const val Zero = 0L
        const val ZERO = 0L
        @JvmStatic fun add(first: Long, second: Long) = (Offset(first) + Offset(second)).packedValue
        @JvmStatic fun subtract(first: Long, second: Long) = (Offset(first) - Offset(second)).packedValue
    }
}

/** Ref.LongRef, holding a packed Offset or a PointerId. */
class TimestampCell {
    @JvmField var value = 0L
}

/** PointerInputChange: key = id, duration = position, timestamp = previous position, isConsolidation = pressed, flags = type. */
class CacheEntry(
    val key: Long, val duration: Long, val timestamp: Long, val isConsolidation: Boolean, val wasPressed: Boolean, val flags: Int = 1,
) {
    private var consumed = false
    val position get() = duration
    fun isLoading() = consumed
    fun consume() {
        consumed = true
    }
}

/** PointerEvent: its changes. */
class EventFrame(@JvmField val queue: List<CacheEntry>)

/** The pointer-input node as the scope reads it: cap is its current event. */
class PointerNodeState {
    @JvmField var cap = EventFrame(emptyList())
}

/** ViewConfiguration: threshold() is the touch slop. */
class PointerMetrics(private val touchSlop: Float) {
    fun threshold() = touchSlop
}

/** AwaitPointerEventScope: each event sent goes through the passes in order; await(pass) gives the current event at a later pass, else the next one. */
class PendingRequest(private val touchSlop: Float) {
    private val events = Channel<EventFrame>(Channel.UNLIMITED)
    private var pass = PointerEventPass.Final
    @JvmField val settings = PointerNodeState()
    @JvmField var callback: ErrorCallback? = null

    fun metrics() = PointerMetrics(touchSlop)
    fun send(vararg changes: CacheEntry) {
        events.trySend(EventFrame(changes.toList()))
    }

    suspend fun await(level: PointerEventPass): EventFrame {
        if (level <= pass) settings.cap = events.receive()
        pass = level
        return settings.cap
    }
}

object EntryFetcher {
    /** awaitFirstDown(requireUnconsumed = false). */
    suspend fun first(request: PendingRequest): CacheEntry {
        var event: EventFrame
        do event = request.await(PointerEventPass.Main) while (!event.queue.all { it.isConsolidation && !it.wasPressed })
        return event.queue[0]
    }
}

/** A free drag's TouchSlopDetector: distance, and the part of a movement past the slop. */
object SlopDetector {
    fun distanceOf(offset: Long) = Offset(offset).getDistance()
    fun overshoot(slop: Float, total: Long): Long {
        val change = Offset(total)
        return (change - change / change.getDistance() * slop).packedValue
    }
}

object EntryKeys {
    @JvmField val INITIAL_RATE = SlopDetector
    /** mouseToTouchSlopRatio: mouse slop 0.125 dp over the default touch slop 18 dp. */
    const val CONSOLIDATION_SCALE = 0.125f / 18f

    /** PointerEvent.isPointerUp(id). */
    fun isExpired(event: EventFrame, id: Long) = event.queue.firstOrNull { it.key == id }?.isConsolidation != true

    /** drag(pointerId, onDrag): true when the pointer went up, false when the drag was cancelled (consumed or gone). */
    suspend fun sync(request: PendingRequest, id: Long, onDrag: (CacheEntry) -> Unit): Boolean {
        var pointer = id
        while (true) {
            if (isExpired(request.settings.cap, pointer)) return false
            var change: CacheEntry? = null
            while (true) {
                val event = request.await(PointerEventPass.Main)
                change = event.queue.firstOrNull { it.key == pointer } ?: break
                if (Entries.orphaned(change)) {
                    pointer = (event.queue.firstOrNull { it.isConsolidation } ?: break).key
                } else if (change.duration != change.timestamp) break
            }
            if (change == null || change.isLoading()) return false
            if (Entries.orphaned(change)) return true
            onDrag(change)
            pointer = change.key
        }
    }
}

object EntryFlags {
    /** PointerType equality (2 is Mouse). */
    fun isConsolidation(type: Int, other: Int) = type == other
}

object EntryIds {
    fun hasMatchingKey(first: Long, second: Long) = first == second
}

object Entries {
    /** changedToUpIgnoreConsumed. */
    fun orphaned(change: CacheEntry) = change.wasPressed && !change.isConsolidation
}

/** The drag lambda: onDrag(change, change.positionChange()), then consume the change. */
class EntryCallback(private val kind: Int, private val onDrag: (CacheEntry, TimestampHolder) -> Unit) : (CacheEntry) -> Unit {
    override fun invoke(change: CacheEntry) {
        // Unlike PointerInputChange.positionChange(), which gives Offset.Zero for a consumed
        // change, this always passes position minus previous position.
        onDrag(change, TimestampHolder(TimestampHolder.subtract(change.duration, change.timestamp)))
        change.consume()
    }
}

/** PressGestureScope and its implementation; the files pass them along. */
interface InputScope
open class CallbackScope : InputScope

/** The tap detector's launch: onPress is called with the down change's position, as a raw suspend call. */
typealias PointerSnapshot = CacheEntry
typealias CoroutineScopeRef = CoroutineScope
fun interface OffsetCallback {
    fun onOffset(scope: CallbackScope, offset: PackedOffset, continuation: Continuation<Any?>): Any?
}

/** kotlin.ResultKt.throwOnFailure on a raw result. */
object ResultSupport {
    @JvmStatic fun throwOnFailure(result: Any?) = SuspendLambdaFrame.throwOnFailure(result)
}

/** A pointer change as the press lambda reads it: its (packed) position. */
class InputEvent(@JvmField val position: Long)

/** DraggableState, DragScope (NoOpDragScope is ComposeDefaults.defaultOutline), canDrag, onDragStarted/Stopped. */
interface DragState : DraggableState
interface OutlineSpec : DragScope
interface ModifierSet
interface GestureCallback

/** A store the games are filtered by (GameStore). */
interface Store

/** The draggable node's PointerDirectionConfig: Vertical and Horizontal are Vertical/HorizontalPointerDirectionConfig. */
interface PointerDirectionConfig {
    companion object {
        @JvmField val Vertical: PointerDirectionConfig = DirectionConfig(Orientation.Vertical)
        @JvmField val Horizontal: PointerDirectionConfig = DirectionConfig(Orientation.Horizontal)
    }
}
class DirectionConfig(@JvmField val axis: Orientation) : PointerDirectionConfig

/** SuspendingPointerInputModifierNode: resetHandling restarts its pointer-input handler. */
interface MeasureOwner {
    fun resetHandling()
}
class InputHandler : MeasureOwner {
    @JvmField var resets = 0
    /**
     * Only counts calls, where the real node's resetPointerInputHandler cancels its running
     * pointer-input coroutine so the handler starts afresh on the next event.
     */
    override fun resetHandling() {
        resets++
    }
}

/** AbstractDraggableNode (Owner). */
typealias DragNode = Owner

/** The draggable node's drag scope: node is the DraggableNode; dragState is the node's current DragScope. */
interface DragReceiver {
    val node: DraggableNode
}
class OrientedMeasurer(override val node: DraggableNode) : DragReceiver
val DraggableNode.dragState: OutlineSpec get() = outline

/** DragEvent.DragDelta (packed Offset), DragStopped, DragCancelled. */
class DragDelta(@JvmField val delta: Long)
class DragStopEvent
class DragCancelEvent

object OffsetBits {
    fun xOf(packed: Long) = Offset(packed).x
    fun yOf(packed: Long) = Offset(packed).y
}

/** BringIntoViewRequesterImpl's parts: its registered nodes (MutableVector: content, size), the ModifierLocal key of
 * the BringIntoViewParent, and the parent. */
class NodeVector(@JvmField var content: Array<out Any?>) {
    @JvmField var size = 0
}
class ChildKey private constructor() {
    companion object {
        @JvmField val INSTANCE = ChildKey()
    }
}
fun interface ParentResponder {
    suspend fun bringChildIntoView(coordinates: LayoutCoordinates, boundsProvider: () -> Any?)
}
interface LayoutScope : Density {
    /** MeasureScope's parts the placement lambdas read (LambdaDispatch 6-8): the density, dp to px, the layout direction. */
    override val density: Float get() = 1f
    override val fontScale: Float get() = 1f
    fun roundToPx(dp: Float): Int = dp.dp.roundToPx()
    /**
     * Always Ltr here, where a real MeasureScope gives the layout's actual direction, so
     * right-to-left placement never occurs.
     */
    fun getLayoutDirection(): LayoutDirection = LayoutDirection.Ltr
}

/** ScrollScope; the decompiled files read the scroll scope as a CoroutineScope, so it is one (with no context). */
interface CoroutineScope2 : ScrollScope, CoroutineScope {
    fun applyDelta(delta: Float) = scrollBy(delta)
    override val coroutineContext: CoroutineContext get() = EmptyCoroutineContext
}

/** DefaultScrollableState: the scrolling flag, the scroll mutex and the scroll scope, which hands deltas to onDelta.
 * scroll runs the block under the mutex (runSuspendingCall) with the flag set (whileScrolling). */
class DefaultScrollableState(private val onDelta: (Float) -> Float) : ScrollableState {
    val isScrollingState = mutableStateOf(false)
    val scrollMutex = MutatorMutex()
    val scrollScope: CoroutineScope2 = object : CoroutineScope2 {
        override fun scrollBy(pixels: Float) = if (pixels.isNaN()) 0f else onDelta(pixels)
    }

    override val isScrollInProgress get() = isScrollingState.value
    override fun dispatchRawDelta(delta: Float) = onDelta(delta)
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        runSuspendingCall(scrollPriority) { whileScrolling(this@DefaultScrollableState) { (this as ScrollScope).block() } }
}

/** What aV.M fills with the pointer event it awaited (unidentified). */
class F80 {
    @JvmField var event: EventFrame? = null
}

/** AnchoredDraggableState: anchors, the drag target, and restartable (runs a block again whenever its inputs change). */
class AnchoredDraggableState(anchors: AnchorSet, private val settledValue: Any?) {
    private class Finished : CancellationException("anchored drag finished")

    var anchors by mutableStateOf(anchors)
    private var dragTarget by mutableStateOf<Any?>(null)
    /**
     * With no drag target this is always the constructor's settledValue, where the real
     * AnchoredDraggableState derives it from the current offset and anchors, falling back to
     * currentValue while the offset is NaN.
     */
    val targetValue: Any? get() = dragTarget ?: settledValue

    fun updateTarget(value: Any?) {
        dragTarget = value
    }

    fun currentInputs() = AnchoredDragInputs(anchors, targetValue)

    suspend fun restartable(inputs: () -> Any?, block: suspend (Any?) -> Unit) {
        try {
            coroutineScope {
                var previous: Job? = null
                snapshotFlow(inputs).collect { latest ->
                    previous?.apply {
                        cancel(Finished())
                        join()
                    }
                    previous = launch(start = CoroutineStart.UNDISPATCHED) {
                        block(latest)
                        this@coroutineScope.cancel(Finished())
                    }
                }
            }
        } catch (finished: Finished) {
        }
    }
}

/** DraggableAnchors. */
class AnchorSet(anchors: DraggableAnchors<Any>) : DraggableAnchors<Any> by anchors

/** The restartable inputs: (anchors, target). */
data class AnchoredDragInputs(val anchors: Any?, val target: Any?)

/** What holds the anchored-drag scope (the AnchoredDraggableState), and the user block run in that scope. */
class AnchoredDragOwner(@JvmField val anchoredDragScope: Any?)
fun interface AnchoredDragBlock {
    suspend operator fun invoke(scope: Any?, anchors: AnchorSet, target: Any?)
}
