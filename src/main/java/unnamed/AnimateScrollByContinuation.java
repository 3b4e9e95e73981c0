/*
 * Holds the suspended state of ComposeUtils.animateScrollBy, namely its progress label, its latest
 * result and a FloatHolder carried across suspension. Resuming stores the result and hands control
 * back to that same function.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnimateScrollByContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FloatHolder previousValue;

    public AnimateScrollByContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering animateScrollBy with this continuation.
        this.label |= Integer.MIN_VALUE;
        return ComposeUtils.animateScrollBy(null, 0.0f, null, this);
    }
}
