/*
 * Runs a suspend lambda as a state machine that passes the snapshot's position, packed as a
 * PackedOffset, to callback.onOffset together with scope. invoke makes a fresh copy bound to the
 * caller's continuation and runs it at once. invokeSuspend then either finishes, suspends, or, on
 * resumption, only checks the result. label is the only state and must move from 0 to 1 before the
 * callback can suspend.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that hands the snapshot's position, packed as an offset,
 * to [callback] within [scope].
 */
class OffsetEventLambda(
    @JvmField val callback: OffsetCallback,
    @JvmField val scope: CallbackScope,
    @JvmField val snapshot: PointerSnapshot,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        // A new instance per call keeps concurrent invocations from sharing label; o must still be
        // a CoroutineScopeRef even though create ignores it.
        return (create(o as CoroutineScopeRef, o1 as Continuation<Any?>) as OffsetEventLambda).invokeSuspend(Unit)
    }

    /**
     * The value is unused; each call yields a fresh instance with label 0, bound to completion.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val currentScope = scope
        val currentSnapshot = snapshot
        return OffsetEventLambda(callback, currentScope, currentSnapshot, completion)
    }

    /**
     * Label 0 runs the body once; label 1 only rethrows a failed resume result; any other label is
     * an error.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resumption the callback's outcome arrives as result: a failure is thrown here,
            // and a success finishes with Unit.
            ResultSupport.throwOnFailure(result)
        } else {
            ResultSupport.throwOnFailure(result)
            val position = snapshot.position
            val offset = PackedOffset(position)
            // Set before calling onOffset so a resume after suspension takes the label-1 branch
            // instead of calling again.
            label = 1
            if (callback.onOffset(scope, offset, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
