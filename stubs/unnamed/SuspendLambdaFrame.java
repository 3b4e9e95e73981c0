// Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda with BaseContinuationImpl's resume step, the
// Java layer of BaseContinuation and SuspendLambdaBase. Kotlin cannot extend the internal original, and
// it sees Java methods that end in a Continuation as suspend, so create and resumeWith are declared in
// Kotlin; this layer holds what needs Java: the SuspendFunction marker and raw Result values.
package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

public abstract class SuspendLambdaFrame implements Continuation<Object>, FunctionBase<Object>, SuspendFunction, Serializable {
    private final int arity;
    private final Continuation<Object> completion;

    protected SuspendLambdaFrame(int arity, Continuation<Object> completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** The lambda's state machine, given a raw result (a value, or a failure that throwOnFailure throws). */
    public abstract Object invokeSuspend(Object result);

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    /** Runs the body with a raw result and, unless it suspended again, resumes the completion with its outcome. */
    protected final void resumeRaw(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        // The outcome goes straight to completion.resumeWith, so a chain of frames resumes through
        // nested calls. Kotlin's BaseContinuationImpl.resumeWith unrolls such a chain in a loop
        // and releases the intercepted continuation first.
        completion.resumeWith(outcome);
    }

    /** The raw form of a failed Result. */
    public static Object failureOf(Throwable e) {
        return ResultKt.createFailure(e);
    }

    /** Throws the exception of a raw failed Result; Kotlin cannot reach kotlin.ResultKt's own. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
