// Stand-in: the owner of the suspend method that OwnerContinuation re-enters (library unidentified):
// suspend fun run(value): Any? hands the value to its handler and returns the handler's result.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class SuspendingReceiver {
    public final Function2 handler;

    public SuspendingReceiver(Function2 handler) {
        this.handler = handler;
    }

    public Object run(Object value, Continuation completion) {
        OwnerContinuation c;
        if (completion instanceof OwnerContinuation && (((OwnerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (OwnerContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new OwnerContinuation(this, completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.label = 1;
                // A suspension passes COROUTINE_SUSPENDED up; resuming re-enters here with label 1.
                return handler.invoke(value, c);
            case 1:
                ResultKt.throwOnFailure(c.result);
                return c.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
