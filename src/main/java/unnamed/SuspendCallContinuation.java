/*
 * A continuation for a suspending call on owner. Each resume stores the result, sets the label's
 * sign bit, and re-enters owner.b with null for its five other arguments and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int label;
    public WP0 savedValue;
    public Object result;
    public final Yp owner;

    public SuspendCallContinuation(Yp owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, null, null, null, null, this);
    }
}
