package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

/**
 * Runs [execute] at most once; concurrent callers are serialized by [mutex].
 */
abstract class GuardedTask {
    val mutex: Mutex = Mutex()
    val job = CompletableDeferred<Unit>()
    suspend fun runGuarded() {
        // Skips locking once the work has finished.
        if (job.isCompleted) return
        mutex.lock()
        try {
            // Checked again under the lock because another caller may have finished while this one
            // waited.
            if (!job.isCompleted) {
                execute()
                // If execute throws, job stays incomplete and the next caller retries.
                job.complete(Unit)
            }
        } finally {
            mutex.unlock()
        }
    }

    abstract suspend fun execute()
}
