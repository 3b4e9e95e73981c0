// Stand-in: library internals of LambdaDispatch's kinds 19-23 under invented names: datastore's
// SimpleActor and its message queue (ChannelOwner, BufferedChannel, ChannelResult.Failed as
// FailedResult), paging's MutableCombinedLoadStateCollection, CombinedLoadStates and LoadStates
// (LoadReducer, LoadEvent, LoadSnapshot) and paging-compose's LazyPagingItems (PagedItems, KeyFunction),
// coil's ViewSizeResolver and pre-draw listener (PreDrawWatcher, PreDrawCallback), and the Ktor client
// blocks, plugins and settings of the app's HttpClient (ComposedBlock, ConfigBlock, ClientPlugin,
// PluginSet, ExtraPlugins, DefaultConfig, PluginConfig, ClientSettings, ResponseObserver). Each hands
// on to the real type.
@file:Suppress("UNUSED_PARAMETER")

package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import io.ktor.client.plugins.observer.ResponseObserver as ResponseObserverPlugin
import kotlin.jvm.internal.Lambda

/** datastore's SimpleActor: its message queue. */
class ChannelOwner(@JvmField val channel: BufferedChannel)

/** The queue, a real Channel: tryReceive gives the element, or a FailedResult when there is none. */
class BufferedChannel(@JvmField val queue: Channel<Any?> = Channel(Channel.UNLIMITED)) {
    fun close(cause: Throwable?) = queue.close(cause)
    /**
     * kotlinx's ChannelResult tells a closed channel from an empty one by its Closed failure. Here
     * both become a FailedResult, and the cause is null both when the queue is empty and when it
     * was closed without a cause.
     */
    fun tryReceive(): Any? = queue.tryReceive().let { if (it.isSuccess) it.getOrNull() else FailedResult(it.exceptionOrNull()) }
}

class FailedResult(@JvmField val cause: Throwable?)

/** LoadStates. */
class LoadSnapshot(@JvmField val states: LoadStates)

/** CombinedLoadStates, with its refresh and append states. */
class LoadEvent(@JvmField val states: CombinedLoadStates) {
    @JvmField val refresh: LoadState = states.refresh
    @JvmField val append: LoadState = states.append
}

/** MutableCombinedLoadStateCollection: reduce is computeNewState. */
class LoadReducer {
    companion object {
        private val incomplete = LoadState.NotLoading(false)

        @JvmStatic fun reduce(collection: LoadReducer, previous: LoadEvent?, source: LoadSnapshot, remote: LoadSnapshot?): LoadEvent {
            val old = previous?.states
            val new = source.states
            fun helper(previousState: LoadState?, sourceState: LoadState, remoteState: LoadState?): LoadState = when {
                remoteState == null -> sourceState
                previousState is LoadState.Loading ->
                    if ((new.refresh is LoadState.NotLoading && remoteState is LoadState.NotLoading) || remoteState is LoadState.Error) remoteState else previousState
                else -> remoteState
            }
            val mediator = remote?.states
            return LoadEvent(CombinedLoadStates(
                helper(old?.refresh ?: incomplete, new.refresh, mediator?.refresh),
                helper(old?.prepend ?: incomplete, new.prepend, mediator?.prepend),
                helper(old?.append ?: incomplete, new.append, mediator?.append),
                new, mediator,
            ))
        }
    }
}

/** LazyPagingItems (a CacheOwner): its load states (refresh Loading until the first page) and item count. */
class PagedItems(flow: Flow<PagingData<Any>>, mainContext: CoroutineContext) : CacheOwner(flow, mainContext) {
    fun loadStates() = LoadEvent(loadStateFlow.value ?: initial)
    fun itemCount() = size

    private companion object {
        val initialStates = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
        val initial = CombinedLoadStates(initialStates.refresh, initialStates.prepend, initialStates.append, initialStates)
    }
}

/** An item key or content type for an index: the lazy list's IndexFunction. */
fun interface KeyFunction : IndexFunction

/** coil's ViewSizeResolver: the view it measures. */
class PreDrawWatcher(@JvmField val view: View)

interface PreDrawCallback : ViewTreeObserver.OnPreDrawListener

/** HttpClientConfig.engine's composition: the previous engine block, then the new one. */
class ComposedBlock(private val previous: Function1<Any?, Any?>, private val next: Function1<Any?, Any?>, mask: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        previous.invoke(p1)
        return next.invoke(p1)
    }
}

/** The HttpClient's configuration blocks: kind 1 preconfigures the OkHttp engine; kind 2 sends each response to the observer. */
class ConfigBlock(private val kind: Int, private val captured: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> (p1 as OkHttpConfig).preconfigured = (captured as ClientSettings).client
            2 -> (p1 as ResponseObserverConfig).onResponse { (captured as ResponseObserver).onResponse(it) }
            else -> throw IllegalStateException("ConfigBlock kind $kind has no body")
        }
        return Unit
    }
}

/** The OkHttpClient the engine runs on. */
class ClientSettings(@JvmField val client: OkHttpClient)

/** An HttpClientPlugin to install. */
class ClientPlugin(@JvmField val plugin: HttpClientPlugin<*, *>)

/** What the app does with each response. */
fun interface ResponseObserver {
    suspend fun onResponse(response: HttpResponse)
}

object PluginSet {
    @JvmField val primary = ClientPlugin(ContentNegotiation)
}

object ExtraPlugins {
    @JvmField val primary = ClientPlugin(ResponseObserverPlugin)
}

/** ContentNegotiation with JSON that ignores unknown keys. */
object DefaultConfig : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? = (config as ContentNegotiationConfig).json(Json { ignoreUnknownKeys = true })
}

/** A plugin's default configuration. */
object PluginConfig : (Any?) -> Any? {
    override fun invoke(config: Any?): Any? = Unit
}
