// Stand-in: Kotlin stdlib, kotlinx.coroutines, concurrent-futures, coroutines-android and okhttp
// pieces under invented names that the merged lambda classes (MultiLambda, DispatchLambda,
// SwitchLambda) reach: closeables and disposables, Job completion (JobHolder, TaskSupport),
// AbstractCollection/AbstractMap and TypeReference whose toString lambdas are SwitchLambda's kinds
// 7 to 9, hex bytes, a channel sink, a Completer and its future (Resumer, Waiter), a Deferred's
// result, HandlerContext's handler, a once-flag and continuation handle, a producer scope
// (ConnectionProducer), and DiskLruCache's journal-error flag (StreamController, DiskCache).
@file:OptIn(InternalForInheritanceCoroutinesApi::class, ExperimentalCoroutinesApi::class)

package unnamed

import android.os.Handler
import androidx.concurrent.futures.ResolvableFuture
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

typealias Resource = Closeable
typealias OptionalResource = Closeable
typealias Disposer = DisposableHandle
typealias CompletableTask = CompletableJob
typealias TypeProjection = KTypeProjection

/** kotlin.collections.AbstractCollection: an element that is the collection prints "(this Collection)". */
abstract class CollectionBase : AbstractCollection<Any?>() {
    override fun toString() = joinToString(", ", "[", "]") { SwitchLambda(7, this).invoke(it) as String }
}

/** kotlin.collections.AbstractMap: a key or value that is the map prints "(this Map)". */
abstract class MapBase : AbstractMap<Any?, Any?>() {
    override fun toString() = entries.joinToString(", ", "{", "}") { SwitchLambda(8, this).invoke(it) as String }
}

/** kotlin.jvm.internal.TypeReference: a KType without reflection, rendered with its projections. */
class TypeImpl(override val classifier: KClassifier?, override val arguments: List<KTypeProjection>, override val isMarkedNullable: Boolean) : KType {
    override val annotations get() = emptyList<Annotation>()

    fun render(convertPrimitiveToWrapper: Boolean): String {
        val kClass = classifier as? KClass<*>
        val name = if (kClass == null) classifier.toString() else if (convertPrimitiveToWrapper) kClass.javaObjectType.name else kClass.java.name
        val args = if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">") { SwitchLambda(9, this).invoke(it) as String }
        return name + args + if (isMarkedNullable) "?" else ""
    }

    override fun toString() = render(false) + " (Kotlin reflection is not available)"
}

/** kotlin.NoWhenBranchMatchedException, another name. */
class UnexpectedBranchException(kind: Int) : UnmatchedBranchException(kind)

/** A coroutine's job, completed by SwitchLambda kind 3. */
class JobHolder(@JvmField val job: Job)

/** JobSupport, as a CompletableJob: makeCompleting with a FailedState fails the job with its error. */
class TaskSupport(private val job: CompletableJob = Job()) : CompletableJob by job {
    fun makeCompleting(state: Any?): Boolean = if (state is FailedState) job.completeExceptionally(state.error) else job.complete()
}

object ResultUtils {
    fun createFailure(exception: Throwable): Any = Result.failure<Any?>(exception)
}

object ByteFormat {
    fun toHex(value: Byte) = "%02x".format(value)
}

/** okhttp's empty byte array. */
object ByteArrays {
    @JvmField val EMPTY = ByteArray(0)
}

/** A channel's sending end: send offers a value, fail closes it with the cause. */
interface Sink {
    fun send(value: Any?)
}

class SinkImpl(@JvmField val channel: Channel<Any?> = Channel(Channel.UNLIMITED)) : Sink {
    override fun send(value: Any?) {
        // trySend's result is dropped, so a value sent after fail is lost without an error,
        // whereas SendChannel.send on a closed channel throws.
        channel.trySend(value)
    }

    fun fail(cause: Throwable?) {
        channel.close(cause)
    }
}

/** CallbackToFutureAdapter.Completer: its future ([waiter]) and what it clears once it has set it. */
class Resumer(@JvmField var waiter: Waiter?, @JvmField var tag: Any? = null) {
    @JvmField var completed = false
    @JvmField var cancellationSignal: Any? = null
}

/** The completer's SafeFuture: [future] is the ResolvableFuture it hands on to. */
class Waiter(@JvmField val future: ResolvableFuture<Any?> = ResolvableFuture.create())

/** A completed Deferred's value. */
class ResultSource(private val deferred: Deferred<*>) {
    fun getResult(): Any? = deferred.getCompleted()
}

/** A CompletableDeferred completed with null on failure (DispatchLambda kind 15). */
class ResultSink(deferred: CompletableDeferred<Any?> = CompletableDeferred()) : CompletableDeferred<Any?> by deferred

/** coroutines-android's HandlerContext: the handler a delayed resume was posted to. */
class HandlerHost(@JvmField val handler: Handler)

/** The process-wide flag of DispatchLambda kind 9, set by its first run. */
object OnceFlags {
    @JvmField val started = AtomicBoolean()
}

class ContinuationHandle(private val continuation: Continuation<Any?>) {
    fun resume(value: Any?) = continuation.resume(value)
}

/** A callbackFlow's ProducerScope as a connectivity callback sees it: send(state) is trySend. */
interface StateOwner {
    fun send(state: ConnectionState)
}

class ConnectionProducer(scope: ProducerScope<Any?>) : unnamed.ProducerScope, StateOwner, CoroutineScope by scope, SendChannel<Any?> by scope {
    override fun send(state: ConnectionState) {
        trySend(state)
    }
}

/** A lock-guarded list of queued calls; a failed call is released under its lock. */
class SynchronizedList : ArrayList<Any?>()

fun interface QueuedCall {
    fun release()
}

/** okhttp's DiskLruCache as its journal writer sees it: a write error sets the flag. */
open class StreamController {
    @JvmField var hasErrors = false
}

class DiskCache : StreamController() {
    var hadIoError: Boolean
        get() = hasErrors
        set(value) {
            hasErrors = value
        }
}

/** DataStore's StorageConnection, closed once the write actor ends (DispatchLambda kind 12). */
fun interface ResourceHandle {
    fun close()
}
