// Stand-in: Kotlin's coroutine runtime types under invented names: the suspend-lambda bases
// (BaseContinuation, SuspendLambdaBase, over SuspendLambdaFrame.java), SuspendState, and the values that
// the stand-in owners' continuations spill (PendingEntry, FlowState, WP0).
@file:Suppress("ClassName")

package unnamed

import kotlin.coroutines.Continuation

/** kotlin.coroutines.jvm.internal.SuspendLambda as FlowCollectSuspendLambda, FlowWrapper and TransformFlow extend it. */
abstract class BaseContinuation(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaFrame(arity, completion) {
    abstract fun create(p1: Any?, p2: Continuation<Any?>?): Continuation<Any?>

    final override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrElse(::failureOf))
}

/** The same, as OffsetEventLambda extends it (create takes a non-null completion). */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<Any?>?) : SuspendLambdaFrame(arity, completion) {
    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    final override fun resumeWith(result: Result<Any?>) = resumeRaw(result.getOrElse(::failureOf))
}

/** What a suspend call returns when it suspended; ChannelHolder, whose await() spills itself, is one. */
interface SuspendState

/** The two arguments that ResumableState.execute hands to its handler. */
class PendingEntry(@JvmField val key: Any?, @JvmField val value: Any?)

/** The state whose value FlowOperator.execute emits. */
class FlowState(@JvmField var value: Any?)

/** R8-named type of the value that SuspendCallContinuation spills: its owner, Yp. */
interface WP0
