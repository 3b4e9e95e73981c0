/*
 * Keeps one suspended ChannelHolder.await call alive between suspension and resumption. The fields
 * hold the call's saved state, and resuming goes back into await with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public final ChannelHolder owner;
    public SuspendState state;
    /**
     * Set just before await is re-entered, so it holds the value the call resumed with.
     */
    public Object result;
    public int label;

    public AwaitContinuation(ChannelHolder channelHolder, Continuation continuation) {
        super(continuation);
        this.owner = channelHolder;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags the call as resumed. await is re-entered with this object so it
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(null, false, this);
    }
}
