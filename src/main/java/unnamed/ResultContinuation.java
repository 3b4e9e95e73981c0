package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resumeCount;
    public ContinuationOwner this$0;

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of resumeCount before re-entering animateFloat with this continuation.
        this.resumeCount |= Integer.MIN_VALUE;
        return ComposeUtils.animateFloat(null, 0.0f, null, this);
    }
}
