// Stand-in: the owner of the suspend method that BlockContinuation re-enters (library unidentified):
// suspend fun execute(block: suspend () -> Any?): Any? runs the block and returns its result.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class BlockRunner {
    public Object execute(Function1 block, Continuation completion) {
        BlockContinuation c;
        if (completion instanceof BlockContinuation && (((BlockContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (BlockContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new BlockContinuation(this, completion);
        }
        switch (c.label) {
            case 0:
                ResultKt.throwOnFailure(c.result);
                c.L$0 = this;
                c.L$1 = block;
                c.label = 1;
                // A suspension passes COROUTINE_SUSPENDED up; resuming re-enters here with label 1.
                return block.invoke(c);
            case 1:
                ResultKt.throwOnFailure(c.result);
                return c.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
