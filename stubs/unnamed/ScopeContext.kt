// Stand-in: io.ktor.client.HttpClient (a final class), handing on to the real client.
package unnamed

import io.ktor.client.HttpClient

class ScopeContext(@JvmField val client: HttpClient)
