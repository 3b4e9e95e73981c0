/*
 * Resumes a suspended SuspendTarget.run: it keeps the state label and the resumed result between
 * suspensions, and on resumption calls run again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Stores the resumed result and re-enters the owner's suspending call.
 */
public final class SuspendTargetContinuation extends ContinuationImpl {
    public final SuspendTarget owner;
    public Object result;
    public int label;
    public SuspendTarget delegate;

    public SuspendTargetContinuation(SuspendTarget owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is stored before run is called so run can read it on re-entry.
        this.result = obj;
        // The sign bit marks this as a resumed call for owner.run; the lower bits keep the state
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
