// Stand-in: io.ktor.client.HttpClient (a final class), handing on to the real client: its monitor,
// attributes and coroutine context, and its configuration (ClientConfig).
package unnamed

import io.ktor.client.HttpClient
import io.ktor.events.Events
import kotlin.coroutines.CoroutineContext

class ScopeContext @JvmOverloads constructor(@JvmField val client: HttpClient, @JvmField val config: ClientConfig = ClientConfig()) {
    @JvmField val monitor: Events = client.monitor
    @JvmField val attributes = ScopeAttributes(client.attributes)
    @JvmField val context: CoroutineContext = client.coroutineContext
}
