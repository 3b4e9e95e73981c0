/*
 * Reports a task's outcome to a callback. On an exception it calls onFailure and stops. Otherwise,
 * if waitForLatch is set, it starts a worker thread that runs TaskRunnable for the tracker, then
 * blocks for up to two seconds on the latch. It then calls onSuccess with the stored task.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

public final class TaskCompletionHandler implements CompletionListener {

    public final TaskTracker owner;
    public final TaskCallback successHandler;
    public final boolean waitForLatch;
    public final TaskResult task;

    public TaskCompletionHandler(
            TaskTracker owner, TaskCallback successHandler, boolean waitForLatch, TaskResult task) {
        this.owner = owner;
        this.successHandler = successHandler;
        this.waitForLatch = waitForLatch;
        this.task = task;
    }

    @Override
    public final void onComplete(Exception exception) {
        TaskTracker taskTrackerField = this.owner;
        taskTrackerField.getClass();
        TaskCallback successHandler = this.successHandler;
        // Failure skips the latch wait and the success callback.
        if (exception != null) {
            successHandler.onFailure(exception);
            return;
        }
        if (this.waitForLatch) {
            CountDownLatch latch = new CountDownLatch(1);
            Thread worker = new Thread(new TaskRunnable(taskTrackerField, 10, latch));
            worker.start();

            // Waits up to two seconds for the worker, keeping the interrupt status.
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executorService = TaskExecutors.EXECUTOR;
            boolean interrupted = false;
            try {
                long remainingNanos = unit.toNanos(2L);
                long end = System.nanoTime() + remainingNanos;
                // After an interrupt, the loop waits again for only the time left before the
                // two-second deadline; once that time is negative, await returns at once and the
                // loop ends.
                while (true) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                        remainingNanos = end - System.nanoTime();
                    }
                }
            } finally {
                // Re-sets the interrupt flag swallowed during the wait so code further up the call
                // stack still sees it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached after the latch opens or the two-second wait runs out, so onSuccess is called in
        // both cases.
        successHandler.onSuccess(task);
    }
}
