// Stand-in: R8 names that PresenterFunctionRef calls: Compose's Snapshot / MutableSnapshot (qD0,
// r90; takeMutableSnapshot is DO.h in ComposeRuntime.kt), kotlinx.coroutines' MutableStateFlow
// (vF0) and kotlin's CollectionsKt plus/minus (dA0). Each hands on to the real one.
@file:Suppress("ClassName")
@file:OptIn(ExperimentalComposeRuntimeApi::class, ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.compose.runtime.ExperimentalComposeRuntimeApi
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotApplyResult
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The snapshot that was current before [owner] was made current (makeCurrent's result). */
class qD0(@JvmField val snapshot: Snapshot?, @JvmField val owner: Snapshot) {
    companion object {
        /** Snapshot.Companion's static field that the callers read and drop. */
        @JvmField val e: Int = 0

        /** restoreCurrent: makes [previous] the thread's current snapshot again. */
        @JvmStatic fun p(previous: qD0) = previous.owner.unsafeLeave(previous.snapshot)
    }
}

/** MutableSnapshot: j makeCurrent, v apply (its j is check), c dispose. */
class r90(@JvmField val snapshot: MutableSnapshot) {
    fun j(): qD0 = qD0(snapshot.unsafeEnter(), snapshot)
    fun v(): Applied = Applied(snapshot.apply())
    fun c() = snapshot.dispose()

    class Applied(@JvmField val result: SnapshotApplyResult) {
        fun j() = result.check()
    }
}

/** MutableStateFlow; k is compareAndSet. */
class vF0(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun k(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
}

/** CollectionsKt: F0 is plus (an element), D0 minus (its first occurrence). */
object dA0 {
    @JvmStatic fun F0(collection: Collection<Any?>, element: Any?): List<Any?> = collection + element
    @JvmStatic fun D0(iterable: Iterable<Any?>, element: Any?): List<Any?> = iterable - element
}
