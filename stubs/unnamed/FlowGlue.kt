// Stand-in: kotlinx.coroutines flow and channel pieces under invented names (FlowCollector,
// ReceiveChannel (also as SuspendStream), SendChannel and ChannelIterator aliases; the
// internal ThrowingCollector and SafeCollector; the flow-operator glue of the core files: collectors,
// owners, sharing helpers), and the marker types those files extend.
@file:Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectClause1

/** FlowCollector under invented names. */
interface ValueCollector : FlowCollector<Any?>
interface TargetCollector : FlowCollector<Any?>

/**
 * ReceiveChannel under its invented names: a channel that is also the first commit's SuspendStream,
 * whose methods are receive (tryResume), receiveCatching (awaitValue), tryReceive (getValueOrNull),
 * cancel (cancelWith) and onReceive (getSpec).
 */
class ReceiveQueue(private val channel: ReceiveChannel<Any?>) : ReceiveChannel<Any?> by channel, SuspendStream {
    override suspend fun tryResume(): Any? = channel.receive()

    override suspend fun awaitValue(): Any? = channel.receiveCatching()

    override fun iterator(): StreamIterator = object : StreamIterator, ChannelIterator<Any?> by channel.iterator() {}

    override fun getValueOrNull(): Any? = channel.tryReceive().getOrNull()

    override fun cancelWith(cancellationException: CancellationException) = channel.cancel(cancellationException)

    override fun getSpec(): StreamSpec = StreamSpec(channel.onReceive)
}

/** ChannelIterator and SendChannel under invented names. */
interface StreamIterator : ChannelIterator<Any?>
interface ScopeElement : SendChannel<Any?>

/** SelectClause1 (sealed in kotlinx, so held here rather than extended). */
class StreamSpec(@JvmField val clause: SelectClause1<Any?>)

/** A CoroutineScope under an invented name. */
interface Scope : CoroutineScope

/** Marker types: CoroutineContext.Element as the error-handler files name it, and unidentified ones. */
interface BaseElement
interface DefaultMarker
interface bw0
interface ActionOptions
abstract class StateBase

/** kotlinx's ThrowingCollector: the collector an onCompletion handler gets after a failure; emitting rethrows. */
class ThrowingCollector(@JvmField val e: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw e
}

/** kotlinx's invokeSafely (onCompletion): runs the handler; a different exception it throws carries the cause as suppressed. */
suspend fun <T> FlowCollector<T>.invokeSafely(action: suspend FlowCollector<T>.(Throwable?) -> Unit, cause: Throwable?) {
    try {
        action(cause)
    } catch (e: Throwable) {
        if (cause !== null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}

/**
 * kotlinx's SafeCollector: forwards emissions made in the collecting coroutine, and refuses emissions from
 * another one (the flow invariant). It intercepts nothing, so releaseIntercepted has nothing to free.
 */
class SafeCollector<T>(private val collector: FlowCollector<T>, private val collectContext: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val context = currentCoroutineContext()
        context.ensureActive()
        // kotlinx's SafeCollector compares every element of the two contexts, so there an emission
        // after a dispatcher or name change also fails. It also rejects emissions after a
        // downstream exception (exception transparency). This one checks only that the Job is the
        // same.
        check(context[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine is detected ($context, expected $collectContext)."
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {}
}

/** transformLatest's owner: the upstream flow and the transform run for each of its values. */
class FlowOwner(@JvmField val flow: Flow<Any?>, @JvmField val transform: suspend TargetCollector.(Any?) -> Unit)

/**
 * transformLatest's collector: each value cancels the transform still running for the previous one (kept in box), then starts its own.
 * R8 merged a second collector into it: kind 6 hands each value to an UpdateSink (LifecycleStateCollector).
 */
class ForwardingCollector private constructor(
    private val box: SerialBox?,
    private val scope: Scope?,
    private val owner: FlowOwner?,
    private val collector: TargetCollector?,
    private val sink: UpdateSink?,
) : FlowCollector<Any?> {
    constructor(box: SerialBox, scope: Scope, owner: FlowOwner, collector: TargetCollector) : this(box, scope, owner, collector, null)
    constructor(kind: Int, sink: UpdateSink) : this(null, null, null, null, sink)

    override suspend fun emit(value: Any?) {
        if (sink != null) return sink.update(value)
        // The previous transform is then cancelled with cancelAndJoin's plain
        // CancellationException. kotlinx's transformLatest cancels it with its internal
        // ChildCancelledException before joining.
        box!!; scope!!; owner!!; collector!!
        (box.value as Job?)?.cancelAndJoin()
        box.value = scope.launch(start = CoroutineStart.UNDISPATCHED) { owner.transform(collector, value) }
    }
}

/** Stores each value in the holder (kind is R8's merged-lambda selector; this stand-in has one body). */
class ProducerSpec(private val holder: ValueHolder, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
    }
}

/** A source of items as a flow. */
interface ItemSource {
    fun items(): Flow<Any?>
}

/** Sees the collected list after each item. */
fun interface ListCallback {
    fun onItems(items: List<Any?>)
}

/** Adds each value to the list and shows the list to the callback (kind: R8's selector, one body here). */
class ListCollector(private val list: ArrayList<Any?>, private val callback: ListCallback, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        callback.onItems(list)
    }
}

/** A suspend action run in a scope with options. */
interface ScopedAction {
    suspend fun run(scope: CoroutineScope, options: ActionOptions)
}

/** An observer and the key it observes under. */
class FlowBinding(@JvmField val observer: Observer, @JvmField val key: Any?) {
    interface Observer {
        suspend fun observe(request: Request, onValue: suspend (Any?) -> Unit, key: Any?)
    }
}

/** The parts of a retry loop, untyped as its caller reads them. */
class RetryPolicy(@JvmField val counter: Any?, @JvmField val scope: Any?, @JvmField val action: Any?, @JvmField val channel: Any?)

/** The shared flow that sharing emits into (a MutableSharedFlow, which TransformFlow resets). */
interface Request : FlowCollector<Any?> {
    /** tryEmit without suspending (DispatchLambda kind 14 ends a cached page-event flow with null). */
    @Suppress("UNCHECKED_CAST")
    fun resume(value: Any?) {
        (this as MutableSharedFlow<Any?>).tryEmit(value)
    }
}

/** kotlinx flow operators under invented names. */
object FlowUtils {
    @JvmStatic
    fun distinctValues(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()

    @JvmStatic
    suspend fun collectLatestWith(flow: Flow<Any?>, action: Any?) = flow.collectLatest(action as suspend (Any?) -> Unit)

    @JvmStatic
    suspend fun awaitFirst(flow: Flow<Any?>, predicate: Any?): Any? = flow.first(predicate as suspend (Any?) -> Boolean)
}

/** The suspend predicate { it > 0 } of launchSharing's Lazily branch. */
class FlowWrapper(arity: Int, completion: Continuation<Any?>?) : BaseContinuation(arity, completion), Function2<Any?, Any?, Any?> {
    private var count: Any? = null

    override fun create(p1: Any?, p2: Continuation<Any?>?): Continuation<Any?> = FlowWrapper(2, p2).also { it.count = p1 }

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<Any?>) as FlowWrapper).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        throwOnFailure(result)
        return (count as Int) > 0
    }
}
