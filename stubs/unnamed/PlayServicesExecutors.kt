// Stand-in: Play services' executor pieces under R8 names for DispatchingExecutor: the main-thread
// Handler (YW0), R8's merged Runnable wrapper (pm) and the measurement service's worker scheduler
// (Y11.i().w(runnable)).
@file:Suppress("ClassName", "UNUSED_PARAMETER")

package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** A Handler on [looper]; the int is R8's constructor selector. */
class YW0(looper: Looper, kind: Int) : Handler(looper)

/** R8's merged Runnables; kind 8 runs the task it wraps. */
class pm(private val kind: Int, private val task: Runnable) : Runnable {
    override fun run() = when (kind) {
        8 -> task.run()
        else -> throw IllegalStateException("pm kind $kind has no body")
    }
}

/** The measurement service host: i() is its scheduler, whose w(task) runs the task on the worker. */
open class Y11(private val scheduler: Scheduler) {
    fun i() = scheduler

    class Scheduler(private val worker: Executor) {
        fun w(task: Runnable) = worker.execute(task)
    }
}
