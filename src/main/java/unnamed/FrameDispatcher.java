package unnamed;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

/**
 * Frame callback that runs the block with the frame time and passes its result,
 * or the thrown failure, to the continuation.
 */
public final class FrameDispatcher implements Choreographer.FrameCallback {
    public final ErrorCallback continuation;
    public final Function1 block;

    public FrameDispatcher(ResumableCallback continuation, Function1 block) {
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object result;
        try {
            // The frame time in nanoseconds is passed as the block's argument.
            result = block.invoke(frameTimeNanos);
        } catch (Throwable t) {
            result = ComposeUtils.wrapException(t);
        }

        continuation.complete(result);
    }
}
