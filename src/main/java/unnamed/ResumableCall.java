/*
 * Continuation that holds the suspended state of ResumableState.execute. invokeSuspend stores the
 * resumed result, sets the sign bit of label and calls execute again with this object, passing
 * null for its other two arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {

    public final ResumableState owner;
    public ResumableState state;
    public Object result;

    public int label;
    public PendingEntry holder;

    public ResumableCall(ResumableState owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }

}
