/*
 * Suspension frame for BlockRunner.execute: on resume it stores the value it was resumed with and
 * calls execute again, passing itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class BlockContinuation extends ContinuationImpl {
    public BlockRunner L$0;
    public Function1 L$1;
    public int label;
    public Object result;

    public final BlockRunner owner;

    public BlockContinuation(BlockRunner runner, Continuation completion) {
        super(completion);
        owner = runner;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;

        return owner.execute(null, this);
    }
}
