// Stand-in: Compose runtime's state and effect functions under R8 names, for the stand-in runtime
// (stubs/unnamed/ComposeRuntime.kt): mutableStateOf (aV.s0) and its policy (DG0), MutableState
// (t90), LaunchedEffect (pH.u: the block runs from onRemembered on an unconfined scope and is
// cancelled when forgotten or re-keyed), and collectIsFocusedAsState's state.
@file:Suppress("ClassName", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** MutableState. */
interface t90 : MutableValue, sF0

/** A snapshot MutableState (mutableStateOf). */
class SnapshotValue(value: Any?, policy: SnapshotMutationPolicy<Any?>) : t90, MutableValueState {
    private val real = mutableStateOf(value, policy)
    override var value: Any?
        get() = real.value
        set(v) { real.value = v }
    override fun component1() = real.component1()
    override fun component2() = real.component2()
}

/** A State that holds one value. */
class ValueHolderState(override val value: Any?) : sF0

/** structuralEqualityPolicy. */
object DG0 {
    @JvmField val a: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** Runs a suspend block as the body of a compiled suspend lambda's invoke(scope, completion). */
internal fun runSuspend(completion: Any?, block: suspend () -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

/** LaunchedEffect's remembered job: [block] is a compiled suspend lambda (scope, completion). */
class LaunchedEffectJob(private val block: Function2<Any?, Any?, Any?>) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        // The block runs on Dispatchers.Unconfined in this stub, so it starts at once on the
        // thread that remembers it; Compose runs a LaunchedEffect in the composition's own
        // coroutine context, with its frame clock.
        job = CoroutineScope(Dispatchers.Unconfined).launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) }
        }
    }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}

object pH {
    /** LaunchedEffect(key, block): a new job when the key changed. */
    @JvmStatic fun u(key: Any?, block: Any?, composer: Any?) =
        rememberKeyed(composer as co, -1288466761, key) { LaunchedEffectJob(block as Function2<Any?, Any?, Any?>) }
}

/** An effect's group: a new observer from [create] when [key] changed (updateRememberedValue forgets the old one). */
private fun rememberKeyed(composer: co, group: Int, key: Any?, create: () -> RememberObserver) {
    composer.startReplaceableGroup(group)
    val changed = composer.changed(key)
    if (composer.rememberedValue() === h2.P || changed) composer.updateRememberedValue(create())
    composer.endGroup(false)
}

/** collectIsFocusedAsState's state: true between a Focus and its Unfocus, collected while remembered. */
class FocusedState(private val source: IU) : sF0, RememberObserver {
    private val focused = mutableStateOf(false)
    private var job: Job? = null
    override val value: Any? get() = focused.value
    override fun onRemembered() {
        job = CoroutineScope(Dispatchers.Unconfined).launch {
            val open = ArrayList<FocusInteraction.Focus>()
            source.interactions.collect {
                when (it) {
                    is FocusInteraction.Focus -> open.add(it)
                    is FocusInteraction.Unfocus -> open.remove(it.focus)
                }
                focused.value = open.isNotEmpty()
            }
        }
    }
    override fun onForgotten() { job?.cancel() }
    override fun onAbandoned() { job?.cancel() }
}

object P01 {
    /** rememberSaveable(inputs, saver, key, init): remembered in the caller's group; nothing is saved across processes here. */
    @JvmStatic fun G(inputs: Array<Any?>, saver: Any?, key: String?, init: Function0<*>, composer: Any?, changed: Int): Any? {
        val c = composer as co
        var value = c.rememberedValue()
        // The inputs are never compared in this stub, so a changed input keeps the old value;
        // Compose's rememberSaveable runs init again when an input changes.
        if (value === h2.P) value = init().also { c.updateRememberedValue(it) }
        return value
    }
}

/** MutableState under another name. */
interface MutableValue : MutableState<Any?>

/** A CompositionLocal key. */
interface LocalKey : StandInLocal

object ComposeConstants {
    @JvmField val EMPTY: EmptySlot = h2.P
    @JvmField val START: cd = h2.I
    @JvmField val CENTER_HORIZONTALLY: cd = h2.J
}

/** DisposableEffect's remembered effect. */
private class DisposableHolder(private val effect: Function1<Any?, Any?>) : RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() { result = effect(DisposableEffectScope()) as DisposableEffectResult }
    override fun onForgotten() { result?.dispose() }
    override fun onAbandoned() {}
}

object Effects {
    @JvmStatic fun launchedEffect(key: Any?, block: Function2<*, *, *>, composer: Any?) = pH.u(key, block, composer)
    @JvmStatic fun launchedEffectPair(first: Any?, second: Any?, block: Function2<*, *, *>, composer: Any?) = pH.u(first to second, block, composer)

    /** DisposableEffect(key, effect): a new effect (the old one disposed) when the key changed. */
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<*, *>, c: Any?) =
        rememberKeyed(c as co, -1371986847, key) { DisposableHolder(effect as Function1<Any?, Any?>) }
}

object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, saver: Any?, key: String?, init: Function0<*>, composer: co, changed: Int) =
        P01.G(inputs, saver, key, init, composer, changed)
}

/** rememberSaveable's fixed input. */
object SaveKeys {
    @JvmField val DEFAULT = Unit
}

object ComposableLambdas {
    @JvmStatic fun create(composer: co, key: Int, block: Any?) = l21.t(composer, key, block)
}

/** A service the onboarding FAB reads from the composition (unidentified); LocalServices.SERVICE is its local. */
interface LocalService
object LocalServices {
    @JvmField val SERVICE = StandInLocal { object : LocalService {} }
}
