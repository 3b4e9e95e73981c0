/*
 * Counts resumed activities and feeds lifecycle events into the W20 registry, which g() returns.
 * Only the first resume when the counter is at zero does anything. It either sends ON_RESUME while
 * pauseSent is set, or removes a pending delayedPauseRunnable from handler. One DEFAULT_INSTANCE
 * is created statically.
 */
package unnamed;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class ResumeTracker implements U20 {
    public static final ResumeTracker DEFAULT_INSTANCE;
    public Handler handler;
    public final W20 lifecycleRegistry;
    public final Wm0 initializationListener;
    /**
     * pauseSent starts true, so the first resume the tracker sees sends ON_RESUME.
     */
    public boolean pauseSent = true;
    public final jm delayedPauseRunnable;
    public int resumedCounter = 0;
    public int startedCounter = 0;
    public boolean stopSent = true;

    static {
        DEFAULT_INSTANCE = new ResumeTracker();
    }

    public ResumeTracker() {
        super();
        this.lifecycleRegistry = new W20(this);
        this.delayedPauseRunnable = new jm(9, this);
        this.initializationListener = new Wm0(this);
    }

    /**
     * The first such step ever sends ON_RESUME directly. Later ones remove a pending
     * delayedPauseRunnable instead, so handler must be assigned by then.
     */
    public final void activityResumed() {
        int previousCount = this.resumedCounter;
        this.resumedCounter = previousCount + 1;
        // Only the step from 0 to 1 acts. For example, with resumedCounter at 1, a call only
        // raises it to 2.
        if(previousCount == 0) {
            if(this.pauseSent) {
                this.lifecycleRegistry.f(J20.ON_RESUME);
                this.pauseSent = false;
                return;
            }

            Handler currentHandler = this.handler;
            Intrinsics.checkNotNull(currentHandler);
            currentHandler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public final L20 g() {
        return this.lifecycleRegistry;
    }
}
