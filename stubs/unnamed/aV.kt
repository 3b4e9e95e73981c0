// Stand-in: aV, an R8-merged holder of Compose runtime and material helpers.
@file:Suppress("ClassName", "FunctionName")

package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object aV {
    /** Updater.set: on insert or a new value, stores it and applies the setter to the current node. */
    @JvmStatic fun B0(composer: co, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }

    /** A suspend function whose frame is CoroutineRunner (unidentified): awaits the request's next pointer event at [pass]
     * and keeps it in [holder]; the frame spills the holder and the request across the wait. */
    @JvmStatic fun M(request: Any?, holder: Any?, pass: Any?, unused: Any?, completion: Continuation<Any?>): Any? {
        val c = if (completion is CoroutineRunner && completion.label and Int.MIN_VALUE != 0) {
            completion.also { it.label -= Int.MIN_VALUE }
        } else {
            CoroutineRunner(completion)
        }
        when (c.label) {
            0 -> {
                SuspendLambdaFrame.throwOnFailure(c.result)
                c.savedState = holder as F80
                c.request = request as PendingRequest
                c.label = 1
                c.result = c.request::await.startCoroutineUninterceptedOrReturn(pass as PointerEventPass, c)
                if (c.result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> SuspendLambdaFrame.throwOnFailure(c.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        c.savedState.event = c.result as EventFrame
        return c.result
    }

    /** animateColorAsState(color): no animation runs here, so the state holds the target colour. */
    @JvmStatic fun y0(color: fl, composer: co): sF0 = ValueHolderState(color)

    /** mutableStateOf(value, policy). */
    @JvmStatic fun s0(value: Any?, policy: Any?): t90 = SnapshotValue(value, policy as androidx.compose.runtime.SnapshotMutationPolicy<Any?>)

    /** The Discover section heading (app): its title as a Text. */
    @JvmStatic fun m(title: String, modifier: Any?, composer: Any?, changed: Int, default: Int) =
        dL0.b(title, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, changed and 126, 0, 0)

    /** MaterialTheme.typography and MaterialTheme.colorScheme. */
    @JvmStatic fun o0(composer: co) = composer.consume(wO0.a) as vO0
    @JvmStatic fun l0(composer: co) = composer.consume(pl.a_2) as nl

    /** A selectable list row (app): its label and its click. */
    @JvmStatic fun v(selected: Boolean, label: String, modifier: Any?, color: Long, selectedColor: Long, shape: Any?, onClick: Function0<Any?>, composer: co, changed: Int, default: Int) =
        emitNode(composer, Recorded(label, onClick))
}
