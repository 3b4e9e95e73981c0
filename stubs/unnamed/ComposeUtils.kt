// Stand-in: ComposeUtils, an invented holder of R8 outlines and Compose helpers (listOf, Result
// failure, invalidApplier...).
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ComposeUtils {
    @JvmStatic fun invalidApplier() = pU.J0()
    @JvmStatic fun asListOf(elements: Array<out Any?>): List<Any?> = listOf(*elements)

    /** kotlin.ResultKt.createFailure: the failure a continuation is resumed with. */
    @JvmStatic fun wrapException(exception: Throwable): Any = Result.failure<Any?>(exception)

    /** ScrollableState.animateScrollBy(value, spec), whose frame is AnimateScrollByContinuation (previousValue keeps the scrolled total):
     * scrolls by the animated value's steps and returns how far it scrolled. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animateScrollBy(state: Any?, value: Float, spec: Any?, completion: Continuation<Any?>): Any? {
        val c = if (completion is AnimateScrollByContinuation && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else {
            AnimateScrollByContinuation(completion)
        }
        when (c.label) {
            0 -> {
                SuspendLambdaFrame.throwOnFailure(c.result)
                val scrolled = FloatHolder()
                c.previousValue = scrolled
                c.label = 1
                val scroll: suspend () -> Unit = {
                    (state as ScrollableState).scroll {
                        animate(0f, value, animationSpec = spec as AnimationSpec<Float>) { current, velocity ->
                            FloatStepLambda(scrolled, this as CoroutineScope2, 0).invoke(current, velocity)
                        }
                    }
                }
                if (scroll.startCoroutineUninterceptedOrReturn(c) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> SuspendLambdaFrame.throwOnFailure(c.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return c.previousValue.value
    }

    /** Modifier.placeholder(visible, color, highlight = shimmer): ComposableContent's placeholder body (kind 1), composed. */
    @JvmStatic fun shimmer(modifier: Modifier2, visible: Boolean, color: Any?, highlight: Any?): Modifier2 =
        ut.s(modifier, ComposableContent(highlight, color, visible, 1))

    /** The game image's state from the app's image loader. */
    @JvmStatic fun loadImage(loader: ImageLoader, gameId: Long?, composer: co) = loader.imageOf(gameId)

    /** A chip with [label]. */
    @JvmStatic fun chip(label: String, modifier: Modifier2, color: Long, contentColor: Long, composer: co, changed: Int, default: Int) =
        emitText(composer, label, modifier)

    /** Ktor's ByteReadChannel(ByteArray). */
    @JvmStatic fun toReadBuffer(bytes: ByteArray): io.ktor.utils.io.ByteReadChannel = io.ktor.utils.io.ByteReadChannel(bytes)

    /** String.findPrecedingBreak / findFollowingBreak: the previous / next character boundary, or -1 (LambdaDispatch). */
    @JvmStatic fun previousBoundary(offset: Int, text: String): Int = java.text.BreakIterator.getCharacterInstance().run { setText(text); preceding(offset) }
    @JvmStatic fun nextBoundary(offset: Int, text: String): Int = java.text.BreakIterator.getCharacterInstance().run { setText(text); following(offset) }

    /** listOf(element). */
    @JvmStatic fun singletonListOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = asListOf(elements)
    @JvmStatic fun lastIndex(list: List<*>) = list.lastIndex
}
