// Stand-in: the R8-named owner of the suspend method that SuspendCallContinuation re-enters (library
// unidentified): suspend fun b(a, b, c, d, e): Any? calls its action with the five arguments.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function6;

public class Yp implements WP0 {
    public final Function6 action;

    public Yp(Function6 action) {
        this.action = action;
    }

    public Object b(Object a, Object b, Object c, Object d, Object e, Continuation completion) {
        SuspendCallContinuation k;
        if (completion instanceof SuspendCallContinuation && (((SuspendCallContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            k = (SuspendCallContinuation) completion;
            k.label -= Integer.MIN_VALUE;
        } else {
            k = new SuspendCallContinuation(this, completion);
        }
        switch (k.label) {
            case 0:
                ResultKt.throwOnFailure(k.result);
                k.savedValue = this;
                k.label = 1;
                // A suspension passes COROUTINE_SUSPENDED up; resuming re-enters here with label 1.
                return action.invoke(a, b, c, d, e, k);
            case 1:
                ResultKt.throwOnFailure(k.result);
                return k.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
