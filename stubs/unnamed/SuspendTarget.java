// Stand-in: the owner of the suspend method that SuspendTargetContinuation re-enters (library
// unidentified): suspend fun run(): Any? runs its action and returns the action's result.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class SuspendTarget {
    public final Function1 action;

    public SuspendTarget(Function1 action) {
        this.action = action;
    }

    public Object run(Continuation completion) {
        SuspendTargetContinuation c;
        if (completion instanceof SuspendTargetContinuation && (((SuspendTargetContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (SuspendTargetContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new SuspendTargetContinuation(this, completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.delegate = this;
                c.label = 1;
                // A suspension passes COROUTINE_SUSPENDED up; resuming re-enters here with label 1.
                return action.invoke(c);
            case 1:
                ResultKt.throwOnFailure(c.result);
                return c.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
