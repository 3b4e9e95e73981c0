/*
 * Suspension frame for SuspendingReceiver.run: on resume it records the result, sets the sign bit
 * of label and calls run again with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendingReceiver owner;

    public OwnerContinuation(SuspendingReceiver receiver, Continuation completion) {
        super(completion);
        owner = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj2) {
        this.result = obj2;
        this.label |= Integer.MIN_VALUE;

        return owner.run(null, this);
    }
}
