/*
 * Emits the value of `producer` and then runs it again whenever an applied snapshot changes any
 * state object it read, emitting only results that differ from the last one. A global apply
 * observer pushes each changed set into a channel. The loop waits for a batch, drains the rest,
 * and runs `producer` again only if one of them touches `readSet`.
 */
package unnamed

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.trackChanges(
    producer: () -> T
) {
    // Records the state objects `producer` reads, so applied snapshot changes can be matched against them.
    val readSet = MutableScatterSet<Any>()
    val readObserver: (Any) -> Unit = { readSet.add(it) }
    // Unlimited capacity means `trySend` in the apply observer never fails for lack of space, so
    // no batch is lost between receives.
    val channel = Channel<Set<Any>>(capacity = Channel.UNLIMITED)
    val applyObserverHandle = Snapshot.registerApplyObserver { changed, _ ->
        channel.trySend(changed)
    }

    try {
        // Runs `producer` inside a read-only snapshot so that `readObserver` records each state it
        // reads; the snapshot is always disposed, even if `producer` throws.
        var currValue = Snapshot.takeSnapshot(readObserver).run {
            try {
                enter(producer)
            } finally {
                dispose()
            }
        }
        emit(currValue)

        while (true) {
            var found = false
            var changedObjects: Set<Any>? = channel.receive()
            // Drain every pending batch of applied changes before running `producer` again.
            while (changedObjects != null) {
                val objects: Set<Any> = changedObjects
                if (!found) {
                    found = readSet.any { it in objects }
                }
                changedObjects = channel.tryReceive().getOrNull()
            }

            if (found) {
                // Clearing first means states read only by an earlier run stop triggering
                // recomputation.
                readSet.clear()
                val nextValue = Snapshot.takeSnapshot(readObserver).run {
                    try {
                        enter(producer)
                    } finally {
                        dispose()
                    }
                }
                if (nextValue != currValue) {
                    currValue = nextValue
                    emit(nextValue)
                }
            }
        }
    } finally {
        // Unregisters the apply observer when collection ends, including on cancellation.
        applyObserverHandle.dispose()
    }
}
