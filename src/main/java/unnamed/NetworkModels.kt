/*
 * Defines the result type that network calls return and the helper that builds it, plus adapters
 * that start a suspend block directly on a continuation the caller supplies. LoaderImpl and
 * ResultCollector return either the block's value or COROUTINE_SUSPENDED, so callers must handle
 * both.
 */
package unnamed

import com.mr3y.ludi.shared.core.model.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import io.ktor.client.plugins.ResponseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/** The answer of a network data source: its decoded body, or the failed status and/or exception. */
sealed interface NetworkResult<out T>
data class NetworkSuccess<out T>(val value: T) : NetworkResult<T>
data class NetworkError(val code: Int?, val exception: Throwable?) : NetworkResult<Nothing>

typealias ResultState = Result<Any?, Any?>
typealias SuccessState = Result.Success<Any?>
typealias LoadingState = Result.Loading
typealias ErrorState = Result.Error<*>

/** Successfully loaded data whose items are passed on (FlowCollectSuspendLambda). */
data class LoadedData(val items: Any?)

/** A suspending load, called Java-style with the caller's continuation. */
class LoaderImpl(private val block: suspend () -> Any?) {
    // When the block suspends, the call returns COROUTINE_SUSPENDED and the value later goes to
    // continuation; otherwise the value is returned here.
    fun load(continuation: Continuation<Any?>): Any? = block.startCoroutineUninterceptedOrReturn(continuation)
}

class ResultProvider(val loader: LoaderImpl)

/** Hands values on to a FlowCollector, called Java-style with the caller's continuation. */
class ResultCollector(private val downstream: FlowCollector<Any?>) {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? =
        suspend { downstream.emit(value) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Runs a request: its body as NetworkSuccess, or a failure (with the status of a refused one) as NetworkError. */
suspend fun <T> networkCall(request: suspend () -> T): NetworkResult<T> = try {
    NetworkSuccess(request())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Only a ResponseException carries a status. Example: a 404 gives NetworkError(404, e), while
    // an IO or decoding failure gives NetworkError(null, e).
    NetworkError((e as? ResponseException)?.response?.status?.value, e)
}
