/*
 * Continuation frame for the suspending function aV.M: it stores that function's saved state,
 * request, last result and label between suspensions, and on resume re-enters aV.M with itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineRunner extends ContinuationImpl {

    public F80 savedState;

    public Object result;

    public int label;

    public PendingRequest request;

    public CoroutineRunner(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label so aV.M treats this call as resuming this frame
        // instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return aV.M(null, null, null, null, this);
    }
}
