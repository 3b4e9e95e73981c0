// Stand-in: androidx.paging internals under invented names: paging-compose's LazyPagingItems
// collection (CacheOwner and the load states its rows read, RowLoadStates; CacheRunTask, CacheSwitchTask) and paging-common's
// CachedPageEventFlow (SuspendHolder, PrefetchOwner, StateSource (a Request), FlowTransform, CollectorAction,
// TransformingFlow, TransformStep, IndexedItem). They hand on to the real paging and flow types.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** LazyPagingItems: [flow] is its PagingData flow, collected into the real presenter it is. */
open class CacheOwner(@JvmField val flow: Flow<PagingData<Any>>, mainContext: CoroutineContext) :
    PagingDataPresenter<Any>(mainContext) {
    /**
     * This does nothing here, so no item snapshot is kept. LazyPagingItems answers each event by
     * refreshing its itemSnapshotList, which its item reads and itemCount go through.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<Any>) {}

    /** LazyPagingItems.loadState's refresh and append; before the first load, refresh is Loading. */
    fun getLoadStates() = loadStateFlow.value.let { RowLoadStates(it?.refresh ?: LoadState.Loading, it?.append ?: LoadState.NotLoading(false)) }

    /** LazyPagingItems.itemCount. */
    fun getItemCount() = size
}

/** A paged row's load states: [leading] is refresh, [trailing] append. */
class RowLoadStates(@JvmField val leading: LoadState, @JvmField val trailing: LoadState)

/** The collectLatest block of LazyPagingItems.collectPagingData: presents each PagingData. */
class CacheRunTask(private val owner: CacheOwner, completion: Continuation<*>?) : suspend (PagingData<Any>) -> Unit {
    override suspend fun invoke(data: PagingData<Any>) = owner.collectFrom(data)
}

/** collectPagingData run under withContext. */
class CacheSwitchTask(private val owner: CacheOwner, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.flow.collectLatest(CacheRunTask(owner, null))
}

/** kotlin.collections.IndexedValue (final), handed on to. */
class IndexedItem(private val indexed: IndexedValue<Any?>) {
    val index: Int get() = indexed.index
    val value: Any? get() = indexed.value
}

/** CachedPageEventFlow's shared copy of the events: every IndexedItem so far, then null at the end. */
class StateSource(private val shared: MutableSharedFlow<Any?> = MutableSharedFlow(replay = Int.MAX_VALUE)) :
    MutableSharedFlow<Any?> by shared, Request

/** CachedPageEventFlow: [state] is its StateSource. */
open class SuspendHolder(@JvmField val state: Any? = StateSource()) {
    /** The same shared copy, which the job's completion ends with null (DispatchLambda kind 14). */
    @JvmField val request: Any? = state
}

/** CachedPageEventFlow as its collecting job sees it: [source]'s flow feeds [state]. */
class PrefetchOwner(@JvmField val source: Pager<*, *>) : SuspendHolder()

/** Flow.withIndex, as IndexedItems; [kind] is R8's merged-class index. */
class FlowTransform(upstream: Flow<*>, kind: Int) : Flow<Any?> by upstream.withIndex().map({ IndexedItem(it) })

/** The job's collector: emits each IndexedItem into the owner's StateSource ([kind]: R8's index). */
class CollectorAction(kind: Int, private val owner: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = ((owner as SuspendHolder).state as StateSource).emit(value)
}

/** Flow.takeWhile ([kind]: R8's index). */
class TransformingFlow(upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean, kind: Int) :
    Flow<Any?> by upstream.takeWhile(predicate)

/** The takeWhile predicate `it != null` ([kind]: R8's merged-lambda index). */
class TransformStep(kind: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?) = value != null
}
