/*
 * Keeps one suspended ChannelHolder.g call alive. On resumption it stores the result, sets the
 * sign bit of label and calls g again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelHolderContinuation extends ContinuationImpl {

    /**
     * savedInt and savedHolder carry values across suspension; this class only stores them.
     */
    public int savedInt;

    public Object result;

    public int label;

    public ChannelHolder savedHolder;

    public final ChannelHolder owner;

    public ChannelHolderContinuation(ChannelHolder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.g(this);
    }
}
