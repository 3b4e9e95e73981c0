// Stand-in: Ktor pieces under R8 and invented names: the saved (replayable) client call with its
// request and response, CaseInsensitiveMap's keys and set views. Each is, or hands on to, the real
// Ktor type.
@file:Suppress("ClassName")
@file:OptIn(io.ktor.utils.io.InternalAPI::class)

package unnamed

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel
import java.util.AbstractMap.SimpleEntry
import kotlin.jvm.internal.markers.KMutableMap

/** HttpClientCall: getContent() is the response content. */
abstract class BaseRequest(scope: ScopeContext) : HttpClientCall(scope.client) {
    @JvmField var readHandler: ReadHandler? = null
    @JvmField var writeHandler: WriteHandler? = null
    abstract fun getContent(): Any?
    override suspend fun getResponseContent() = getContent() as ByteReadChannel

    internal fun attach(part: Any) {
        if (part is HttpRequest) request = part else response = part as HttpResponse
    }
}

/** HttpRequest, handing on to a request of the real client. */
open class RequestData(origin: HttpRequest) : HttpRequest by origin

/** HttpResponse, handing on to a response of the real client. */
open class Config(private val origin: HttpResponse) : HttpResponse() {
    override val call get() = origin.call
    override val status get() = origin.status
    override val version get() = origin.version
    override val requestTime get() = origin.requestTime
    override val responseTime get() = origin.responseTime
    override val headers get() = origin.headers
    override val coroutineContext get() = origin.coroutineContext
    override val rawContent get() = origin.rawContent
}

/** SavedHttpRequest: the saved call's request. */
class ReadHandler(private val saved: BaseRequest, origin: RequestData) : RequestData(origin) {
    init { saved.attach(this) }
    override val call: HttpClientCall get() = saved
}

/** SavedHttpResponse: the saved call's response, whose content is the saved body. */
class WriteHandler(private val saved: BaseRequest, private val body: ByteArray, origin: Config) : Config(origin) {
    init { saved.attach(this) }
    override val call: HttpClientCall get() = saved
    override val rawContent get() = ByteReadChannel(body)
}

/** kotlin.jvm.internal.markers.KMutableMap. */
interface MutableMapMarker : KMutableMap

/** ktor's CaseInsensitiveString: equal to another ignoring case. */
class MapKey(@JvmField val content: String) {
    private val hash = content.lowercase().hashCode()
    override fun equals(other: Any?) = other is MapKey && other.content.equals(content, ignoreCase = true)
    /**
     * There is no toString override, so a key prints as the default object string, not as its
     * content the way Ktor's CaseInsensitiveString does.
     */
    override fun hashCode() = hash
}

object KeyFactory {
    @JvmStatic fun keyOf(key: String) = MapKey(key)
}

/** ktor's DelegatingMutableSet: a view of a set whose elements are converted out and in. */
class MappedSet(
    private val inner: MutableSet<Any?>,
    private val out: Function1<Any?, Any?>,
    private val into: Function1<Any?, Any?>,
) : AbstractMutableSet<Any?>() {
    override val size get() = inner.size
    override fun add(element: Any?) = inner.add(into(element))
    override fun contains(element: Any?) = inner.contains(into(element))
    override fun remove(element: Any?) = inner.remove(into(element))
    override fun iterator() = object : MutableIterator<Any?> {
        val source = inner.iterator()
        override fun hasNext() = source.hasNext()
        override fun next() = out(source.next())
        override fun remove() = source.remove()
    }
}

/** The conversions of CaseInsensitiveMap's entry and key views. */
object KeyMappers {
    @JvmField val ENTRY_OUT: Function1<Any?, Any?> = { e -> (e as Map.Entry<*, *>).let { SimpleEntry((it.key as MapKey).content, it.value) } }
    @JvmField val ENTRY_IN: Function1<Any?, Any?> = { e -> (e as Map.Entry<*, *>).let { SimpleEntry(MapKey(it.key as String), it.value) } }
    @JvmField val KEY_OUT: Function1<Any?, Any?> = { (it as MapKey).content }
    @JvmField val KEY_IN: Function1<Any?, Any?> = { MapKey(it as String) }
}
