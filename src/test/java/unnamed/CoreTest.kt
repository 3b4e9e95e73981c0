/*
 * Covers the core coroutine and collection types: a combined context's lookup, removal, addition,
 * fold and equality, flow operators for completion, dropping, conflation and sharing, a pending
 * value that is emitted then cleared, segment pointer counting, job node disposal, function
 * references and channel-backed streams. Most tests gather what sinks and actions see in out,
 * which is new for each test.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.markers.KMutableSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreTest {
    private val out = mutableListOf<Any?>()
    private val sink = object : ValueCollector {
        override suspend fun emit(value: Any?) {
            out += value
        }
    }

    private class Key : qr
    /**
     * toString gives only the name, so a combined context prints as [a, b, c].
     */
    private class El(override val key: qr, private val name: String) : pr {
        override fun toString() = name
    }

    @Test
    fun combinedContextGetMinusPlusFoldAndEquality() {
        val (ka, kb, kc) = listOf(Key(), Key(), Key())
        val a = El(ka, "a")
        val b = El(kb, "b")
        val c = El(kc, "c")
        val abc = a.v(b).v(c)
        assertSame(b, abc.C(kb))
        assertEquals("[a, b, c]", abc.toString())
        assertEquals("[a, c]", abc.Q(kb).toString())
        assertSame(a, a.v(b).Q(kb))
        assertSame(lE.w, a.Q(ka))
        // Adding an element of a key already present drops the old one and puts the new one last.
        assertEquals("[a, c, b2]", abc.v(El(kb, "b2")).toString())
        // The fold starts from an empty list and appends each element, so elements come out in
        // insertion order.
        assertEquals(listOf(a, b, c), abc.r(emptyList<pr>(), object : Function2<Any?, Any?, Any?> {
            override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as List<*>) + p2
        }))
        val cba = c.v(b).v(a)
        // Equality and hashing ignore order: c, b, a equals a, b, c, while a context missing c
        // does not.
        assertEquals(cba, abc)
        assertEquals(cba.hashCode(), abc.hashCode())
        assertFalse(abc == a.v(b))
    }

    private fun onCompletionFlow(upstream: Flow<Any?>, handler: suspend FlowCollector<Any?>.(Throwable?) -> Unit): Flow<Any?> {
        // The flow is built through its single declared constructor, made accessible, with the
        // upstream and the handler as arguments.
        val constructor = Class.forName("unnamed.OnCompletionFlow").declaredConstructors.single()
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return constructor.newInstance(upstream, handler) as Flow<Any?>
    }

    @Test
    fun onCompletionFlowHandlerSeesNullOnSuccessAndTheCauseOnFailure() = runBlocking {
        val causes = mutableListOf<Throwable?>()
        // On success the handler sees null and may still emit, so "end" follows the upstream's 1.
        assertEquals(listOf(1, "end"), onCompletionFlow(flowOf(1)) { causes += it; emit("end") }.toList())
        val boom = IllegalStateException("boom")
        val thrown = runCatching { onCompletionFlow(flow { throw boom }) { causes += it }.toList() }.exceptionOrNull()
        // On failure the handler sees the cause and the same exception is rethrown to the
        // collector.
        assertSame(boom, thrown)
        assertEquals(listOf(null, boom), causes)
    }

    @Test
    fun dropWhileCollectorDropsWhileThePredicateHoldsThenForwardsAll() = runBlocking {
        val collector = DropWhileCollector(FlagRef(), sink) { (it as Int) < 3 }
        for (value in listOf(1, 2, 3, 1, 4)) collector.emit(value)
        // Once 3 fails the predicate, dropping stops for good, so the later 1 is forwarded.
        assertEquals(listOf<Any?>(3, 1, 4), out)
    }

    @Test
    fun resetPendingValueEmitsThenClears() = runBlocking {
        val box = SerialBox()
        box.value = AppHelpers.nullMarker
        // The null marker is emitted as a plain null.
        box.resetPendingValue(sink)
        box.value = 5
        box.resetPendingValue(sink)
        assertEquals(listOf<Any?>(null, 5), out)
        assertNull(box.value)
        // A failing emit leaves the value pending.
        box.value = 6
        val failing = object : ValueCollector {
            override suspend fun emit(value: Any?) = throw IllegalStateException()
        }
        assertTrue(runCatching { box.resetPendingValue(failing) }.isFailure)
        assertEquals(6, box.value)
    }

    /**
     * Two slots per segment, so two onSlotCleaned calls clean a segment completely.
     */
    private class Seg(prev: Seg?, pointers: Int) : Segment(0, prev, pointers) {
        override fun onCancellation(slot: Int, context: ExecutionContext) {}
        override fun getMaxSlots() = 2
    }

    /**
     * Links first, middle and last through NEXT_UPDATER, giving the middle segment the requested
     * pointer count.
     */
    private fun chain(middlePointers: Int): Triple<Seg, Seg, Seg> {
        val first = Seg(null, 0)
        val middle = Seg(first, middlePointers)
        val last = Seg(middle, 0)
        LinkedNode.NEXT_UPDATER.set(first, middle)
        LinkedNode.NEXT_UPDATER.set(middle, last)
        return Triple(first, middle, last)
    }

    @Test
    fun segmentCountsPointersAndCleanedSlots() {
        val (first, middle, last) = chain(middlePointers = 1)
        middle.onSlotCleaned()
        middle.onSlotCleaned()
        // Every slot is cleaned, but a pointer is still held.
        assertFalse(middle.isRemoved())
        assertSame(middle, first.next)
        // decPointers returns true only when the last pointer is dropped after every slot is
        // cleaned, and from then on tryIncPointers refuses.
        assertTrue(middle.decPointers())
        assertFalse(middle.tryIncPointers())
        // Without pointers, cleaning the last slot removes the node from the list.
        val (head, node, tail) = chain(middlePointers = 0)
        assertTrue(node.tryIncPointers())
        // Here the count goes back to 0 with no slot cleaned, so decPointers returns false.
        assertFalse(node.decPointers())
        node.onSlotCleaned()
        assertSame(node, head.next)
        node.onSlotCleaned()
        // Only the second cleaning, which cleans every slot, unlinks the node, leaving head
        // pointing at tail.
        assertSame(tail, head.next)
        // The tail is never removable.
        last.onSlotCleaned()
        last.onSlotCleaned()
        assertFalse(last.isRemoved())
    }

    private class Handler : JobNode() {
        override fun o(cause: Throwable?) {}
        override fun invoke(p1: Any?): Any? = Unit
    }

    @Test
    fun jobNodeDisposeUnlinksIt() {
        val list = hc0()
        val job = OV(list)
        val (a, b) = listOf(Handler(), Handler())
        for (node in listOf(a, b)) {
            // Each node gets the job before it is appended to the list.
            node.job = job
            list.addLast(node)
        }
        a.dispose()
        assertSame(b, list.k())
        assertSame(list, b.k())
        // After a is disposed, b is the only node and links to the list on both sides.
        assertSame(list, b.i())
        assertTrue(a.k() is Lr0)
        // A node that is the job's whole state puts the job back to EMPTY_ACTIVE.
        val single = Handler()
        single.job = OV(single)
        single.dispose()
        assertSame(Rl.k, single.job.f0())
        // toString shows the class name and identity hash, then the job's hash in brackets.
        assertTrue(single.toString(), single.toString().matches(Regex("Handler@[0-9a-f]+\\[job@[0-9a-f]+]")))
    }

    @Test
    fun functionReferenceImplUnboundPassesNoReceiver() {
        val unbound = object : FunctionReferenceImpl(1, String::class.java, "length", "length()I", 0) {}
        // Arity 1 with no receiver argument: the call's caller has to supply the receiver.
        assertSame(CallableReference.NO_RECEIVER, unbound.boundReceiver)
        val bound = object : FunctionReferenceImpl(0, "abc", String::class.java, "length", "length()I", 0) {}
        assertEquals("abc", bound.boundReceiver)
        assertEquals("length", bound.name)
        // References are equal when they name the same function on the same receiver.
        assertEquals(bound, object : FunctionReferenceImpl(0, "abc", String::class.java, "length", "length()I", 0) {})
        // The same function on a different receiver is a different reference.
        assertFalse(bound == object : FunctionReferenceImpl(0, "xyz", String::class.java, "length", "length()I", 0) {})
    }

    @Test
    fun comparableValueMapperComparesEntriesWithTheBound() {
        val mapper = ComparableValueMapper(5, 0)
        // Each entry is compared against the bound 5: 3 gives -1, 5 gives 0, 9 gives 1.
        assertEquals(listOf<Any?>(-1, 0, 1), listOf(3, 5, 9).map { mapper.invoke(a20(it)) })
        // Those signs let binarySearch use the mapper, finding 5 at index 2.
        assertEquals(2, listOf(1, 3, 5, 7).map(::a20).binarySearch { mapper.mapValue(it) })
        assertEquals(-1, ComparableValueMapper(0, 1).mapValue(a20(null)))
    }

    @Test
    fun charsetsHoldUtf8() {
        assertEquals(kotlin.text.Charsets.UTF_8, Charsets.UTF_8)
    }

    @Test
    fun collectCoroutineKeepsOnlyTheLatestTransform() = runBlocking {
        val target = object : TargetCollector {
            override suspend fun emit(value: Any?) {
                out += value
            }
        }
        val owner = FlowOwner(flowOf(1, 2, 3)) { value ->
            yield()
            emit(value)
        }
        // The Scope delegates to the surrounding coroutineScope, so collection finishes before the
        // assertion.
        coroutineScope { collectCoroutine(object : Scope, CoroutineScope by this {}, owner, target) }
        assertEquals(listOf<Any?>(3), out)
    }

    @Test
    fun delegatingCollectorRunsTheDelegateWithScopeAndOptions() = runBlocking {
        val options = object : ActionOptions {}
        val action = object : ScopedAction {
            override suspend fun run(scope: CoroutineScope, options: ActionOptions) {
                out.add(listOf(scope, options))
            }
        }
        // The action gets the collecting scope and the options it was built with.
        DelegatingCollector(action, options).collect(this)
        assertEquals(listOf<Any?>(listOf(this, options)), out)
    }

    @Test
    fun emitInitialLeavesTheLastValueInTheHolder() = runBlocking {
        val holder = ValueHolder()
        emitInitial(flowOf(1, 2, 3), holder)
        assertEquals(3, holder.value)
    }

    @Test
    fun collectListShowsTheGrowingList() = runBlocking {
        val source = object : ItemSource {
            override fun items() = flowOf("x", "y")
        }
        // The callback receives the growing list, so each call is copied with toList before the
        // next item arrives.
        source.collectList { out.add(it.toList()) }
        assertEquals(listOf<Any?>(listOf("x"), listOf("x", "y")), out)
    }

    /**
     * Replay 10 keeps emitted values in replayCache, where the tests read them.
     */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class SharedRequest(val shared: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 10)) :
        Request, MutableSharedFlow<Any?> by shared

    @Test
    fun observeFlowHandsRequestCallbackAndKeyToTheObserver() = runBlocking {
        val request = SharedRequest()
        val observer = object : FlowBinding.Observer {
            override suspend fun observe(request: Request, onValue: suspend (Any?) -> Unit, key: Any?) {
                onValue(listOf(request, key))
            }
        }
        // The observer is handed the request, the callback and the binding's key "k".
        observeFlow(FlowBinding(observer, "k"), request) { out += it }
        assertEquals(listOf<Any?>(listOf(request, "k")), out)
    }

    @Test
    fun resolveAndEmitOnDemandWaitsForTheFirstSubscriber() = runBlocking {
        val request = SharedRequest()
        val sharing = launch { resolveAndEmit(SharingStarted.Lazily, flowOf(1, 2), request, null) }
        repeat(3) { yield() }
        // With Lazily nothing is collected before a subscriber arrives, so the replay cache stays
        // empty.
        assertTrue(request.replayCache.isEmpty())
        assertEquals(listOf<Any?>(1, 2), async { request.take(2).toList() }.await())
        sharing.join()
        // Eagerly starts at once; this call returns only after flowOf(3) completes, leaving 1, 2,
        // 3 in the cache.
        resolveAndEmit(SharingStarted.Eagerly, flowOf(3), request, null)
        assertEquals(listOf<Any?>(1, 2, 3), request.replayCache)
    }

    @Test
    fun resolveAndEmitFollowsTheCommandsOfOtherSources() = runBlocking {
        val request = SharedRequest()
        // Zero stop timeout and zero replay expiry: the cache is cleared as soon as the last
        // subscriber leaves.
        val started = SharingStarted.WhileSubscribed(0, 0)
        val sharing = launch { resolveAndEmit(started, flowOf(1, 2), request, TransformFlow.NO_VALUE) }
        assertEquals(listOf<Any?>(1, 2), request.take(2).toList())
        // The last subscriber left: STOP, then STOP_AND_RESET_REPLAY_CACHE empties the replay cache.
        withTimeout(5_000) { while (request.replayCache.isNotEmpty()) yield() }
        sharing.cancel()
    }

    @Test
    fun retryLoopHandlesAsManyItemsAsTheCounterSays() = runBlocking {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        listOf("a", "b", "c").forEach { channel.trySend(it) }
        val queue = ReceiveQueue(channel)
        val action: suspend (Any?) -> Any? = { out += it }
        // A counter of 2 lets the loop take two items, "a" and "b"; "c" stays in the channel.
        retryLoop(RetryPolicy(ValueHolder(AtomicInteger(2)), this, action, queue))
        assertEquals(listOf<Any?>("a", "b"), out)
        val error = runCatching { retryLoop(RetryPolicy(ValueHolder(AtomicInteger(0)), this, action, queue)) }.exceptionOrNull()
        // A counter of 0 fails a check, and the check's default message is "Check failed.".
        assertEquals("Check failed.", error?.message)
    }

    @Test
    fun suspendStreamReceivesFromItsChannel() = runBlocking {
        val channel = Channel<Any?>(Channel.UNLIMITED)
        listOf(1, 2, 3).forEach { channel.trySend(it) }
        val stream: SuspendStream = ReceiveQueue(channel)
        assertEquals(1, stream.tryResume())
        // tryResume and valueOrNull each take one buffered value; awaitValue wraps the next in a
        // ChannelResult.
        assertEquals(2, stream.valueOrNull)
        assertEquals(3, (stream.awaitValue() as ChannelResult<*>).getOrNull())
        assertNull(stream.valueOrNull)
        stream.cancelWith(CancellationException("done"))
        // After cancelWith, awaitValue reports a closed channel instead of suspending.
        assertTrue((stream.awaitValue() as ChannelResult<*>).isClosed)
    }

    @Test
    fun collectConflatedUpdatesRunsTheGuardThenTheNewestUpdates() = runBlocking {
        // The guard job runs before any update, and each update is passed to the callback.
        val holder = ChannelHolder(ChannelHolder.SyncJob { out += "guard" }, ChannelHolder.Session(flowOf(1, 2, 3)), { out += it })
        holder.collectConflatedUpdates()
        // The buffer is conflated: 2 was replaced by 3 before the collector came back for it.
        assertEquals(listOf<Any?>("guard", 1, 3), out)
    }

    @Test
    fun abstractSizedSetSizeIsComputeSize() {
        val set = object : AbstractSizedSet() {
            override fun computeSize() = 3
            override fun iterator(): MutableIterator<Any?> = mutableListOf<Any?>().iterator()
        }
        // size is whatever computeSize returns, regardless of the iterator.
        assertEquals(3, set.size)
        assertTrue(set is KMutableSet)
    }

    @Test
    fun plainTypesJoinTheirRoles() = runBlocking {
        assertEquals(0, CommonConstants.NONE)
        assertTrue(DefaultSpec.instance is DefaultMarker)
        assertEquals(7, IntValueHolder(7).value)
        assertTrue(object : SharedBase() {} is StateBase)
        val box = SerialBox()
        // toString prints the held value, so an empty box shows "null".
        assertEquals("null", box.toString())
        box.value = 12
        assertEquals("12", box.toString())
        val handler = CoroutineExceptionHandler { _, e -> out += e }
        val failure = RuntimeException()
        // The handler passes each exception it gets to the lambda.
        handler.handleException(EmptyCoroutineContext, failure)
        assertEquals(listOf<Any?>(failure), out)
        // A producer's scope and channel, seen as one ProducerScope (the program's own, without channel).
        val produced = produce<Any?> {
            val scope: ProducerScope = object : ProducerScope, CoroutineScope by this, SendChannel<Any?> by channel {}
            scope.send("sent")
        }
        assertEquals("sent", produced.receive())
    }
}
