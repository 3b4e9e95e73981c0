package unnamed;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a lifecycle registry and counts resume calls; only the step from zero to one resume does
 * anything.
 */
public final class ResumeTracker implements U20 {
    public static final ResumeTracker DEFAULT_INSTANCE;
    public Handler handler;
    public final W20 lifecycleRegistry;
    public final Wm0 pauseRunnable;
    public boolean firstResume = true;
    public final jm resumeRunnable;
    public int resumeCount = 0;
    public int stopCount = 0;
    public boolean isStopped = true;

    static {
        DEFAULT_INSTANCE = new ResumeTracker();
    }

    public ResumeTracker() {
        super();
        this.lifecycleRegistry = new W20(this);
        this.resumeRunnable = new jm(9, this);
        this.pauseRunnable = new Wm0(this);
    }

    /**
     * The first such step ever sends ON_RESUME directly. Later ones remove a pending
     * resumeRunnable instead, so handler must be assigned by then.
     */
    public final void dispatchResume() {
        int previousCount = this.resumeCount;
        this.resumeCount = previousCount + 1;
        if(previousCount == 0) {
            if(this.firstResume) {
                this.lifecycleRegistry.f(J20.ON_RESUME);
                this.firstResume = false;
                return;
            }

            Handler currentHandler = this.handler;
            Intrinsics.checkNotNull(currentHandler);
            currentHandler.removeCallbacks(this.resumeRunnable);
        }
    }

    @Override
    public final L20 g() {
        return this.lifecycleRegistry;
    }
}
