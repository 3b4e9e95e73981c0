// Stand-in: Compose ui internals under R8 and invented names: Density and GraphicsLayerScope (My,
// NN), Shape and ContentScale and Alignment markers, TransformOrigin's companion, the frame clock's
// continuation, CalculateMatrixToWindow, and the node Owner.
@file:Suppress("ClassName")

package unnamed

import android.view.View
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** Density (a() density, n() fontScale); it is the real Density. */
interface My : Density {
    fun a(): Float
    fun n(): Float
    override val density: Float get() = a()
    override val fontScale: Float get() = n()
}

/** GraphicsLayerScope. */
interface NN : My, LayerScope

/** Shape, ContentScale and Alignment as the files pass them along. */
interface ShapeSpec
interface PA0 : ShapeSpec
/** ContentScale as RenderRestartLambda passes it along; animation's Scale in LambdaDispatch (origin: its packed TransformOrigin). */
open class ScaleSpec(@JvmField val origin: Long = TransformOriginValue.DEFAULT)
interface AlignmentSpec

/** TransformOrigin.Companion; the files only read c. */
object TM0 {
    @JvmField val c = 0
}

/** Compose ui's CalculateMatrixToWindow. */
interface CalculateMatrixToWindow {
    fun calculateMatrixToWindow(view: View, matrix: FloatArray)
}

/** The frame clock's continuation (CancellableContinuation.resumeWith): complete(raw result). */
interface ErrorCallback {
    fun complete(result: Any?)

    /** Cancels the awaiter with [cause] (DispatchLambda kind 3). */
    fun onError(cause: Throwable?) = complete(Result.failure<Any?>(cause ?: java.util.concurrent.CancellationException()))
}

/** Hands the result on to a real Continuation; a ComposeUtils.wrapException value resumes it with the failure. */
class ResumableCallback(private val continuation: Continuation<Any?>) : ErrorCallback {
    @Suppress("UNCHECKED_CAST")
    override fun complete(result: Any?) = continuation.resumeWith(if (result is Result<*>) result as Result<Any?> else Result.success(result))
}

/** A node owner (ResourceTracker's key owner). As a base class it is foundation's AbstractDraggableNode:
 * canDrag (layoutDirection), enabled, interactionSource (transformOrigin),
 * startDragImmediately (shape), onDragStarted/Stopped, reverseDirection, its
 * pointer-input node (scope) and drag-event channel; resetState is disposeInteractionSource. */
open class Owner() {
    constructor(
        canDrag: ModifierSet?, enabled: Boolean, interactionSource: MutableInteractionSource?, startDragImmediately: Function0<Any?>?,
        onDragStarted: GestureCallback?, onDragStopped: GestureCallback?, reverseDirection: Boolean,
    ) : this() {
        layoutDirection = canDrag
        this.enabled = enabled
        transformOrigin = interactionSource
        shape = startDragImmediately
        onMoment = onDragStarted
        onTouches = onDragStopped
        this.reverseDirection = reverseDirection
    }

    @JvmField var layoutDirection: ModifierSet? = null
    @JvmField var enabled = false
    @JvmField var transformOrigin: MutableInteractionSource? = null
    @JvmField var shape: Function0<Any?>? = null
    @JvmField var onMoment: GestureCallback? = null
    @JvmField var onTouches: GestureCallback? = null
    @JvmField var reverseDirection = false
    @JvmField var scope: MeasureOwner = InputHandler()
    @JvmField val events = Channel<Any?>(Channel.UNLIMITED)
    @JvmField var dragInteraction: DragInteraction.Start? = null

    /** Cancels the running drag interaction on the interaction source. */
    fun resetState() {
        dragInteraction?.let { transformOrigin?.tryEmit(DragInteraction.Cancel(it)) }
        dragInteraction = null
    }
}
