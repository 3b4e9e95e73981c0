// Stand-in: kotlinx.coroutines launchSharing's collectLatest action (SharedFlow.kt), a suspend lambda on
// SharingCommand: START collects the upstream into the shared flow, STOP does nothing more (collectLatest
// has cancelled the collection), STOP_AND_RESET_REPLAY_CACHE resets the replay cache, or for a state
// flow (an initial value given) sets the initial value again.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharingCommand;

public final class TransformFlow extends BaseContinuation implements Function2<Object, Object, Object> {
    /** The initial value of a shared flow that has none (kotlinx's NO_VALUE). */
    public static final Object NO_VALUE = new Object();

    public final Flow upstream;
    public final Request shared;
    public final Object initialValue;
    public Object command;
    public int label;

    public TransformFlow(Flow upstream, Request shared, Object initialValue, Continuation<Object> completion) {
        super(2, completion);
        this.upstream = upstream;
        this.shared = shared;
        this.initialValue = initialValue;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        TransformFlow lambda = new TransformFlow(upstream, shared, initialValue, completion);
        lambda.command = value;
        return lambda;
    }

    @Override
    public Object invoke(Object command, Object completion) {
        return ((TransformFlow) create(command, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                switch ((SharingCommand) command) {
                    case START:
                        label = 1;
                        if (upstream.collect(shared, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        }
                        break;
                    case STOP:
                        break;
                    case STOP_AND_RESET_REPLAY_CACHE:
                        // The test is by identity with this class's own NO_VALUE object, not
                        // kotlinx's internal NO_VALUE symbol, so only an initialValue of
                        // TransformFlow.NO_VALUE resets the replay cache, and any other value is
                        // emitted.
                        if (initialValue == NO_VALUE) {
                            ((MutableSharedFlow) shared).resetReplayCache();
                        } else {
                            ((MutableSharedFlow) shared).tryEmit(initialValue);
                        }
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
