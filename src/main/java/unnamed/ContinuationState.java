/*
 * Holds the locals and label of one suspended FlowOperator call, and re-enters that operator with
 * itself whenever it is resumed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public FlowState flowState;
    public ValueCollector collector;
    public FlowOperator activeFunction;
    public final FlowOperator suspendFunction;
    public int label;
    public Object result;

    public ContinuationState(FlowOperator suspendFunction, Continuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, so the operator re-entered with this object can tell a
        // resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.suspendFunction.execute(null, this);
    }
}
