// Stand-in: Kotlin's coroutine runtime types under R8 and invented names: kotlin.coroutines.Continuation
// (sq, CompletionTarget, ContinuationRef), the suspend-lambda bases (BaseContinuation, SuspendLambdaBase,
// over SuspendLambdaFrame.java), COROUTINE_SUSPENDED (SuspendState), and the values that the stand-in
// owners' continuations spill (PendingEntry, FlowState, WP0).
@file:Suppress("ClassName")

package unnamed

import kotlin.coroutines.Continuation

/** kotlin.coroutines.Continuation under its R8 name; vq (R8's ContinuationImpl) is one. */
interface sq : Continuation<Any?> {
    companion object {
        /** The continuation as an sq: itself when it is one, else a view that hands every call on to it. */
        @JvmStatic
        fun of(completion: Continuation<Any?>): sq = completion as? sq ?: ForwardingContinuation(completion)
    }
}

/** kotlin.coroutines.Continuation under another name; ContinuationBase is one. */
interface CompletionTarget : sq {
    companion object {
        @JvmStatic
        fun of(completion: Continuation<Any?>): CompletionTarget =
            completion as? CompletionTarget ?: ForwardingContinuation(completion)
    }
}

private class ForwardingContinuation(delegate: Continuation<Any?>) : CompletionTarget, Continuation<Any?> by delegate

typealias ContinuationRef = Continuation<Any?>

/** kotlin.coroutines.jvm.internal.SuspendLambda as FlowCollectSuspendLambda, FlowWrapper and TransformFlow extend it. */
abstract class BaseContinuation(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaFrame(arity, completion) {
    abstract fun create(p1: Any?, p2: Continuation<Any?>?): Continuation<Any?>

    final override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrElse(::failureOf))
}

/** The same, as SuspendFlowCollector.kt extends it (create takes a non-null completion). */
abstract class SuspendLambdaBase(arity: Int, completion: ContinuationRef?) : SuspendLambdaFrame(arity, completion) {
    abstract fun create(value: Any?, completion: ContinuationRef): ContinuationRef

    final override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrElse(::failureOf))
}

/** What a suspend call returns when it suspended; ChannelHolder, whose await() spills itself, is one. */
interface SuspendState {
    companion object {
        val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}

/** The two arguments that ResumableState.execute hands to its handler. */
class PendingEntry(@JvmField val key: Any?, @JvmField val value: Any?)

/** The state whose value FlowOperator.execute emits. */
class FlowState(@JvmField var value: Any?)

/** R8-named type of the value that SuspendCallContinuation spills: its owner, Yp. */
interface WP0
