// Stand-in: Compose foundation's text-field scrolling under invented names (the scroller position
// ScrollController, rememberScrollableState's pieces StateReader / DerivedState / ReadableState, the
// scroller's ScrollableState ScrollDelegate, Modifier.scrollable as gestures.a.c) and the layout-direction
// local. Each hands on to the real one.
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.LayoutDirection

object CompositionLocals {
    @JvmField val layoutDirection = StandInLocal { LayoutDirection.Ltr }
}

/** TextFieldScrollerPosition: its orientation, offset and maximum offset. */
class ScrollController(orientation: Orientation, maximum: Float) {
    @JvmField val orientation: State<Orientation> = mutableStateOf(orientation)
    @JvmField val offset: MutableFloatState = mutableFloatStateOf(0f)
    @JvmField val maximum: MutableFloatState = mutableFloatStateOf(maximum)

    /** Moves the offset by [delta] within [0, maximum]; gives what moved. */
    fun consume(delta: Float): Float {
        val moved = (offset.floatValue + delta).coerceIn(0f, maximum.floatValue) - offset.floatValue
        offset.floatValue += moved
        return moved
    }
}

/** A State read through a function. */
interface ReadableState : State<Any?>

/** rememberScrollableState's delta function: the newest onDelta of the updated state. */
class StateReader(private val state: ValueState, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = (state.value as Action)(p1)
}

/** derivedStateOf(calculation) over a function; as a ScrollableState (DefaultScrollableState) its deltas go to the
 * function. */
class DerivedState(private val calculation: Function<*>) : ReadableState {
    /**
     * Each read runs the calculation again, with no caching; Compose's derivedStateOf keeps its
     * last result and recomputes only after a state that it read has changed.
     */
    @Suppress("UNCHECKED_CAST")
    override val value: Any? get() = (calculation as Function0<Any?>)()
    @Suppress("UNCHECKED_CAST")
    val scrollable = ScrollableState { (calculation as Function1<Any?, Any?>)(it) as Float }
}

/** The scroller's ScrollableState: the derived state's scrolling, able to scroll as far as the offset allows. */
class ScrollDelegate(private val state: ReadableState, private val controller: ScrollController) : ScrollableState {
    private val real = (state as DerivedState).scrollable
    override val isScrollInProgress get() = real.isScrollInProgress
    override fun dispatchRawDelta(delta: Float) = real.dispatchRawDelta(delta)
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) = real.scroll(scrollPriority, block)
    override val canScrollForward get() = controller.offset.floatValue < controller.maximum.floatValue
    override val canScrollBackward get() = controller.offset.floatValue > 0f
}
