/*
 * Runs one coroutine body as a state machine: it loads a result through the source's loader,
 * rewraps it and emits it to the collector given as the first argument. collectedValue holds the
 * collector across the load's suspension. invoke builds a fresh instance, so each call starts at
 * state 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Loads the current result and emits it to the collector, rewrapping successful data as its item set.
 */
class FlowCollectSuspendLambda(
    @JvmField val flowSource: ResultProvider,
    continuation: Continuation<Any?>?
) : BaseContinuation(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * 0 before loading, 1 while waiting for the load, 2 after emitting; any other value makes a
     * resume throw.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    var collectedValue: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as ResultCollector, p2 as Continuation<Any?>) as FlowCollectSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(p1: Any?, p2: Continuation<Any?>?): Continuation<Any?> {
        val lambda = FlowCollectSuspendLambda(flowSource, p2)
        lambda.collectedValue = p1
        return lambda
    }

    override fun invokeSuspend(p1: Any?): Any? {
        val collector: ResultCollector
        val suspended = COROUTINE_SUSPENDED
        var result: Any? = p1

        when (state) {
            0 -> {
                RuntimeHelpers.throwOnFailure(result)
                collector = collectedValue as ResultCollector
                val loader = flowSource.loader
                collectedValue = collector
                state = 1
                // state becomes 1 before load runs, so a resume after suspension reuses the saved
                // collector.
                result = (loader as LoaderImpl).load(this)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> {
                collector = collectedValue as ResultCollector
                RuntimeHelpers.throwOnFailure(result)
            }
            2 -> {
                RuntimeHelpers.throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        var loadResult = result as ResultState
        // Loading and Error results are emitted as they are. Success is replaced by one holding
        // only its items, and any other subtype throws.
        if (loadResult !is LoadingState) {
            if (loadResult is SuccessState) {
                val items = (loadResult.data as LoadedData).items
                loadResult = SuccessState(items)
            } else if (loadResult !is ErrorState) {
                throw NoWhenBranchMatchedException()
            }
        }

        // Cleared before emitting, so a resume after emit only checks for failure.
        collectedValue = null
        state = 2
        if (collector.emit(loadResult, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
