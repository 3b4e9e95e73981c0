// Stand-in: the flow owner of the suspend method that ContinuationState re-enters (kotlinx.coroutines-like,
// unidentified): suspend fun execute(collector) emits the value of its FlowState to the collector.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class FlowOperator {
    public final FlowState state;

    public FlowOperator(FlowState state) {
        this.state = state;
    }

    public Object execute(Object collector, Continuation completion) {
        ContinuationState c;
        if (completion instanceof ContinuationState && (((ContinuationState) completion).label & Integer.MIN_VALUE) != 0) {
            c = (ContinuationState) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ContinuationState(this, completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.flowState = state;
                c.collector = (ValueCollector) collector;
                c.activeFunction = this;
                c.label = 1;
                if (c.collector.emit(c.flowState.value, c) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(c.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
