// Stand-in: kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name; s(Object) is invokeSuspend.
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class vq extends ContinuationImpl implements sq {
    public vq(sq completion) {
        super(completion);
    }

    public abstract Object s(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return s(result);
    }
}
