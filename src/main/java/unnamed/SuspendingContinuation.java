/*
 * Works as the continuation frame of owner's suspend function: on resume it stores the result,
 * sets the sign bit of label, then calls owner.invokeSuspend again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchingContinuationMapper owner;

    public SuspendingContinuation(SwitchingContinuationMapper owner, Continuation delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit flags the resume for owner.invokeSuspend, which receives this frame
        // as its continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.invokeSuspend(null, this);
    }
}
