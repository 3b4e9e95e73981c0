// Stand-in: the owner of the suspend method that ResumableCall re-enters (library unidentified):
// suspend fun execute(key, value): Any? hands a PendingEntry of the two to its handler and returns the
// handler's result.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class ResumableState {
    public final Function2 handler;

    public ResumableState(Function2 handler) {
        this.handler = handler;
    }

    public Object execute(Object key, Object value, Continuation completion) {
        ResumableCall c;
        if (completion instanceof ResumableCall && (((ResumableCall) completion).label & Integer.MIN_VALUE) != 0) {
            c = (ResumableCall) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new ResumableCall(this, completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.state = this;
                c.holder = new PendingEntry(key, value);
                c.label = 1;
                // A suspension passes COROUTINE_SUSPENDED up; resuming re-enters here with label 1.
                return handler.invoke(c.holder, c);
            case 1:
                ResultKt.throwOnFailure(c.result);
                return c.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
